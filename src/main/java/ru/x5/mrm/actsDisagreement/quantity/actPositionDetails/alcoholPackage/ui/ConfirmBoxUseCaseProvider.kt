/*
 * Acts as a () -> ConfirmBoxUseCase that fetches the use case from the captured Koin scope,
 * narrowed by the optional qualifier and fed by the optional parameter supplier.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ConfirmBoxUseCase

internal class ConfirmBoxUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfirmBoxUseCase {

    /**
     * Koin raises its own exception here if the scope has no matching ConfirmBoxUseCase
     * definition.
     */
    override fun invoke(): ConfirmBoxUseCase {
        return scope.get(
            clazz = ConfirmBoxUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
