/*
 * Defines the OPEN_ATTACHMENT button identifier reported in comment-screen click events.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object OpenAttachmentButton : Button() {
    override val name: String = "OPEN_ATTACHMENT"
}
