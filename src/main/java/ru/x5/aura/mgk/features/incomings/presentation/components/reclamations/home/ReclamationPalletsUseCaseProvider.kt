/*
 * Resolves GetReclamationPalletsUseCase from a Koin scope on every invocation, with the qualifier
 * and parameter factory captured at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletsUseCase

internal class ReclamationPalletsUseCaseProvider(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : () -> GetReclamationPalletsUseCase {

    /**
     * The lookup happens per call rather than once. Whether repeated calls return the same
     * instance depends on how the use case is registered in Koin.
     */
    override operator fun invoke(): GetReclamationPalletsUseCase =
        scope.get<GetReclamationPalletsUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
}
