/*
 * Resolves the goods-item search use case from a Koin scope whenever it is called, passing the
 * stored qualifier and parameter factory through unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.SearchReclamationGoodsItemUseCase

internal class SearchReclamationGoodsItemUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SearchReclamationGoodsItemUseCase {
    /**
     * Koin evaluates the parameters lambda during the lookup, so parameter values are produced at
     * call time, not when the provider is built.
     */
    override fun invoke(): SearchReclamationGoodsItemUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
