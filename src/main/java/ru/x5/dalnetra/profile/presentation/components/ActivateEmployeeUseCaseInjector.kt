package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.ActivateEmployeeUseCase

/**
 * Resolves ActivateEmployeeUseCase from the given scope on every invoke; Koin throws if no
 * definition matches.
 */
class ActivateEmployeeUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ActivateEmployeeUseCase {

    override fun invoke(): ActivateEmployeeUseCase =
        scope.get<ActivateEmployeeUseCase>(qualifier, parameters)
}
