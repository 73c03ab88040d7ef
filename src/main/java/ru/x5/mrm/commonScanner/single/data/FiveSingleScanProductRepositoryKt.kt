/*
 * Fixed list of field names that FiveSingleScanProductRepository passes with every getItem call.
 * JvmName sets the generated JVM class name to FiveSingleScanProductRepositoryKt instead of the
 * name derived from the file.
 */
@file:JvmName("FiveSingleScanProductRepositoryKt")

package ru.x5.mrm.commonScanner.single.data

internal val GET_PRICE_CHECK_TO_GET_ITEM_FIVE_EXPAND: List<String> = listOf(
    "assortmentPrintingAllowed",
    "createMarkableMarkdownWithoutDatamatrix",
    "createMarkdownAllowed",
    "defaultLayoutForMobilePrinter",
    "itemAllowedForSale",
    "itemIds",
    "labelPrintingAllowed",
    "nextIncoming",
    "priceTagPrintingAllowed",
    "layoutsForMobilePrinter",
    "thirtyDaysAvgSales",
    "thirtyDaysSumWriteOff",
    "markdownPrice",
    "promo",
    "customerChoice",
    "hasLocations",
    "lastIncoming",
)
