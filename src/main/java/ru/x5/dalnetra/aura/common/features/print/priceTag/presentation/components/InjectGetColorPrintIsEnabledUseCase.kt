/*
 * Looks up a GetColorPrintIsEnabledUseCase in the held Koin scope on every call, forwarding the
 * optional qualifier and the parameters function unchanged.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.GetColorPrintIsEnabledUseCase

private class InjectGetColorPrintIsEnabledUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetColorPrintIsEnabledUseCase {
    /**
     * The parameters lambda is handed on as it is and is not called here.
     */
    override operator fun invoke() = scope.get<GetColorPrintIsEnabledUseCase>(
        qualifier = qualifier,
        parameters = parameters
    )
}
