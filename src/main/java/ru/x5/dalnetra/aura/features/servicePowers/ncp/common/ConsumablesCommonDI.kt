/*
 * Ties the consumables scope to one fixed id and passes it to the shared setupScope and
 * connectScope helpers.
 */
package ru.x5.dalnetra.aura.features.servicePowers.ncp.common

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.connectScope
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.setupScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent

private const val CONSUMABLES_SCOPE_ID = "ConsumablesScope"

/**
 * The qualifier is built from the same id, so both helpers refer to one scope name.
 */
val consumablesScopeQualifier = named(CONSUMABLES_SCOPE_ID)

fun LifecycleOwner.setupConsumablesScope() = setupScope(CONSUMABLES_SCOPE_ID, consumablesScopeQualifier)

fun KoinScopeComponent.connectConsumablesScope() = connectScope(CONSUMABLES_SCOPE_ID)
