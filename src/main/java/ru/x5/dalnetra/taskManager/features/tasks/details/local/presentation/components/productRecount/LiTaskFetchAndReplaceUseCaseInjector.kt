/*
 * Defers resolving LiTaskFetchAndReplaceUseCase until invoke. It reads the use case from the
 * component's own scope when the component has one, and from the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase

class LiTaskFetchAndReplaceUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LiTaskFetchAndReplaceUseCase {
    /**
     * The parameters factory, when given, is passed on unevaluated, so Koin builds the
     * ParametersHolder only while it resolves this definition.
     */
    override fun invoke(): LiTaskFetchAndReplaceUseCase = if (component is KoinScopeComponent)
        component.scope.get(LiTaskFetchAndReplaceUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            LiTaskFetchAndReplaceUseCase::class,
            qualifier,
            parameters
        )
}
