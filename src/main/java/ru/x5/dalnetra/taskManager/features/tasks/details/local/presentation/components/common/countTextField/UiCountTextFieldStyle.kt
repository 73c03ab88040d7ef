/*
 * Chooses between two count field layouts: product details or list item.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField

enum class UiCountTextFieldStyle {
    PRODUCT_DETAILS,
    LIST_ITEM
}
