/*
 * Resolves StartIntroductoryTaskUseCase lazily from Koin through a function value, repeating the
 * lookup on each invoke with the captured qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.StartIntroductoryTaskUseCase

class InjectStartIntroductoryTaskUseCase(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> StartIntroductoryTaskUseCase) {
    /**
     * The scope check decides where Koin searches: the component's scope if it has one, else the
     * root scope.
     */
    override fun invoke(): StartIntroductoryTaskUseCase = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
