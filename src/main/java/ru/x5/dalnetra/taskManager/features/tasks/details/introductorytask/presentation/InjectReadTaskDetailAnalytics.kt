/*
 * Provides ReadTaskDetailAnalytics through a function object that asks Koin for the instance on
 * every invoke.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskDetailAnalytics

class InjectReadTaskDetailAnalytics(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> ReadTaskDetailAnalytics) {
    /**
     * With null parameters no definition parameters are passed; scoped components query their own
     * scope, others the root scope.
     */
    override fun invoke(): ReadTaskDetailAnalytics = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
