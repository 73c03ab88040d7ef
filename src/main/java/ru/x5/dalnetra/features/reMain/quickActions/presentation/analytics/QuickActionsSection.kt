/*
 * Section object RE_MAIN_QUICK_ACTIONS, used by QuickActionsAnalytics as fragment and lifecycle
 * source.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal data object QuickActionsSection : Section() {
    override val name: String = "RE_MAIN_QUICK_ACTIONS"
}
