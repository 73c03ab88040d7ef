package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyResultsUseCase

class SurveyResultsUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetSurveyResultsUseCase {
    override fun invoke(): GetSurveyResultsUseCase {
        // A scope component resolves from its own scope, so scoped definitions are visible; any
        // other component falls back to the root scope, which cannot see scoped definitions.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
