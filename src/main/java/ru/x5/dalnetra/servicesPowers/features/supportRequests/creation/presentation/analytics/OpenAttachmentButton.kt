/*
 * Button identifier named OPEN_ATTACHMENT, which openAttachmentClick reports as the clicked
 * widget.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object OpenAttachmentButton : Button() {

    override val name = "OPEN_ATTACHMENT"
}
