/*
 * Turns the Koin lookup of the reclamation pallets getter into a callable that resolves the use
 * case on demand from the held scope.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletsUseCase

class GetReclamationPalletsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // The lookup throws if the scope has no matching definition, and the provider does not
        // catch it.
        return scope.get<GetReclamationPalletsUseCase>(qualifier, parameters)
    }
}
