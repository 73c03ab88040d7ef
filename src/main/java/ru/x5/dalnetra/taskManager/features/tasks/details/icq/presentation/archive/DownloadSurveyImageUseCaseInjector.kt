/*
 * Acts as a deferred provider of DownloadSurveyImageUseCase: nothing is resolved until invoke
 * runs, and each call resolves again from Koin with the stored qualifier and parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase

class DownloadSurveyImageUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DownloadSurveyImageUseCase {
    override fun invoke(): DownloadSurveyImageUseCase {
        // Scoped components resolve from their own scope, so scoped definitions are visible; plain
        // components only reach the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
