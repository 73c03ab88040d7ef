/*
 * Defines the item expand options as enum constants, each carrying a camel-case string key in
 * `type`. The keys come from the private constants declared below the enum, one per constant, so
 * the enum and its keys stay together in this file.
 */
package ru.x5.mrm.gk.model.item

/**
 * ItemExpand type.
 *
 * @property type Type.
 */

enum class ItemExpandType(val type: String) {

    /**
     * `ITEM_IDS.type` is "itemIds"; each constant's key is its name in camel case.
     */
    ITEM_IDS(EXPAND_TYPE_ITEM_IDS),

    NEXT_INCOMING(EXPAND_TYPE_NEXT_INCOMING),

    LABEL_PRINTING_ALLOWED(EXPAND_TYPE_LABEL_PRINTING_ALLOWED),

    ASSORTMENT_PRINTING_ALLOWED(EXPAND_TYPE_ASSORTMENT_PRINTING_ALLOWED),

    PRICE_TAG_PRINTING_ALLOWED(EXPAND_TYPE_PRICE_TAG_PRINTING_ALLOWED),

    THIRTY_DAYS_AVG_SALES(EXPAND_TYPE_THIRTY_DAYS_AVG_SALES),

    CREATE_MARKDOWN_ALLOWED(EXPAND_TYPE_CREATE_MARKDOWN_ALLOWED),

    THIRTY_DAYS_SUM_WRITE_OFF(EXPAND_TYPE_THIRTY_DAYS_SUM_WRITE_OFF),

    ITEM_ALLOWED_FOR_SALE(EXPAND_TYPE_ITEM_ALLOWED_FOR_SALE),

    /**
     * The argument is wrapped over lines only for length; its key is
     * "createMarkableMarkdownWithoutDatamatrix".
     */
    CREATE_MARKABLE_MARKDOWN_WITHOUT_DATAMATRIX(
        EXPAND_TYPE_CREATE_MARKABLE_MARKDOWN_WITHOUT_DATAMATRIX,
    ),
}

/**
 * These top-level constants are private to this file, so other code reads the keys only through
 * `type`. Being `const`, they are compile-time values, which is why the enum above can use them
 * before they are declared.
 */
private const val EXPAND_TYPE_ITEM_IDS: String = "itemIds"

private const val EXPAND_TYPE_NEXT_INCOMING: String = "nextIncoming"

private const val EXPAND_TYPE_LABEL_PRINTING_ALLOWED: String = "labelPrintingAllowed"

private const val EXPAND_TYPE_ASSORTMENT_PRINTING_ALLOWED: String = "assortmentPrintingAllowed"

private const val EXPAND_TYPE_PRICE_TAG_PRINTING_ALLOWED: String = "priceTagPrintingAllowed"

private const val EXPAND_TYPE_THIRTY_DAYS_AVG_SALES: String = "thirtyDaysAvgSales"

private const val EXPAND_TYPE_CREATE_MARKDOWN_ALLOWED: String = "createMarkdownAllowed"

private const val EXPAND_TYPE_THIRTY_DAYS_SUM_WRITE_OFF: String = "thirtyDaysSumWriteOff"

private const val EXPAND_TYPE_ITEM_ALLOWED_FOR_SALE: String = "itemAllowedForSale"

private const val EXPAND_TYPE_CREATE_MARKABLE_MARKDOWN_WITHOUT_DATAMATRIX: String =
    "createMarkableMarkdownWithoutDatamatrix"
