/*
 * Fetches SubscribeOnTaskUseCase from a stored Koin scope only when invoked, so it can be passed
 * as a plain no-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.SubscribeOnTaskUseCase

class SubscribeOnTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<SubscribeOnTaskUseCase> {

    /**
     * Every call asks the scope again with the saved qualifier and parameters. Nothing is cached
     * in this class.
     */
    override fun invoke(): SubscribeOnTaskUseCase {
        return scope.get(SubscribeOnTaskUseCase::class, qualifier, parameters)
    }
}
