/*
 * Supplies ShortageConfirmUseCase on demand by asking the captured Koin scope each time it is
 * invoked. The optional qualifier and parameter supplier given at construction shape every lookup.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ShortageConfirmUseCase

internal class ShortageConfirmUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShortageConfirmUseCase {

    /**
     * Repeated calls repeat the lookup; for a single-style definition they return the same
     * instance, for a factory a new one.
     */
    override fun invoke(): ShortageConfirmUseCase {
        return scope.get(
            clazz = ShortageConfirmUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
