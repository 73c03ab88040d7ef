/*
 * Defines the expand field names sent with the item fetch in the single-scan repository.
 */
@file:JvmName("FiveSingleScanProductRepositoryKt")

package ru.x5.dalnetra.taskManager.features.commonScanner.data.repository

/**
 * Every getProduct call sends this same list, so editing it changes all of those requests.
 */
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
    "lastIncoming"
)
