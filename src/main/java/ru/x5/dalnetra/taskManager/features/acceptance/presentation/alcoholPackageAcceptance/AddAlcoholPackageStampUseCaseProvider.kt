/*
 * Wraps a Koin lookup of AddAlcoholPackageStampUseCase in a no-argument function, so callers can
 * hold it and resolve the use case only when needed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.AddAlcoholPackageStampUseCase

internal class AddAlcoholPackageStampUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddAlcoholPackageStampUseCase? {
    /**
     * Queries the scope on every call without caching, so whether an instance is shared depends on
     * how the definition is declared.
     */
    override fun invoke(): AddAlcoholPackageStampUseCase? =
        scope.get(AddAlcoholPackageStampUseCase::class, qualifier, parameters)
}
