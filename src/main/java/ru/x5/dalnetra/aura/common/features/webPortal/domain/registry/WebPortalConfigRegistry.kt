/*
 * Declares how web portal configs are looked up by identifier or listed together; the interface
 * itself holds no data.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.domain.registry

import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalConfig
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId

/**
 * Реестр конфигов веб-порталов.
 */
interface WebPortalConfigRegistry {
    fun config(id: WebPortalId): WebPortalConfig
    fun all(): List<WebPortalConfig>
}
