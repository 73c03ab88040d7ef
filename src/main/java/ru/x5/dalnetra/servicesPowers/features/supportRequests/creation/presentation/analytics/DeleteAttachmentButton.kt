/*
 * Button identifier named DELETE_ATTACHMENT, which deleteAttachmentClick reports as the clicked
 * widget.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object DeleteAttachmentButton : Button() {

    override val name = "DELETE_ATTACHMENT"
}
