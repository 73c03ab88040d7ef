/*
 * Gives an UpdateBottlingDateUseCase each time it is invoked, resolving it from the stored Koin
 * scope with the optional qualifier and parameter supplier.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.UpdateBottlingDateUseCase

internal class UpdateBottlingDateUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateBottlingDateUseCase {
    override fun invoke(): UpdateBottlingDateUseCase {
        // Lookup happens at call time, not at construction, so the scope must still be open when
        // invoke runs.
        return scope.get(UpdateBottlingDateUseCase::class, qualifier, parameters)
    }
}
