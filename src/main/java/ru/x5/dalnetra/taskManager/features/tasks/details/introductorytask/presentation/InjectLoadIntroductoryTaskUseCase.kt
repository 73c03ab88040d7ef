/*
 * Turns Koin resolution of LoadIntroductoryTaskUseCase into a callable, deferring the lookup until
 * invoke instead of construction time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.LoadIntroductoryTaskUseCase

class InjectLoadIntroductoryTaskUseCase(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> LoadIntroductoryTaskUseCase) {
    /**
     * The branch picks the lookup scope: the component's own scope when it is a
     * KoinScopeComponent, otherwise the Koin root scope.
     */
    override fun invoke(): LoadIntroductoryTaskUseCase = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
