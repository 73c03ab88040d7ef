/*
 * Defers resolution of HasPermissionUseCase until invoke. Construction only stores the component,
 * qualifier and parameter supplier, and each call decides between a scope-local and a root-scope
 * lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

// Resolves HasPermissionUseCase from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault17(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        val value: Any? = if (component is KoinScopeComponent) {
            // Resolving in the component's scope lets a definition scoped to that component be
            // returned; through the root scope, such a definition would not be visible.
            component.scope.get<Any?>(HasPermissionUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(HasPermissionUseCase::class, qualifier, parameters)
        }
        return value
    }
}
