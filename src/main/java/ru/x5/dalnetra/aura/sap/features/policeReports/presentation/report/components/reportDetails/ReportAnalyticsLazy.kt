/*
 * Defers getting ReportAnalytics from Koin until invoked, and picks the scope by whether the
 * component has its own. The result isn't stored, so repeated invokes resolve again and may give
 * new instances for factory definitions.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.ReportAnalytics

class ReportAnalyticsLazy(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ReportAnalytics {

    // Resolve from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): ReportAnalytics = if (component is KoinScopeComponent) {
        // Both branches pass the qualifier and parameters through unchanged, so only the scope
        // searched differs.
        component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
    }
}
