/*
 * Resolves GetReclamationListUseCase from a Koin scope each time it is invoked, using the stored
 * qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationListUseCase

internal class ReclamationListUseCaseProvider(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : () -> GetReclamationListUseCase {

    /**
     * Each call performs a fresh lookup. A null qualifier or null parameters are passed to Koin as
     * they are.
     */
    override operator fun invoke() =
        scope.get<GetReclamationListUseCase>(qualifier = qualifier, parameters = parameters)
}
