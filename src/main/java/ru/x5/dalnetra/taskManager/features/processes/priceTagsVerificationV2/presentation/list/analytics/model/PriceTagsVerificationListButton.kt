/*
 * Names the two analytics buttons of the price-tags verification list, each mapped to a fixed
 * event string.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class PriceTagsVerificationListButton : Button() {
    /**
     * The when covers every sealed subtype, so each new object needs its own branch here.
     */
    override val name get() = when(this) {
        CreateDocument -> "CREATE_DOCUMENT"
        DocumentClick -> "DOCUMENT_CLICK"
    }

    data object CreateDocument : PriceTagsVerificationListButton()
    data object DocumentClick : PriceTagsVerificationListButton()
}
