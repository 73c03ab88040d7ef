/*
 * Returns a LoadReceiptPositionsUseCase from the captured Koin scope each time it is called.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.innerMarking.domain.usecase.LoadReceiptPositionsUseCase

class LoadReceiptPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoadReceiptPositionsUseCase {
    override fun invoke(): LoadReceiptPositionsUseCase {
        // Each call asks Koin again, so it returns a shared instance or a new one depending on how
        // the definition is declared.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
