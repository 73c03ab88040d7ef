/*
 * Turns a Koin scope lookup of the printers use case into a plain function that resolves it only
 * when called.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPrintersUseCase

/** только для [Lazy] */
class GetPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetPrintersUseCase {

    /**
     * Each call queries the scope again with the stored qualifier and parameter factory.
     */
    override fun invoke(): GetPrintersUseCase = scope.get(qualifier, parameters)

}
