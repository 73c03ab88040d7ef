/*
 * A function object that resolves a SubmitAnswersUseCase from Koin on every call. A component with
 * its own Koin scope is served from that scope, and any other component from the global root
 * scope, both with the stored qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.SubmitAnswersUseCase

private class SubmitAnswersUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubmitAnswersUseCase {

    /**
     * Each invocation repeats the lookup, so whether calls return one shared instance depends on
     * how the use case is defined in Koin.
     */
    override fun invoke(): SubmitAnswersUseCase =
        if (component is KoinScopeComponent)
            component.scope.get(qualifier, parameters)
        else
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
