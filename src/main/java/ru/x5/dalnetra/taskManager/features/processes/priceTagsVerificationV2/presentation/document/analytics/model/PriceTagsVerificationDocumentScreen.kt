/*
 * Identifies the price tag verification document screen in analytics by a constant name.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object PriceTagsVerificationDocumentScreen : Screen() {
    override val name = "PRICE_TAGS_VERIFICATION_DOCUMENT"
}
