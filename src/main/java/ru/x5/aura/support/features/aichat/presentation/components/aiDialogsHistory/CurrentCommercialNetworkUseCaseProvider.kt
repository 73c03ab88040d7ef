/*
 * Resolves GetCurrentCommercialNetworkUseCase through Koin when invoked, so callers can hold a
 * function instead of the use case itself.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentCommercialNetworkUseCase

internal class CurrentCommercialNetworkUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetCurrentCommercialNetworkUseCase {
    override fun invoke(): GetCurrentCommercialNetworkUseCase =
        if (component is KoinScopeComponent) {
            // Resolution goes to the component's own scope when it has one. Otherwise it uses the
            // root scope, which needs the internal-API opt-in declared at the top.
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
