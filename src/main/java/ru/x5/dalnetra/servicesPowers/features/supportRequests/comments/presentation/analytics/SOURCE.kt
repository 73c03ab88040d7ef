/*
 * Names the comments screen, used as lifecycle source and click-event fragment.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object SOURCE : Screen() {
    override val name: String = "SUPPORT_REQUEST_COMMENTS"
}
