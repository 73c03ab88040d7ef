/*
 * Looks up StoreInfoStorage through Koin each time it is invoked, choosing the scope from the
 * given component instead of holding a fixed scope. The lookup is exposed as an untyped
 * no-argument function for deferred use.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

class StoreInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Scoped components resolve from their own scope, others from Koin's root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameter supplier are forwarded unchanged, and the Any? result must
        // be cast by the caller.
        return scope.get(StoreInfoStorage::class, qualifier, parameters)
    }
}
