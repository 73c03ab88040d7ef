/*
 * Defines the closed set of buttons whose clicks the document analytics reports. Each singleton
 * overrides name with a constant string.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed, so the click methods can pass only these three buttons, each with its own name.
 */
sealed class PriceTagsVerificationDocumentButton : Button() {
    data object PrintQueue : PriceTagsVerificationDocumentButton() {
        override val name = "PRINT_QUEUE"
    }

    data object Scanner : PriceTagsVerificationDocumentButton() {
        override val name = "SCANNER"
    }

    data object AddToQueue : PriceTagsVerificationDocumentButton() {
        override val name = "ADD_TO_QUEUE"
    }
}
