/*
 * Resolves an AddBottlingDateUseCase from a fixed Koin scope whenever it is invoked, so callers
 * can hold the lookup as a plain function and defer it until it is needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.AddBottlingDateUseCase

class AddBottlingDateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * The result is typed Any?, so the caller has to cast it to the use case type.
     */
    override fun invoke(): Any? =
        scope.get(AddBottlingDateUseCase::class, qualifier, parameters)
}
