/*
 * Exposes the reclamation-finishing use case as a lazily resolved function: calling it asks the
 * Koin scope, using the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.FinishReclamationUseCase

class FinishReclamationUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Callers must cast the Any result back to the use case type.
        return scope.get<FinishReclamationUseCase>(qualifier, parameters)
    }
}
