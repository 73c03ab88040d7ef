/*
 * Identifies the price tag verification scanner screen to analytics through one fixed name string.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object PriceTagsVerificationScannerScreen: Screen() {
    override val name: String
        get() = "PRICE_TAGS_VERIFICATION_SCANNER"
}
