/*
 * Resolves ConfirmIndividualWarningUseCase from the held Koin scope on every call. The qualifier
 * and parameters supplier go to scope.get unchanged, and a null qualifier selects the unqualified
 * definition.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.ConfirmIndividualWarningUseCase

class InjectConfirmIndividualWarningUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ConfirmIndividualWarningUseCase {

    override operator fun invoke(): ConfirmIndividualWarningUseCase = scope.get(
        clazz = ConfirmIndividualWarningUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
