/*
 * Keeps a Koin scope, an optional qualifier and an optional parameter factory, and offers them as
 * a plain function yielding a GetShipmentMessageUseCase.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShipmentMessageUseCase

internal class ShipmentMessageUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetShipmentMessageUseCase {
    /**
     * Asks the scope anew on every invocation, so a scoped or single definition yields a shared
     * instance while a factory yields a new one.
     */
    override fun invoke() = scope.get<GetShipmentMessageUseCase>(qualifier, parameters)
}
