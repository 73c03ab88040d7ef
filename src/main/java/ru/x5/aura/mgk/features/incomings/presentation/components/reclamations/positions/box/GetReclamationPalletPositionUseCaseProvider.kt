/*
 * Supplies the pallet position use case lazily. The returned function calls scope.get with the
 * class, qualifier and parameters each time it is invoked, not at creation.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase

fun GetReclamationPalletPositionUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> GetReclamationPalletPositionUseCase = {
    scope.get(GetReclamationPalletPositionUseCase::class, qualifier, parameters)
}
