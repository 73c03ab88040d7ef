/*
 * Wraps the Koin lookup of the pallet box getter use case in a lambda. The scope, qualifier and
 * parameters are captured and used whenever the lambda runs.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationPalletBoxUseCase

fun GetReclamationPalletBoxUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> GetReclamationPalletBoxUseCase = {
    scope.get(GetReclamationPalletBoxUseCase::class, qualifier, parameters)
}
