/*
 * Wraps a Koin lookup of ValidateAlcoholPackageStampUseCase in a no-argument function, so the use
 * case is resolved from the stored scope only when called.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.ValidateAlcoholPackageStampUseCase

internal class ValidateAlcoholPackageStampUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ValidateAlcoholPackageStampUseCase? {
    /**
     * Resolution happens on every call rather than once, so the captured scope must remain open
     * for as long as this function is kept.
     */
    override fun invoke(): ValidateAlcoholPackageStampUseCase? =
        scope.get(ValidateAlcoholPackageStampUseCase::class, qualifier, parameters)
}
