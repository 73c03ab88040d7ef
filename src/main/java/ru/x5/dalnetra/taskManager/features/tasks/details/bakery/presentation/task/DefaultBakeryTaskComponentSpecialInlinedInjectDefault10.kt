/*
 * Defers one Koin lookup of CompleteBakeryTaskUseCase until invoke runs. The scope is picked at
 * call time from the component's runtime type, and the stored qualifier and parameter supplier are
 * passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.complete.CompleteBakeryTaskUseCase

// Resolves CompleteBakeryTaskUseCase from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault10(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // A KoinScopeComponent resolves through its own scope, so definitions declared only for
        // that scope are found there.
        val value: Any? = if (component is KoinScopeComponent) {
            component.scope.get<Any?>(CompleteBakeryTaskUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(CompleteBakeryTaskUseCase::class, qualifier, parameters)
        }
        return value
    }
}
