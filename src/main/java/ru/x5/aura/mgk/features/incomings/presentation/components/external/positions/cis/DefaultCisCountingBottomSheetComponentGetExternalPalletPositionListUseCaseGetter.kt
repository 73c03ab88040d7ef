/*
 * Exposes a Koin scope lookup as a no-argument function, so GetExternalPalletPositionListUseCase
 * is resolved only when invoked, with the qualifier and optional parameter factory captured at
 * construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase

/**
 * Получает [GetExternalPalletPositionListUseCase] из скоупа Koin при первом обращении.
 * */
internal class DefaultCisCountingBottomSheetComponentGetExternalPalletPositionListUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetExternalPalletPositionListUseCase {

    /**
     * Each invocation resolves anew from the scope; a null qualifier or null parameters are passed
     * through to scope.get unchanged.
     */
    override fun invoke(): GetExternalPalletPositionListUseCase =
        scope.get(qualifier, parameters)
}
