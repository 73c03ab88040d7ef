/*
 * Holds no properties; each constant only tags which style variant applies.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

/**
 * Стили для UiCountTextField
 *
 */
enum class UiCountTextFieldStyle {
    PRODUCT_DETAILS,
    LIST_ITEM
}
