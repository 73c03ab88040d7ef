/*
 * Defers a Koin lookup of SubscribeAlcoholPackageUseCase behind a no-argument function, keeping
 * the scope, qualifier and parameter supplier until the caller invokes it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.SubscribeAlcoholPackageUseCase

internal class SubscribeAlcoholPackageUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeAlcoholPackageUseCase? {
    /**
     * Each invocation repeats the scope lookup; a null qualifier selects the unnamed definition
     * and the parameters lambda is forwarded unevaluated.
     */
    override fun invoke(): SubscribeAlcoholPackageUseCase? =
        scope.get(SubscribeAlcoholPackageUseCase::class, qualifier, parameters)
}
