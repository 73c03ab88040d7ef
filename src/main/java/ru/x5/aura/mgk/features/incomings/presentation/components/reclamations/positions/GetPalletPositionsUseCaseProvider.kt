/*
 * Resolves the pallet-positions use case from the Koin scope each time it is invoked, using the
 * stored qualifier and parameters, so the lookup is deferred until first needed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionsUseCase

class GetPalletPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetReclamationPalletPositionsUseCase {
    override fun invoke(): GetReclamationPalletPositionsUseCase {
        // Whether repeated calls return the same instance depends on how the type is declared in
        // the scope, not on this provider.
        return scope.get(GetReclamationPalletPositionsUseCase::class, qualifier, parameters)
    }
}
