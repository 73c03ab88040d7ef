/*
 * Declares the support requests tab section that the screen's tab-open event reports.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal data object SupportRequestsTab : Section() {
    override val name: String = "RE_MAIN_SUPPORT_REQUESTS_TAB"
}
