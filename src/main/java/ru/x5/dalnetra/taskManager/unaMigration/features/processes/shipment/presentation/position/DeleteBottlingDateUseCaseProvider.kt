/*
 * Fetches DeleteBottlingDateUseCase from the captured Koin scope on demand, exposing the lookup as
 * a Function0 so the use case need not exist when this object is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.DeleteBottlingDateUseCase

class DeleteBottlingDateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * The returned value is untyped, so callers cast it; sharing between calls follows the use
     * case's Koin registration.
     */
    override fun invoke(): Any? =
        scope.get(DeleteBottlingDateUseCase::class, qualifier, parameters)
}
