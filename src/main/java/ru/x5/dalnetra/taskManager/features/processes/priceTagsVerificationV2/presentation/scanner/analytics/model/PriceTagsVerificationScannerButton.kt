/*
 * Lists the scanner screen's buttons for click analytics. Each object fixes the name string its
 * button reports as, and the sealed hierarchy limits click events to these three buttons.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class PriceTagsVerificationScannerButton: Button() {
    data object Search: PriceTagsVerificationScannerButton() {
        override val name: String
            get() = "SEARCH"
    }

    data object Complete: PriceTagsVerificationScannerButton() {
        override val name: String
            get() = "COMPLETE"
    }

    data object PrinterSettings: PriceTagsVerificationScannerButton() {
        override val name: String
            get() = "PRINTER_SETTINGS"
    }
}
