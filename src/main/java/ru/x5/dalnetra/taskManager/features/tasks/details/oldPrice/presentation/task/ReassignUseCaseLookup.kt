/*
 * Acts as a () -> ReassignUseCase that asks the captured Koin scope for the use case each time it
 * is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

internal class ReassignUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ReassignUseCase {

    /**
     * A null qualifier or parameters factory is passed straight through to Koin's get; with no
     * matching definition, Koin throws instead of returning null.
     */
    override fun invoke(): ReassignUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
