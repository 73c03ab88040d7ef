/*
 * Defers resolving the pallet-box finishing use case: the returned lambda asks the Koin scope for
 * it, with the given qualifier and parameters, whenever it is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.FinishReclamationPalletBoxUseCase

fun FinishReclamationPalletBoxUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> FinishReclamationPalletBoxUseCase = {
    scope.get(FinishReclamationPalletBoxUseCase::class, qualifier, parameters)
}
