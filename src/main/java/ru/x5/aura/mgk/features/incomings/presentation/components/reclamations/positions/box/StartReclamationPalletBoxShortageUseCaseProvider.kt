/*
 * Returns a lambda that obtains the pallet box shortage-start use case from the Koin scope. The
 * lookup uses the optional qualifier and parameters and runs only when the lambda is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.StartReclamationPalletBoxShortageUseCase

fun StartReclamationPalletBoxShortageUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> StartReclamationPalletBoxShortageUseCase = {
    scope.get(StartReclamationPalletBoxShortageUseCase::class, qualifier, parameters)
}
