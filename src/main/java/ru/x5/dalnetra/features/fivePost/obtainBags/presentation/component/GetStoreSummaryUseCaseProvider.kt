/*
 * Function object that resolves GetStoreSummaryUseCase from the given Koin scope on every
 * invocation, passing the optional qualifier and parameters through and returning the result
 * untyped as Any?.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetStoreSummaryUseCase

private class GetStoreSummaryUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {

    override fun invoke(): Any? = scope.get<GetStoreSummaryUseCase>(qualifier, parameters)
}
