/*
 * Analytics button identifier "RESOLUTION_ATTACHMENT", used as the widget in a click event.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object ResolutionAttachmentButton : Button() {
    override val name = "RESOLUTION_ATTACHMENT"
}
