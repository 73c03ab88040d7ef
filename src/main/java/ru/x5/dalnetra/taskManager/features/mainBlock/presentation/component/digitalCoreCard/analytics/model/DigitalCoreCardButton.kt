/*
 * Defines the card's two button targets for click events, Ready and Retry, each reporting its own
 * fixed name.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class DigitalCoreCardButton : Button() {

    data object Ready : DigitalCoreCardButton() {
        override val name: String = "READY"
    }

    data object Retry : DigitalCoreCardButton() {
        override val name: String = "RETRY"
    }
}
