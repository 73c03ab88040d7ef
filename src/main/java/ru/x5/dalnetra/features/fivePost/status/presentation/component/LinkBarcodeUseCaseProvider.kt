/*
 * Turns a Koin scope lookup of the barcode linking use case into a plain function that resolves it
 * only when called.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.LinkBarcodeUseCase

/** только для [Lazy] */
class LinkBarcodeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LinkBarcodeUseCase {

    /**
     * Each call queries the scope again with the stored qualifier and parameter factory.
     */
    override fun invoke(): LinkBarcodeUseCase = scope.get(qualifier, parameters)

}
