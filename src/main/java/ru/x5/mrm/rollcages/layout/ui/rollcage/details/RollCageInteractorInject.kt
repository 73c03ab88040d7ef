/*
 * A function object that resolves a RollCageInteractor from the given Koin scope whenever it is
 * invoked, forwarding the optional qualifier and parameters.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.rollcages.layout.domain.rollcage.RollCageInteractor

class RollCageInteractorInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RollCageInteractor {
    /**
     * Every call performs a new lookup, and the definition's registration decides whether the
     * instance is shared.
     */
    override fun invoke(): RollCageInteractor =
        scope.get(RollCageInteractor::class, qualifier, parameters)
}
