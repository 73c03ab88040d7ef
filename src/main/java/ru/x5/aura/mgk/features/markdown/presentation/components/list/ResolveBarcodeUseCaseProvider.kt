/*
 * Resolves ResolveBarcodeUseCase from the held Koin scope when invoked, so it can be used wherever
 * a () -> ResolveBarcodeUseCase function is expected.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

class ResolveBarcodeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ResolveBarcodeUseCase {
    /**
     * Resolution fails if the scope has been closed or has no definition for the type.
     */
    override fun invoke(): ResolveBarcodeUseCase = scope.get(ResolveBarcodeUseCase::class, qualifier, parameters)
}
