/*
 * Packages a deferred Koin lookup of GetAlcoholPackageBarcodeTypeUseCase as a no-argument function
 * bound to one scope, qualifier and parameter supplier.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.GetAlcoholPackageBarcodeTypeUseCase

internal class GetAlcoholPackageBarcodeTypeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetAlcoholPackageBarcodeTypeUseCase? {
    /**
     * Resolution runs anew on each invoke, so the scope must still be open whenever the function
     * is called, not just when it is built.
     */
    override fun invoke(): GetAlcoholPackageBarcodeTypeUseCase? =
        scope.get(GetAlcoholPackageBarcodeTypeUseCase::class, qualifier, parameters)
}
