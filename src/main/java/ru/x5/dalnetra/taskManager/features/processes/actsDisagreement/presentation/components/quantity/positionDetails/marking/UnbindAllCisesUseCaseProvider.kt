/*
 * Resolves an UnbindAllMarkingCisesUseCase from a Koin scope each time it is invoked, so the
 * lookup is deferred until the use case is requested.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UnbindAllMarkingCisesUseCase

internal class UnbindAllCisesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnbindAllMarkingCisesUseCase {

    /**
     * Each call repeats the resolution with the stored qualifier and parameters factory; a null
     * qualifier selects the unqualified definition.
     */
    override fun invoke(): UnbindAllMarkingCisesUseCase =
        scope.get<UnbindAllMarkingCisesUseCase>(
            qualifier = qualifier,
            parameters = parameters,
        )
}
