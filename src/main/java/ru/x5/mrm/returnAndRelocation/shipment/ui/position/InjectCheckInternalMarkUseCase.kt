/*
 * Wraps a Koin scope lookup in a no-argument function type, so each invoke resolves
 * CheckInternalMarkUseCase from the scope using the stored qualifier and lazily supplied
 * parameters.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.returnAndRelocation.shipment.domain.CheckInternalMarkUseCase

internal class InjectCheckInternalMarkUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CheckInternalMarkUseCase {

    override fun invoke(): CheckInternalMarkUseCase = scope.get(qualifier, parameters)
}
