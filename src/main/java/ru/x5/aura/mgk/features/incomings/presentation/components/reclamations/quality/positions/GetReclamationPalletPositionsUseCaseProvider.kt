/*
 * Defers resolving the pallet-positions use case until invoke, so the dependency is looked up only
 * when the component calls for it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionsUseCase

internal class GetReclamationPalletPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetReclamationPalletPositionsUseCase {
    /**
     * If the scope holds no matching definition, Koin's resolution exception propagates; nothing
     * here catches it.
     */
    override fun invoke(): GetReclamationPalletPositionsUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
