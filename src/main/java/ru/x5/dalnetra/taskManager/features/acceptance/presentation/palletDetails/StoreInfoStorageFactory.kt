/*
 * Builds a function that looks up a StoreInfoStorage in Koin on each call, passing the optional
 * qualifier and parameters through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

private class StoreInfoStorageFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StoreInfoStorage {

    override fun invoke(): StoreInfoStorage {
        // A scope component resolves from its own scope, so scoped definitions are visible; any
        // other component falls back to its Koin instance's root scope.
        return when (component) {
            is KoinScopeComponent -> {
                component.scope.get(
                    StoreInfoStorage::class,
                    qualifier,
                    parameters,
                )
            }

            else -> {
                component.getKoin().scopeRegistry.rootScope.get(
                    StoreInfoStorage::class,
                    qualifier,
                    parameters,
                )
            }
        }
    }
}
