/*
 * Defers getting UpdateSimplePositionUseCase from a Koin scope until the function is invoked. Each
 * call asks the scope again, using the qualifier and parameters factory stored at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.UpdateSimplePositionUseCase

internal class InjectUpdateSimplePositionUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UpdateSimplePositionUseCase> {
    /**
     * A null qualifier or a null parameters factory is passed through unchanged, so Koin looks up
     * the unqualified binding without parameters.
     */
    override fun invoke(): UpdateSimplePositionUseCase = scope.get(
        clazz = UpdateSimplePositionUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
