/*
 * Resolves ValidateShipmentUseCase from a Koin scope on each invocation, using the stored
 * qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.ValidateShipmentUseCase

class ValidateShipmentUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * The result is typed as Any, so callers must cast it; the lookup is repeated on every call
     * rather than cached here.
     */
    override operator fun invoke(): Any {
        return scope.get<ValidateShipmentUseCase>(qualifier, parameters)
    }
}
