package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainRejectUseCase

/**
 * Resolves an ObtainRejectUseCase from a Koin scope when invoked, forwarding the stored optional
 * qualifier and parameter supplier.
 */
internal class ObtainRejectUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> ObtainRejectUseCase {
    /**
     * Each invocation repeats the lookup, so the scope must still be open when this is called.
     */
    override fun invoke(): ObtainRejectUseCase = scope.get(
        clazz = ObtainRejectUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
