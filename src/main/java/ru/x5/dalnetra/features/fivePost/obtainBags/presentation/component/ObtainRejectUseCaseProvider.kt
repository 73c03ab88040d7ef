/*
 * Provides ObtainRejectUseCase on demand: construction only captures a Koin scope, qualifier and
 * parameters, and invoke performs the actual lookup in that scope.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainRejectUseCase

@PublishedApi
internal class ObtainRejectUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ObtainRejectUseCase> {

    /**
     * Fails with a Koin exception when the scope has no matching definition; null qualifier or
     * parameters mean a plain lookup.
     */
    override fun invoke(): ObtainRejectUseCase = scope.get(
        clazz = ObtainRejectUseCase::class,
        qualifier = this@ObtainRejectUseCaseProvider.qualifier,
        parameters = this@ObtainRejectUseCaseProvider.parameters,
    )

}
