/*
 * Wraps Koin retrieval of ReadTaskAttachmentsAnalytics in a function object; the component,
 * qualifier and parameters are captured once and reused per call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskAttachmentsAnalytics

class InjectReadTaskAttachmentsAnalytics(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> ReadTaskAttachmentsAnalytics) {
    /**
     * Non-scoped components have no scope property, so resolution goes through the root scope of
     * the component's Koin instance.
     */
    override fun invoke(): ReadTaskAttachmentsAnalytics = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
