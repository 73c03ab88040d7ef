/*
 * Resolves a DeleteSurveyFileUseCase from Koin on every call, as a no-argument function that code
 * expecting a plain provider can call whenever it needs the use case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DeleteSurveyFileUseCase

class DeleteSurveyFileUseCaseFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * The lookup scope follows the component: a KoinScopeComponent resolves from its own scope, so
     * scope-bound definitions are found; any other component uses the Koin root scope. The
     * qualifier and parameters pass through as given, and null means none.
     */
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get(DeleteSurveyFileUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(DeleteSurveyFileUseCase::class, qualifier, parameters)
        }
}
