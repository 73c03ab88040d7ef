/*
 * Turns a Koin scope lookup of the barcode print result use case into a plain function that
 * resolves it only when called.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.BarcodePrintResultUseCase

/** только для [Lazy] */
class BarcodePrintResultUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BarcodePrintResultUseCase {

    /**
     * Each call queries the scope again with the stored qualifier and parameter factory.
     */
    override fun invoke(): BarcodePrintResultUseCase = scope.get(qualifier, parameters)

}
