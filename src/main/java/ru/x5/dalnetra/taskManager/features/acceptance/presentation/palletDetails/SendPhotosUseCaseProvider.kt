/*
 * Function object that supplies SendPhotosUseCase by asking the captured Koin scope for it, with
 * the optional qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase

private class SendPhotosUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SendPhotosUseCase {
    override fun invoke(): SendPhotosUseCase {
        // The scope is queried on every call; no instance is held here.
        return scope.get(
            clazz = SendPhotosUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
