/*
 * Looks up StoreInfoStorage on every invocation without caching, choosing the scope at call time
 * and forwarding the qualifier and lazy parameters factory unchanged to Koin's get. If no matching
 * definition exists in the chosen scope, Koin's get throws. Unlike the other providers in this
 * package, the class is public.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

/**
 * Resolves `StoreInfoStorage` from the component's own scope when it is a
 * `KoinScopeComponent`, otherwise from the Koin root scope.
 */
class StoreInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StoreInfoStorage {

    override fun invoke(): StoreInfoStorage {
        return if (component is KoinScopeComponent) {
            component.scope.get(
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            component.koin.scopeRegistry.rootScope.get(
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
