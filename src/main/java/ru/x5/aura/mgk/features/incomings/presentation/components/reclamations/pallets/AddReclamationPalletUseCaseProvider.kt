/*
 * Defers looking up the pallet-adding use case in a Koin scope until this provider is called as a
 * plain function returning Any.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationPalletUseCase

class AddReclamationPalletUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Koin gets the qualifier and parameters unchanged, and null for either means no qualifier
        // or no parameters.
        return scope.get<AddReclamationPalletUseCase>(qualifier, parameters)
    }
}
