/*
 * Provides CheckInternalMarkUseCase lazily: each call of this function asks the captured Koin
 * scope for it, forwarding the optional qualifier and parameters unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.shipment.domain.useCase.CheckInternalMarkUseCase

class CheckInternalMarkUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * A null qualifier selects the unqualified definition, and a null parameter supplier passes no
     * construction parameters.
     */
    override fun invoke(): Any? =
        scope.get(CheckInternalMarkUseCase::class, qualifier, parameters)
}
