/*
 * Resolves UpdatePositionQuantityUseCase on demand from the captured Koin scope, exposing the
 * lookup as a no-argument function so resolution waits until the use case is first needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdatePositionQuantityUseCase

class UpdatePositionQuantityUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * Each call repeats the lookup, and sharing between calls follows the use case's Koin
     * registration.
     */
    override fun invoke(): Any? =
        scope.get(UpdatePositionQuantityUseCase::class, qualifier, parameters)
}
