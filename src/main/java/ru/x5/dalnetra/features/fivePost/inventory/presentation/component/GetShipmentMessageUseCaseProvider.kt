/*
 * Resolves a GetShipmentMessageUseCase from a Koin scope on each invocation, forwarding the
 * optional qualifier and parameter supplier captured at construction.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShipmentMessageUseCase

internal class GetShipmentMessageUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> GetShipmentMessageUseCase {
    /**
     * Each call repeats the lookup, and a null qualifier or parameter supplier is passed to the
     * scope unchanged.
     */
    override fun invoke(): GetShipmentMessageUseCase = scope.get(
        clazz = GetShipmentMessageUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
