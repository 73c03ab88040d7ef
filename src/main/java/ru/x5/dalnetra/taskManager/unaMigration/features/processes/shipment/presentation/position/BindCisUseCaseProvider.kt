/*
 * Defers resolution of BindCisUseCase until invocation, then fetches it from the captured Koin
 * scope using the given qualifier and parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindCisUseCase

class BindCisUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * Every call performs a fresh scope lookup, and the untyped Any? result must be cast by the
     * caller.
     */
    override fun invoke(): Any? =
        scope.get(BindCisUseCase::class, qualifier, parameters)
}
