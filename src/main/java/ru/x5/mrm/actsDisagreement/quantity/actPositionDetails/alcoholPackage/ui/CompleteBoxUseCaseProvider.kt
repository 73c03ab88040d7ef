/*
 * Defers resolving CompleteBoxUseCase until it is invoked, reading it from the stored Koin scope.
 * The stored qualifier and parameter supplier are passed through on each call.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CompleteBoxUseCase

internal class CompleteBoxUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CompleteBoxUseCase {

    /**
     * The lookup happens at call time, not at construction, so the definition only has to exist in
     * the scope when this runs.
     */
    override fun invoke(): CompleteBoxUseCase {
        return scope.get(
            clazz = CompleteBoxUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
