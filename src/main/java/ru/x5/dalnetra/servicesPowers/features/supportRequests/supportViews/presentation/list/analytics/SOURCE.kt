/*
 * Identifies the support requests list screen as the analytics source of its lifecycle and click
 * events.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Список "Мои обращения"
 */
internal data object SOURCE : Screen() {
    override val name: String = "SUPPORT_REQUESTS_LIST"
}
