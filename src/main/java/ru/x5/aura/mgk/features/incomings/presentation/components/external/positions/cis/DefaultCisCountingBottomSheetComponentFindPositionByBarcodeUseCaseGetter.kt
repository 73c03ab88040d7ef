/*
 * Turns a Koin scope lookup into a function type, so FindPositionByBarcodeUseCase is obtained only
 * when invoked, using the qualifier and parameter factory fixed at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.FindPositionByBarcodeUseCase

/**
 * Получает [FindPositionByBarcodeUseCase] из скоупа Koin при первом обращении.
 * */
internal class DefaultCisCountingBottomSheetComponentFindPositionByBarcodeUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FindPositionByBarcodeUseCase {

    /**
     * Nothing is cached here: each invoke delegates to scope.get, so the caller gets whatever that
     * scope's definition returns for this type.
     */
    override fun invoke(): FindPositionByBarcodeUseCase =
        scope.get(qualifier, parameters)
}
