/*
 * Supplies GetEncashmentByIdUseCase on demand: each invocation of this Function0 asks the given
 * Koin scope for the use case, passing the optional qualifier and parameters factory through
 * unchanged.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetEncashmentByIdUseCase

class GetEncashmentByIdUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<GetEncashmentByIdUseCase> by ({
    scope.get(GetEncashmentByIdUseCase::class, qualifier, parameters)
})
