/*
 * Supplies a StoreInfoStorage lazily from Koin, choosing the scope from the kind of component it
 * holds. The opt-in is needed because the root-scope fallback reads Koin's internal scope
 * registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

class StoreInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StoreInfoStorage {
    /**
     * The choice and the lookup run on every call, and both branches pass the same qualifier and
     * parameters.
     */
    override fun invoke(): StoreInfoStorage {
        // Prefer the component's own scope; fall back to the Koin root scope otherwise.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier = qualifier, parameters = parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
