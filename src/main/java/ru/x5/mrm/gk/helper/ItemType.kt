/*
 * Categories that ItemTypeHelper.define assigns to an item from its check data.
 */
package ru.x5.mrm.gk.helper

enum class ItemType {
    PRODUCT,
    PRICE_TAG,
    UNKNOWN,
}
