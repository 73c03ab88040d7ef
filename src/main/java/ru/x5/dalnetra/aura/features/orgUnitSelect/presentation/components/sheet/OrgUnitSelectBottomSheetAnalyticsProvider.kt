/*
 * Resolves OrgUnitSelectBottomSheetAnalytics from Koin each time it is invoked. A scope component
 * supplies its own scope, while any other component falls back to the root scope. The optional
 * qualifier and parameters are forwarded as given.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics.OrgUnitSelectBottomSheetAnalytics

internal class OrgUnitSelectBottomSheetAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    () -> Any? {
    /**
     * Nothing is cached here. Whether repeated calls return one instance depends on how the
     * definition is registered.
     */
    override fun invoke() = if (component is KoinScopeComponent) {
        component.scope.get<OrgUnitSelectBottomSheetAnalytics>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<OrgUnitSelectBottomSheetAnalytics>(qualifier, parameters)
    }
}
