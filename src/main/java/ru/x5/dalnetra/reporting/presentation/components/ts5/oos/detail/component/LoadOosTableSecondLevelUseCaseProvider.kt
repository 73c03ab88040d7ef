/*
 * Defers lookup of LoadOosTableSecondLevelUseCase to call time: each invoke asks the stored Koin
 * scope with the saved qualifier and parameters, so the scope must still be open when it is
 * called.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosTableSecondLevelUseCase

class LoadOosTableSecondLevelUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoadOosTableSecondLevelUseCase {
    override fun invoke(): LoadOosTableSecondLevelUseCase =
        scope.get<LoadOosTableSecondLevelUseCase>(qualifier, parameters)
}
