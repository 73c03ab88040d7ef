/*
 * Resolves the reclamation-patching use case from a Koin scope each time this provider is invoked
 * as a function.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationUseCase

class PatchReclamationUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // The qualifier and parameters captured at construction are forwarded so that Koin picks
        // the matching definition.
        return scope.get<PatchReclamationUseCase>(qualifier, parameters)
    }
}
