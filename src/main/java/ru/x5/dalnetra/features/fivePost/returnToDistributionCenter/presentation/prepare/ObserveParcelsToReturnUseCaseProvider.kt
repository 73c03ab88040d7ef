/*
 * A function-typed factory that looks up ObserveParcelsToReturnUseCase in the given Koin scope
 * whenever it is invoked, so resolution waits until the use case is needed.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveParcelsToReturnUseCase

internal class ObserveParcelsToReturnUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ObserveParcelsToReturnUseCase {

    /**
     * Each lookup uses the same optional qualifier and parameters given at construction.
     */
    override fun invoke(): ObserveParcelsToReturnUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
