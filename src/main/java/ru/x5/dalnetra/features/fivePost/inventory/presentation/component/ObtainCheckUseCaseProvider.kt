package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainCheckUseCase

/**
 * Resolves an ObtainCheckUseCase from a Koin scope on demand, with the qualifier and parameter
 * supplier given at construction.
 */
internal class ObtainCheckUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> ObtainCheckUseCase {
    /**
     * The scope is queried again on each invocation rather than once up front.
     */
    override fun invoke(): ObtainCheckUseCase = scope.get(
        clazz = ObtainCheckUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
