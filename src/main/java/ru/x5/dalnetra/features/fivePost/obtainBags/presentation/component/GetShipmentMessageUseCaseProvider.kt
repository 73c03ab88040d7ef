/*
 * Wraps a Koin scope, optional qualifier and optional parameters into a Function0, so callers
 * obtain GetShipmentMessageUseCase by calling the provider rather than resolving it themselves.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShipmentMessageUseCase

@PublishedApi
internal class GetShipmentMessageUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GetShipmentMessageUseCase> {

    /**
     * The labeled this points at this provider's stored fields; resolution happens here on each
     * call, never at construction.
     */
    override fun invoke(): GetShipmentMessageUseCase = scope.get(
        clazz = GetShipmentMessageUseCase::class,
        qualifier = this@GetShipmentMessageUseCaseProvider.qualifier,
        parameters = this@GetShipmentMessageUseCaseProvider.parameters,
    )

}
