/*
 * Looks up UserInfoStorage lazily via Function0. The component, qualifier and parameter supplier
 * are captured once, and the choice of scope is made on each invoke.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

// Resolves UserInfoStorage from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault15(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        val value: Any? = if (component is KoinScopeComponent) {
            component.scope.get<Any?>(UserInfoStorage::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(UserInfoStorage::class, qualifier, parameters)
        }
        // Returned as Any? with no cast, so a caller expecting UserInfoStorage must cast it.
        return value
    }
}
