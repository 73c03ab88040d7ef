package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute

private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val MAX_NUMBER_PRICE_TAG = 1000

/** Keeps one tag per id; a tag seen several times carries the number of its copies. */
internal fun List<PlatformRoute.PriceTagV2>.deduplicateById(): List<PlatformRoute.PriceTagV2> =
    groupBy { it.id }.values.map {
        // Output follows each id's first appearance, and that first tag supplies every field; ids
        // a, b, a give a with count 2, then b.
        val priceTag = it.first()

        // A tag seen once is returned unchanged.
        if (it.size > 1) {
            priceTag.copyPlatformTagV2(it.size)
        } else priceTag
    }

private fun PlatformRoute.PriceTagV2.copyPlatformTagV2(countCopy: Int): PlatformRoute.PriceTagV2 =
    PlatformRoute.PriceTagV2(
        id,
        name,
        plu,
        status,
        stock,
        price,
        photoUrl,
        productUnit,
        scanTime,
        isPromo,
        countCopy
    )
