/*
 * Supplies a CompleteIntroductoryTaskUseCase from Koin as a no-argument function, so holders can
 * fetch it on demand. Each invoke performs a new lookup with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.CompleteIntroductoryTaskUseCase

class InjectCompleteIntroductoryTaskUseCase(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> CompleteIntroductoryTaskUseCase) {
    /**
     * Scoped components resolve from their own scope; every other component falls back to the Koin
     * root scope.
     */
    override fun invoke(): CompleteIntroductoryTaskUseCase = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
