/*
 * Fetches ReMainScreenAnalytics from Koin each time it is invoked, acting as a deferred provider
 * of the analytics object.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics.ReMainScreenAnalytics

// Берёт зависимость из scope компонента, если он есть, иначе из корневого scope
internal class ReMainScreenAnalyticsInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ReMainScreenAnalytics> {

    override operator fun invoke(): ReMainScreenAnalytics {
        // Qualifier and parameters are passed on as received, nulls included; with no caching
        // here, each invoke runs a new lookup and the instance returned follows the Koin
        // definition's kind.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get<ReMainScreenAnalytics>(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get<ReMainScreenAnalytics>(qualifier, parameters)
        }
    }
}
