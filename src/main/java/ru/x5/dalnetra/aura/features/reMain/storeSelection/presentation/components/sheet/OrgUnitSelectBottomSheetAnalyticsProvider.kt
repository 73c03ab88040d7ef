/*
 * Lets callers obtain OrgUnitSelectBottomSheetAnalytics lazily by invoking this object, with the
 * lookup made in Koin using the stored qualifier and parameter factory.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics.OrgUnitSelectBottomSheetAnalytics

/**
 * Получает [OrgUnitSelectBottomSheetAnalytics] из скоупа компонента, а если его нет — из корневого скоупа Koin.
 */
internal class OrgUnitSelectBottomSheetAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> OrgUnitSelectBottomSheetAnalytics {
    /**
     * The lookup runs again on every call. A component that carries its own scope is searched
     * there, and any other component is served from the root scope.
     */
    override fun invoke(): OrgUnitSelectBottomSheetAnalytics =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
