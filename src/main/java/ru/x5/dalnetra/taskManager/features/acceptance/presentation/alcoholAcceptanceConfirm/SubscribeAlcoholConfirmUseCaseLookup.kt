/*
 * Deferred resolver that gets a SubscribeAlcoholConfirmUseCase from the held Koin scope whenever
 * it is invoked, passing along the stored qualifier and parameter factory, and returns it as Any.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.SubscribeAlcoholConfirmUseCase

public class SubscribeAlcoholConfirmUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): () -> Any {
    /**
     * Nothing is cached here; a fresh lookup runs on each invocation, so the scope must still be
     * open when this is called.
     */
    override fun invoke(): Any = scope.get<SubscribeAlcoholConfirmUseCase>(
        qualifier = qualifier,
        parameters = parameters,
    )
}
