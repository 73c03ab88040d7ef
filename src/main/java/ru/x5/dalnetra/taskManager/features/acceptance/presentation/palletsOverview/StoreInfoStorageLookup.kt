/*
 * Resolves StoreInfoStorage for a Koin component only when invoked. The scope is picked from the
 * component's kind at call time rather than at construction, so a scope component's current scope
 * is used. The qualifier and parameters given at construction are passed through unchanged to the
 * lookup.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

private class StoreInfoStorageLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StoreInfoStorage {
    override fun invoke(): StoreInfoStorage {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            // Components without their own scope fall back to the global root scope of the same
            // Koin instance.
            component.getKoin().scopeRegistry.rootScope
        }
        // Koin throws if the chosen scope, including its linked scopes, has no matching
        // definition.
        return scope.get(
            clazz = StoreInfoStorage::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
