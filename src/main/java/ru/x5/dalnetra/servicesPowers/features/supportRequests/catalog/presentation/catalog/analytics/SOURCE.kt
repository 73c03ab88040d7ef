/*
 * Identifies the support requests catalog screen as SUPPORT_REQUESTS_CATALOG for analytics events.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object SOURCE : Screen() {
    override val name: String = "SUPPORT_REQUESTS_CATALOG"
}
