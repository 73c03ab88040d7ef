/*
 * Supplies DownloadSurveyFileUseCase through Koin as a function value. Every invoke repeats the
 * lookup, so whether the same instance comes back depends on how the type is declared in Koin.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyFileUseCase

class DownloadSurveyFileUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DownloadSurveyFileUseCase {
    override fun invoke(): DownloadSurveyFileUseCase {
        // Lookup goes to the component's own scope when it has one, otherwise to the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
