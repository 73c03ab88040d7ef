/*
 * Wraps the Koin lookup of the pallet-deleting use case in a no-argument function, so nothing is
 * resolved until a caller invokes it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPalletUseCase

class DeleteReclamationPalletUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Each invoke does a fresh scope lookup and returns the result typed only as Any.
        return scope.get<DeleteReclamationPalletUseCase>(qualifier, parameters)
    }
}
