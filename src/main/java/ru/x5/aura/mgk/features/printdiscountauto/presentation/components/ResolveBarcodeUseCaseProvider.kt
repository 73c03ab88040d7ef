/*
 * Turns a Koin scope lookup of ResolveBarcodeUseCase into a function, so the use case is obtained
 * only when it is called.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

class ResolveBarcodeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ResolveBarcodeUseCase {
    /**
     * The lookup runs again on every call, and nothing is kept.
     */
    override fun invoke(): ResolveBarcodeUseCase =
        scope.get(ResolveBarcodeUseCase::class, qualifier, parameters)
}
