/*
 * Wraps a lazy Koin lookup of GetDeliveryInfoUseCase in a given scope as a no-argument function.
 * The qualifier and parameters are captured once when the provider is built.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetDeliveryInfoUseCase

internal class GetDeliveryInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetDeliveryInfoUseCase {
    override fun invoke(): GetDeliveryInfoUseCase {
        // The lookup runs on every invoke, so instance reuse follows the scope's definition for
        // this type.
        return scope.get<GetDeliveryInfoUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
