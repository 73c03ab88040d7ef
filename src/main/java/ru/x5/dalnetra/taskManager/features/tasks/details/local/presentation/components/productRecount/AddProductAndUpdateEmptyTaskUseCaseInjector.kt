package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase

/**
 * Injects the [AddProductAndUpdateEmptyTaskUseCase] instance from the component's scope,
 * or from the root scope when the component has no scope of its own.
 */
class AddProductAndUpdateEmptyTaskUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddProductAndUpdateEmptyTaskUseCase {
    /**
     * Each call looks the instance up again and keeps nothing, so resolution waits until the use
     * case is first needed.
     */
    override fun invoke(): AddProductAndUpdateEmptyTaskUseCase =
        if (component is KoinScopeComponent) {
            // Scoped components resolve from their own scope, so definitions tied to that scope's
            // lifetime are found.
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
