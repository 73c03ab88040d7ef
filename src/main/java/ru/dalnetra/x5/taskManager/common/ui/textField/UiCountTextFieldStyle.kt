/*
 * Two layout variants for the count field: product details or list item.
 */
package ru.dalnetra.x5.taskManager.common.ui.textField

enum class UiCountTextFieldStyle {
    PRODUCT_DETAILS, LIST_ITEM
}
