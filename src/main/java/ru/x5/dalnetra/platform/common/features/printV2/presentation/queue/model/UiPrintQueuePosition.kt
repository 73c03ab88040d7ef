/*
 * Holds one print queue row as display-ready data: price, stock and scanTime stay strings, while
 * layout and photo default to null and selection to unchecked.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiPrintQueuePosition(
    val id: String,
    val name: String,
    val plu: String,
    val price: String,
    val stock: String?,
    val productUnit: ProductUnit?,
    val status: VerificationStatus,
    val scanTime: String,
    val copyCount: Int,
    val layoutCode: String? = null,
    val layoutName: String? = null,
    val photoUrl: String? = null,
    val checked: Boolean = false,
) {
    /**
     * Mirrors RootVerificationStatus entry by entry and is filled by the mapper's toUi.
     */
    enum class VerificationStatus {
        CORRECT,
        PRINT,
        PRINT_AND_REPLACE,
        PRINTED,
        NO_PRODUCT,
        UNKNOWN,
    }
}
