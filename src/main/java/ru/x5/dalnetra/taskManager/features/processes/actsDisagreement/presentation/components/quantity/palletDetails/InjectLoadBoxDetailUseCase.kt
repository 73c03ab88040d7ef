/*
 * Wraps lookup of a LoadBoxDetailUseCase as a function returning Any, resolved through Koin on
 * every call rather than once. The stored qualifier and parameters go to whichever scope is
 * picked: the component's scope for a KoinScopeComponent, else the root scope.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.LoadBoxDetailUseCase

/** Возвращает [LoadBoxDetailUseCase]. */
internal class InjectLoadBoxDetailUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // Scope-aware components are checked first so scoped definitions win, and every other
        // component falls back to the root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = LoadBoxDetailUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = LoadBoxDetailUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
