/*
 * Resolves VerifyAndCreatePositionUseCase from a Koin scope on each invocation, forwarding an
 * optional qualifier and an optional deferred parameters supplier.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerifyAndCreatePositionUseCase

private class VerifyAndCreatePositionUseCaseInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> VerifyAndCreatePositionUseCase {
    override fun invoke(): VerifyAndCreatePositionUseCase {
        // The parameters lambda is handed over unevaluated, leaving Koin to invoke it during
        // resolution.
        return scope.get(
            clazz = VerifyAndCreatePositionUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
