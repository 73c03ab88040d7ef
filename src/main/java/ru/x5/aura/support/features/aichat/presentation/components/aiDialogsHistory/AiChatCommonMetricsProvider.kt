/*
 * Acts as a deferred getter for AiChatCommonMetrics: invoking it runs a Koin lookup with the
 * stored qualifier and parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics

internal class AiChatCommonMetricsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AiChatCommonMetrics {
    override fun invoke(): AiChatCommonMetrics =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
