/*
 * Wraps the Koin lookup of UnbindAllCisesUseCase in a Function0, resolving it from the stored
 * scope with a fixed qualifier and parameter supplier on each call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAllCisesUseCase

class UnbindAllCisesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * Each call repeats the scope lookup; the caller must cast the untyped result.
     */
    override fun invoke(): Any? =
        scope.get(UnbindAllCisesUseCase::class, qualifier, parameters)
}
