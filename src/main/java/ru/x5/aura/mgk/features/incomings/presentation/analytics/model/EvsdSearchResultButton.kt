/*
 * Declares the single search-result button for analytics, whose reported name is
 * SEND_SELECTED_EVSD.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class EvsdSearchResultButton : Button() {

    data object SendSelectedEvsd : EvsdSearchResultButton() {
        override val name: String
            get() = "SEND_SELECTED_EVSD"
    }
}
