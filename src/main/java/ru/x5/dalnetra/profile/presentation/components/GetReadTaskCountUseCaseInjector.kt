package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.profile.domain.usecase.GetReadTaskCountUseCase

/**
 * Resolves GetReadTaskCountUseCase from the given scope on every invoke; Koin throws if no
 * definition matches.
 */
internal class GetReadTaskCountUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetReadTaskCountUseCase {

    override fun invoke(): GetReadTaskCountUseCase =
        scope.get<GetReadTaskCountUseCase>(qualifier, parameters)
}
