/*
 * Wraps a Koin scope lookup in a no-argument function, so its owner can obtain AddCisUseCase when
 * it needs it rather than at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddCisUseCase

/**
 * Получает [AddCisUseCase] из скоупа Koin при первом обращении.
 * */
internal class DefaultCisCountingBottomSheetComponentAddCisUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AddCisUseCase {

    /**
     * Every call asks the scope again with the same qualifier and parameter factory; no instance
     * is kept here.
     */
    override fun invoke(): AddCisUseCase =
        scope.get(qualifier, parameters)
}
