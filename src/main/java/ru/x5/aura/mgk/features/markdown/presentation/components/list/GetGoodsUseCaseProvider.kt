/*
 * Provides GetGoodsUseCase from a Koin scope each time it is called, with the qualifier and
 * parameter factory fixed when the provider is built.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase

class GetGoodsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetGoodsUseCase {
    /**
     * Nothing is cached here, so every call asks the scope.
     */
    override fun invoke(): GetGoodsUseCase = scope.get(GetGoodsUseCase::class, qualifier, parameters)
}
