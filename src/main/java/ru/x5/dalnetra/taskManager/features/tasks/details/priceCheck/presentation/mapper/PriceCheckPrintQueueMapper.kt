/*
 * Builds the platform route for printing price tags from a map of item ids to copy counts. Each
 * map entry is matched by id against the UI items and turned into a platform tag. That tag gets
 * formatted stock and price, a translated status and the requested copy count. Entries whose id
 * matches no item are dropped, and the tags follow the map's iteration order rather than the order
 * of the item list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.platform.RootVerificationStatus
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckItem

/**
 * Each entry does a linear search of items, and on duplicate ids the first match wins. For
 * example, {"a"→2, "z"→1} with only item "a" yields a single tag with countCopy 2.
 */
internal fun Map<String, kotlin.Int>.toPriceTagsV2Route(
    externalId: String,
    items: List<UiPriceCheckItem>,
): PlatformRoute.PriceTagsV2 =
    PlatformRoute.PriceTagsV2(
        taskId = externalId,
        items =
            entries.mapNotNull { (itemId, countCopy) ->
                items.find { it.id == itemId }?.toPlatformPriceTagV2(countCopy)
            },
    )

internal fun UiPriceCheckItem.toPlatformPriceTagV2(countCopy: kotlin.Int): PlatformRoute.PriceTagV2 =
    PlatformRoute.PriceTagV2(
        id = id,
        name = name,
        plu = plu,
        status = status.toRootVerificationStatus(),
        stock = formatStock(measureUnit, stock),
        price = priceFormatter().format(priceNew),
        photoUrl = photoUrl,
        productUnit = measureUnit.code,
        // A task item carries no scan time.
        scanTime = "",
        isPromo = hasPromo,
        countCopy = countCopy,
    )

/**
 * Stock is narrowed from Double to Float before formatting. KG goes through the weight formatter,
 * while ST and UP both use the quantity formatter.
 */
private fun formatStock(unit: ProductUnit, stock: Double): String =
    when (unit) {
        ProductUnit.KG -> weightFormatter().format(stock.toFloat())
        ProductUnit.ST -> quantityFormatter().format(stock.toFloat())
        ProductUnit.UP -> quantityFormatter().format(stock.toFloat())
    }

/**
 * The when is exhaustive, so adding a status case fails compilation until it is mapped here.
 */
private fun PriceCheckItemStatus.toRootVerificationStatus(): RootVerificationStatus =
    when (this) {
        PriceCheckItemStatus.CORRECT_TAG -> RootVerificationStatus.CORRECT
        PriceCheckItemStatus.CHANGE_TAG -> RootVerificationStatus.PRINT_AND_REPLACE
        PriceCheckItemStatus.PRODUCT_WITHOUT_TAG -> RootVerificationStatus.PRINT
        PriceCheckItemStatus.PRINTED_TAG -> RootVerificationStatus.PRINTED
        PriceCheckItemStatus.NO_PRODUCT -> RootVerificationStatus.NO_PRODUCT
        // A tag still waiting to be scanned has no verification outcome yet, so it becomes
        // UNKNOWN.
        PriceCheckItemStatus.SCAN_TAG -> RootVerificationStatus.UNKNOWN
    }
