/*
 * Indexes a fixed list of portal configs by id, and also returns that list itself in its original
 * order.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.data.registry

import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalConfig
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.domain.registry.WebPortalConfigRegistry

class WebPortalConfigRegistryImpl(
    private val configs: List<WebPortalConfig>,
) : WebPortalConfigRegistry {

    /**
     * When two configs share an id, the later one in the list wins.
     */
    private val byId = configs.associateBy { it.id }

    /**
     * An unknown id throws NoSuchElementException.
     */
    override fun config(id: WebPortalId): WebPortalConfig =
        byId.getValue(id)

    override fun all(): List<WebPortalConfig> = configs
}
