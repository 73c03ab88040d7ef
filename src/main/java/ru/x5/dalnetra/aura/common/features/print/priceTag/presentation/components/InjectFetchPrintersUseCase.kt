/*
 * Fetches a FetchPrintersUseCase from a Koin scope each time it is invoked, passing on the
 * optional qualifier and the lazily built parameters.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

private class InjectFetchPrintersUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchPrintersUseCase {
    /**
     * The explicit type argument selects which definition Koin resolves.
     */
    override operator fun invoke() = scope.get<FetchPrintersUseCase>(
        qualifier = qualifier,
        parameters = parameters
    )
}
