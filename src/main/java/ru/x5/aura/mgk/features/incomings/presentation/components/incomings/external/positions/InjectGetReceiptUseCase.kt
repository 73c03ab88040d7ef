/*
 * A function object that resolves GetReceiptUseCase from its Koin scope when invoked. The
 * parameters supplier, if any, is handed to Koin rather than called here.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase

class InjectGetReceiptUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetReceiptUseCase {

    override operator fun invoke(): GetReceiptUseCase = scope.get(
        clazz = GetReceiptUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
