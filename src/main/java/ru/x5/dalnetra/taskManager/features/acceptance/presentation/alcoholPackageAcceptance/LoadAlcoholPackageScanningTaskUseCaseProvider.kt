/*
 * Exposes LoadAlcoholPackageScanningTaskUseCase as a no-argument function that resolves it from
 * the stored Koin scope, using the stored qualifier and parameters, at call time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.LoadAlcoholPackageScanningTaskUseCase

internal class LoadAlcoholPackageScanningTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadAlcoholPackageScanningTaskUseCase? {
    /**
     * Nothing is cached here; repeated calls repeat the lookup, and the parameters lambda is
     * passed through for Koin to call if the definition needs it.
     */
    override fun invoke(): LoadAlcoholPackageScanningTaskUseCase? =
        scope.get(LoadAlcoholPackageScanningTaskUseCase::class, qualifier, parameters)
}
