/*
 * Analytics button identifier "SUPPORT_REQUEST_ATTACHMENT", used as the widget in a click event.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object SupportRequestAttachmentButton : Button() {
    override val name = "SUPPORT_REQUEST_ATTACHMENT"
}
