/*
 * Resolves a StoreInfoStorage from Koin on every call, passing the qualifier and parameter factory
 * through unchanged; the provider keeps no instance of its own.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

public class StoreInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A KoinScopeComponent is resolved from its own scope, and any other component from its Koin
     * root scope, so a scope-bound definition is only found through a scoped component.
     */
    override fun invoke(): StoreInfoStorage? = when (component) {
        is KoinScopeComponent -> component.scope.get(
            StoreInfoStorage::class,
            qualifier,
            parameters
        )

        else -> component.getKoin().scopeRegistry.rootScope.get(
            StoreInfoStorage::class,
            qualifier,
            parameters
        )
    }
}
