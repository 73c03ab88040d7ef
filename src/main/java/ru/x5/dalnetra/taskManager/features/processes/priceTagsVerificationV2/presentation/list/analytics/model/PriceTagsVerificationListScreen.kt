/*
 * Identifies the price-tags verification list as an analytics screen that always reports one fixed
 * name.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object PriceTagsVerificationListScreen : Screen() {
    override val name: String
        get() = "PRICE_TAGS_VERIFICATION_LIST"
}
