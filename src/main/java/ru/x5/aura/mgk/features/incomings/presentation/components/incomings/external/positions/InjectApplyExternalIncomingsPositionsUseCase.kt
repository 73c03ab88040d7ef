/*
 * Wraps a Koin lookup of ApplyExternalIncomingsPositionsUseCase as a no-argument function. Nothing
 * is resolved when this object is built; each call asks the stored scope, using the stored
 * qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyExternalIncomingsPositionsUseCase

class InjectApplyExternalIncomingsPositionsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApplyExternalIncomingsPositionsUseCase {

    override operator fun invoke(): ApplyExternalIncomingsPositionsUseCase = scope.get(
        clazz = ApplyExternalIncomingsPositionsUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
