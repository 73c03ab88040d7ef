/*
 * Pure helpers for focusing a product after list changes. The version advances only when the list
 * differs, a pending PLU resolves to an id once that version is reached, and acknowledging clears
 * only the matching focus id.
 */
@file:JvmName("OldPriceTaskComponentKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

private const val KEY_SCAN_HARDWARE = "scanHardware"

fun findPendingFocusProductId(
    productIdByPlu: Map<String, String>,
    pendingFocusProductPlu: String?,
    productListVersion: Long,
    requiredProductListVersion: Long?,
): String? {
    // Example: with required 3 and current 2 the result is null. At 3 the PLU is looked up, giving
    // null if it is absent from the map.
    return if (
        requiredProductListVersion == null ||
        productListVersion < requiredProductListVersion ||
        pendingFocusProductPlu == null
    ) {
        null
    } else {
        productIdByPlu[pendingFocusProductPlu]
    }
}

fun acknowledgeFocusProduct(
    focusProductId: String?,
    acknowledgedProductId: String,
): String? {
    return if (focusProductId == acknowledgedProductId) {
        null
    } else {
        focusProductId
    }
}

fun <T> nextProductListVersion(
    currentVersion: Long,
    currentProductList: List<T>,
    updatedProductList: List<T>,
): Long {
    // Uses List equality, so a reorder of the same items also bumps the version.
    return if (currentProductList != updatedProductList) {
        currentVersion + 1
    } else {
        currentVersion
    }
}
