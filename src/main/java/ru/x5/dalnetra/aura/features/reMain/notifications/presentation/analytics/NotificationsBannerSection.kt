/*
 * Analytics section named RE_MAIN_NOTIFICATIONS_BANNER, attached to every banner event that
 * NotificationsBannerAnalytics sends.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal data object NotificationsBannerSection : Section() {
    override val name: String = "RE_MAIN_NOTIFICATIONS_BANNER"
}
