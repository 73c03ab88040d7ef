/*
 * Defers resolving an AttachBagToCarUseCase from a Koin scope until this function value is
 * invoked, passing along the stored qualifier and parameters definition.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AttachBagToCarUseCase

private class AttachBagToCarUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AttachBagToCarUseCase {
    /**
     * Asks the scope again on every call instead of keeping the first result.
     */
    override fun invoke(): AttachBagToCarUseCase = 
        scope.get<AttachBagToCarUseCase>(qualifier, parameters)
}
