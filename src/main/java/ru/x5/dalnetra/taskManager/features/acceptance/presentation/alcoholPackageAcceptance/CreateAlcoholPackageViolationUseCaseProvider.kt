/*
 * Turns a Koin lookup of CreateAlcoholPackageViolationUseCase into a no-argument function,
 * deferring resolution from construction until the moment the function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.CreateAlcoholPackageViolationUseCase

internal class CreateAlcoholPackageViolationUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CreateAlcoholPackageViolationUseCase? {
    /**
     * Each call goes back to the scope; the parameters lambda is handed over unevaluated, and a
     * null qualifier selects the unnamed definition.
     */
    override fun invoke(): CreateAlcoholPackageViolationUseCase? =
        scope.get(CreateAlcoholPackageViolationUseCase::class, qualifier, parameters)
}
