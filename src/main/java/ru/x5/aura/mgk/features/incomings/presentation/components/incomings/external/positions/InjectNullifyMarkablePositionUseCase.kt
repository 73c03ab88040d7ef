/*
 * Provides NullifyMarkablePositionUseCase on demand: each invocation resolves it from the stored
 * Koin scope with the stored qualifier and parameters supplier, so resolution errors surface at
 * call time.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.NullifyMarkablePositionUseCase

class InjectNullifyMarkablePositionUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NullifyMarkablePositionUseCase {

    override operator fun invoke(): NullifyMarkablePositionUseCase = scope.get(
        clazz = NullifyMarkablePositionUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
