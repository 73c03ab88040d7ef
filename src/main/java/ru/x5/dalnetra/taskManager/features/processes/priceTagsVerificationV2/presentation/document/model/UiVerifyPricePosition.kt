/*
 * Holds one position as shown in the verification document, with price and stock already turned
 * into text and a status of its own that the mapper derives from the domain status and stock.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiVerifyPricePosition(
    val id: String,
    val name: String,
    val plu: String,
    val price: String,
    val stock: String?,
    val productUnit: ProductUnit?,
    val status: VerificationStatus,
    val printed: Boolean,
    val photoUrl: String? = null,
    val countCopy: Int = 1
) {
    /**
     * The mapper produces all of these except PRINTED.
     */
    enum class VerificationStatus {
        CORRECT,
        PRINT,
        PRINT_AND_REPLACE,
        PRINTED,
        NO_PRODUCT,
        UNKNOWN
    }
}
