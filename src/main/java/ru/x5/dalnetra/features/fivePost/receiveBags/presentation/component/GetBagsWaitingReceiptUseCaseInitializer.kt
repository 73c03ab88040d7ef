/*
 * Defers getting GetBagsWaitingReceiptUseCase from a Koin scope until this object is invoked. Each
 * invocation calls scope.get again with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetBagsWaitingReceiptUseCase

/**
 * A null qualifier or parameters value is passed to scope.get unchanged.
 */
internal class GetBagsWaitingReceiptUseCaseInitializer(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetBagsWaitingReceiptUseCase {
    override fun invoke(): GetBagsWaitingReceiptUseCase {
        return scope.get(
            clazz = GetBagsWaitingReceiptUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
