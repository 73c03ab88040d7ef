/*
 * Function object that looks up GetProductFromGkUseCase through Koin on every call rather than
 * once, forwarding the optional qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase

private class GetProductFromGkUseCaseProvider(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> GetProductFromGkUseCase {
    override operator fun invoke(): GetProductFromGkUseCase {
        // The lookup scope is the component's own when it implements KoinScopeComponent, else the
        // Koin root scope, which needs the opted-in internal API.
        return if (thisInject is KoinScopeComponent) {
            thisInject.scope
        } else {
            thisInject.getKoin().scopeRegistry.rootScope
        }.get(qualifier, parameters)
    }
}
