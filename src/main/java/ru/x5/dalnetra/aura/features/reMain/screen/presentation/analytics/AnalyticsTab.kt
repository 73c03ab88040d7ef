/*
 * Declares the analytics tab section that screen tab-open events report.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal data object AnalyticsTab : Section() {
    override val name: String = "RE_MAIN_ANALYTICS_TAB"
}
