/*
 * Resolves the delete-positions use case from a Koin scope each time it is invoked, using the
 * qualifier and parameters stored at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsUseCase

internal class DeleteReclamationPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeleteReclamationPositionsUseCase {
    /**
     * Nothing is cached, so every call does a new lookup; whether the same instance comes back
     * depends on how the use case is declared.
     */
    override fun invoke(): DeleteReclamationPositionsUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
