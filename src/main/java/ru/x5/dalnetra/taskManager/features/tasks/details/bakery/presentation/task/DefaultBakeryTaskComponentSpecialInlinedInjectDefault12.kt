/*
 * Resolves FilterBakeryPositionsUseCase lazily. Nothing is looked up when the object is built, and
 * each invoke performs a new Koin get with the stored qualifier and parameter supplier.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FilterBakeryPositionsUseCase

// Resolves FilterBakeryPositionsUseCase from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault12(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // The type test runs on every call. Only components implementing KoinScopeComponent get
        // scope-local resolution; all others fall back to the root scope.
        val value: Any? = if (component is KoinScopeComponent) {
            component.scope.get<Any?>(FilterBakeryPositionsUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(FilterBakeryPositionsUseCase::class, qualifier, parameters)
        }
        return value
    }
}
