/*
 * Integer ids 0 to 2 for the three check list row kinds, with no reverse lookup from an id.
 */
package ru.x5.mrm.top.ui.main.model

private const val PRODUCT_ID = 0
private const val PRODUCT_SCAN_ID = 1
private const val PRICE_TAG_ID = 2

enum class TopProductCheckListItemType(val id: Int) {
    PRODUCT(PRODUCT_ID),
    PRODUCT_SCAN(PRODUCT_SCAN_ID),
    PRICE_TAG(PRICE_TAG_ID)
}
