/*
 * Turns a Koin lookup of BagLostCheckUseCase into a no-argument function that can be held and
 * called later.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.BagLostCheckUseCase

internal class BagLostCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<BagLostCheckUseCase> {
    /**
     * Resolves on each call, not at construction; a null qualifier or parameters value goes to
     * Koin as is.
     */
    override fun invoke(): BagLostCheckUseCase =
        scope.get(BagLostCheckUseCase::class, qualifier, parameters)
}
