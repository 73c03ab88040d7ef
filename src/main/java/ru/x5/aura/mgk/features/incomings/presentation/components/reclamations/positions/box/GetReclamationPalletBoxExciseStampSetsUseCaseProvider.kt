/*
 * Returns a function that resolves the use case for a pallet box's excise stamp sets from the Koin
 * scope. Nothing is looked up until that function is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationPalletBoxExciseStampSetsUseCase

/**
 * The qualifier and parameters default to null and are forwarded to scope.get as given.
 */
fun GetReclamationPalletBoxExciseStampSetsUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> GetReclamationPalletBoxExciseStampSetsUseCase = {
    scope.get(GetReclamationPalletBoxExciseStampSetsUseCase::class, qualifier, parameters)
}
