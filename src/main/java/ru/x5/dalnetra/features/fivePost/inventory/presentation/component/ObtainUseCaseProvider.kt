package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainUseCase

/**
 * Resolves an ObtainUseCase from a Koin scope on each invocation, using the optional qualifier and
 * parameter supplier it was built with.
 */
internal class ObtainUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> ObtainUseCase {
    /**
     * No instance is held, so every call goes back to the scope.
     */
    override fun invoke(): ObtainUseCase = scope.get(
        clazz = ObtainUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
