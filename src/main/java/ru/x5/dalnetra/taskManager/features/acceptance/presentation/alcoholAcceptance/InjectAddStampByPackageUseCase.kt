/*
 * Defers lookup of AddStampByPackageUseCase until invocation by resolving it from a stored Koin
 * scope with an optional qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.AddStampByPackageUseCase

class InjectAddStampByPackageUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) {
    /**
     * Resolves anew on each call, and Koin throws here if no matching definition exists.
     */
    operator fun invoke(): AddStampByPackageUseCase = scope.get<AddStampByPackageUseCase>(qualifier = qualifier, parameters = parameters)
}
