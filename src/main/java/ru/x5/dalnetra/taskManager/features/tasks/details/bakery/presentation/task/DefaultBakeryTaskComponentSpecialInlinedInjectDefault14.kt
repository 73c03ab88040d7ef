/*
 * Fetches StoreInfoStorage from Koin only when invoked, routing the lookup to the component's
 * scope or to the root scope. The untyped result is left for the caller to cast.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

// Resolves StoreInfoStorage from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault14(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        val value: Any? = if (component is KoinScopeComponent) {
            component.scope.get<Any?>(StoreInfoStorage::class, qualifier, parameters)
        } else {
            // On the root-scope path, only definitions visible from the root are found, and a
            // missing one makes get throw rather than return null.
            component.getKoin().scopeRegistry.rootScope.get<Any?>(StoreInfoStorage::class, qualifier, parameters)
        }
        return value
    }
}
