/*
 * Resolves a BindMarkingCisUseCase from a Koin scope each time it is invoked, so the lookup
 * happens at call time rather than at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.BindMarkingCisUseCase

internal class BindCisUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BindMarkingCisUseCase {

    /**
     * Every call repeats the lookup with the stored qualifier and parameters factory; a null
     * qualifier selects the unqualified definition.
     */
    override fun invoke(): BindMarkingCisUseCase =
        scope.get<BindMarkingCisUseCase>(
            qualifier = qualifier,
            parameters = parameters,
        )
}
