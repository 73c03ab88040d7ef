/*
 * Supplies CloseEncashmentUseCase on demand: each invocation of this Function0 asks the given Koin
 * scope for the use case, passing the optional qualifier and parameters factory through unchanged.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.CloseEncashmentUseCase

class CloseEncashmentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<CloseEncashmentUseCase> by ({
    scope.get(CloseEncashmentUseCase::class, qualifier, parameters)
})
