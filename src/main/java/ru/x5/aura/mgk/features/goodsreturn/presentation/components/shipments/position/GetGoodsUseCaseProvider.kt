/*
 * Acts as a deferred getter for GetGoodsUseCase, looking it up in the stored Koin scope when
 * called.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase

class GetGoodsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetGoodsUseCase
{
    // Each invocation repeats the lookup with the same qualifier and optional parameters.
    override fun invoke(): GetGoodsUseCase = scope.get(qualifier, parameters)
}
