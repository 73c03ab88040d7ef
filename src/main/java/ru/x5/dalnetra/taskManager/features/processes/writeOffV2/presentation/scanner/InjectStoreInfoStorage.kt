/*
 * Supplies StoreInfoStorage from Koin on demand. It looks in the component's own scope when the
 * component has one, and in the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

class InjectStoreInfoStorage(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> StoreInfoStorage {

    /**
     * Every call repeats the lookup, so instance reuse depends on how the storage is registered,
     * and a missing definition makes Koin throw.
     */
    override fun invoke(): StoreInfoStorage {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(
                clazz = StoreInfoStorage::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
        else {
            // A component without its own scope can only see root-scope definitions.
            koinComponent.getKoin().scopeRegistry.rootScope.get(
                clazz = StoreInfoStorage::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }

}
