/*
 * Defines the SEND_COMMENT button identifier reported in comment-screen click events.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object SendCommentButton : Button() {
    override val name: String = "SEND_COMMENT"
}
