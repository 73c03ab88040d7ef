/*
 * Gives lazy access to ClearShipmentPositionCisesUseCase by resolving it from the held Koin scope
 * whenever the function is called.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionCisesUseCase

class ClearShipmentPositionCisesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ClearShipmentPositionCisesUseCase
{
    // Resolves again on every call, so whether instances repeat depends on the definition's
    // registration.
    override fun invoke(): ClearShipmentPositionCisesUseCase = scope.get(qualifier, parameters)
}
