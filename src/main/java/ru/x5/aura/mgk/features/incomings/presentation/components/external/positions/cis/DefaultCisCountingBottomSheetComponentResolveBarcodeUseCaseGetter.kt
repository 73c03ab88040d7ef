/*
 * Presents a Koin scope lookup as a plain function, so ResolveBarcodeUseCase is obtained on demand
 * from the captured scope, qualifier and parameter factory.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

/**
 * Получает [ResolveBarcodeUseCase] из скоупа Koin при первом обращении.
 * */
internal class DefaultCisCountingBottomSheetComponentResolveBarcodeUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ResolveBarcodeUseCase {

    /**
     * No result is stored; calling this twice performs two scope.get lookups with identical
     * arguments.
     */
    override fun invoke(): ResolveBarcodeUseCase =
        scope.get(qualifier, parameters)
}
