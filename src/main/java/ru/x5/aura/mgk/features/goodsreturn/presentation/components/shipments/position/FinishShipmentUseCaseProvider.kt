/*
 * Produces FinishShipmentUseCase on each invocation by delegating to the held Koin scope.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.FinishShipmentUseCase

class FinishShipmentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FinishShipmentUseCase
{
    // The qualifier and parameter factory given at construction are reused for every lookup; a
    // null factory means no parameters.
    override fun invoke(): FinishShipmentUseCase = scope.get(qualifier, parameters)
}
