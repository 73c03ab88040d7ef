/*
 * Provides a SearchPositionUseCase on demand through Koin, wrapped as a function returning Any.
 * Each invoke repeats the lookup with the same qualifier and parameters, choosing the component's
 * scope when the component is a KoinScopeComponent and the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.SearchPositionUseCase

/** Возвращает [SearchPositionUseCase]. */
internal class InjectSearchPositionUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // The type check decides the scope on every call, so a scoped definition resolves only
        // when the component carries a scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = SearchPositionUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = SearchPositionUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
