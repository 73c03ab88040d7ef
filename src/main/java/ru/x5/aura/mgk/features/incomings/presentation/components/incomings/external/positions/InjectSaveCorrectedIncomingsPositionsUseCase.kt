/*
 * Resolves SaveCorrectedIncomingsPositionsUseCase from a captured Koin scope on each call. The
 * qualifier and parameters supplier are fixed at construction and passed through to scope.get
 * unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveCorrectedIncomingsPositionsUseCase

class InjectSaveCorrectedIncomingsPositionsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SaveCorrectedIncomingsPositionsUseCase {

    override operator fun invoke(): SaveCorrectedIncomingsPositionsUseCase = scope.get(
        clazz = SaveCorrectedIncomingsPositionsUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
