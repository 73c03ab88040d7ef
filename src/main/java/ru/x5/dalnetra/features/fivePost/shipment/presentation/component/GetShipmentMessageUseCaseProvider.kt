/*
 * Resolves a GetShipmentMessageUseCase from the captured Koin scope each time it is invoked,
 * acting as a zero-argument factory that stores a qualifier and a parameters builder.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentMessageUseCase

class GetShipmentMessageUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters function means no
     * injection parameters are supplied to the definition.
     */
    override fun invoke(): GetShipmentMessageUseCase = scope.get(GetShipmentMessageUseCase::class, qualifier, parameters)
}
