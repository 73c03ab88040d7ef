/*
 * Wraps a Koin scope lookup in a no-argument function type, so each invoke resolves
 * UpdatePositionVeterinaryDatesUseCase from the scope using the stored qualifier and the lazily
 * supplied parameters, caching nothing itself.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.returnAndRelocation.shipment.domain.UpdatePositionVeterinaryDatesUseCase

internal class InjectUpdatePositionVeterinaryDatesUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdatePositionVeterinaryDatesUseCase {

    override fun invoke(): UpdatePositionVeterinaryDatesUseCase = scope.get(qualifier, parameters)
}
