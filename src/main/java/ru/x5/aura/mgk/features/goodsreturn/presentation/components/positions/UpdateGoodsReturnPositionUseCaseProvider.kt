/*
 * Resolves an UpdateGoodsReturnPositionUseCase from a Koin scope on each invocation, forwarding
 * the qualifier and parameters given at construction.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnPositionUseCase

private class UpdateGoodsReturnPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateGoodsReturnPositionUseCase {
    /**
     * Each call goes back to the scope, so the scope's definition decides whether a single or a
     * new instance is returned.
     */
    override fun invoke() = scope.get<UpdateGoodsReturnPositionUseCase>(qualifier, parameters)
}
