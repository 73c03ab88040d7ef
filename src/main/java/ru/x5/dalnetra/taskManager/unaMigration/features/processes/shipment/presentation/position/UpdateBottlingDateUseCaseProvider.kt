/*
 * Defers fetching UpdateBottlingDateUseCase until invocation, then resolves it from the captured
 * Koin scope so the use case need not be ready when this provider is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdateBottlingDateUseCase

class UpdateBottlingDateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * A null qualifier selects the unqualified definition; the Any? result has to be cast by the
     * caller.
     */
    override fun invoke(): Any? =
        scope.get(UpdateBottlingDateUseCase::class, qualifier, parameters)
}
