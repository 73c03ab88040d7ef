/*
 * Analytics screen identifier "SUPPORT_REQUEST_DETAILS", used as the source and fragment of
 * events.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object SOURCE : Screen() {
    override val name = "SUPPORT_REQUEST_DETAILS"
}
