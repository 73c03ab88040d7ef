/*
 * Lazily resolves a StoreInfoStorage through Koin, and the internal-API opt-in allows access to
 * the scope registry's root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

private class StoreInfoStorageLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StoreInfoStorage {
    /**
     * A component that carries its own scope resolves from that scope. Any other component falls
     * back to the Koin root scope, so scoped definitions are then out of reach.
     */
    override fun invoke(): StoreInfoStorage = if (koinComponent is KoinScopeComponent) {
        koinComponent.scope.get(qualifier, parameters)
    } else {
        koinComponent.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
