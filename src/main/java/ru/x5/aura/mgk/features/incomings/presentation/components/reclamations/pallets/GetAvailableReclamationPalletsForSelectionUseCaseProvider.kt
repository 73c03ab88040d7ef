/*
 * Supplies the use case for pallets available for selection, resolving it from the given Koin
 * scope only when this function object is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetAvailableReclamationPalletsForSelectionUseCase

class GetAvailableReclamationPalletsForSelectionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Any qualifier or parameters captured at construction are passed to Koin here, so every
        // call resolves against the same definition.
        return scope.get<GetAvailableReclamationPalletsForSelectionUseCase>(qualifier, parameters)
    }
}
