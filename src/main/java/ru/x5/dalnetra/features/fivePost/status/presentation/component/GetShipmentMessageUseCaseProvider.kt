/*
 * Exposes a deferred Koin lookup of GetShipmentMessageUseCase in a given scope as a no-argument
 * function. The qualifier and parameters are fixed at construction.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShipmentMessageUseCase

internal class GetShipmentMessageUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetShipmentMessageUseCase {
    override fun invoke(): GetShipmentMessageUseCase {
        // Every invoke resolves again, so whether one instance is shared depends on the scope's
        // registration.
        return scope.get<GetShipmentMessageUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
