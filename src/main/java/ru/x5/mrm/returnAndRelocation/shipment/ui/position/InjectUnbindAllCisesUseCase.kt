/*
 * Wraps a Koin scope lookup in a no-argument function type, so each invoke resolves
 * UnbindAllCisesUseCase from the scope using the stored qualifier and lazily supplied parameters.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.returnAndRelocation.shipment.domain.UnbindAllCisesUseCase

internal class InjectUnbindAllCisesUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UnbindAllCisesUseCase {

    override fun invoke(): UnbindAllCisesUseCase = scope.get(qualifier, parameters)
}
