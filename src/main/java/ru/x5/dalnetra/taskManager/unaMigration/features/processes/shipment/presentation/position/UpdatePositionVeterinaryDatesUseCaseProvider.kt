/*
 * Fetches UpdatePositionVeterinaryDatesUseCase lazily from the stored Koin scope whenever this
 * function is invoked, forwarding the optional qualifier and parameter supplier it was built with.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdatePositionVeterinaryDatesUseCase

class UpdatePositionVeterinaryDatesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * The result is typed Any?, so the caller casts it to the use case type before use.
     */
    override fun invoke(): Any? =
        scope.get(UpdatePositionVeterinaryDatesUseCase::class, qualifier, parameters)
}
