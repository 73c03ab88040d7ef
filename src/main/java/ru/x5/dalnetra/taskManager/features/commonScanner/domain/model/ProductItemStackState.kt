package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

/**
 * Each code string pairs with the id after it; keep the three ids distinct.
 */
private const val MARKDOWN_CODE = "markdown"
private const val MARKDOWN_ID = 1
private const val NORMAL_CODE = "normal"
private const val NORMAL_ID = 2
private const val WRITE_OFF_CODE = "write_off"
private const val WRITE_OFF_ID = 0

/**
 * The state of a stack of a product's items: for markdown, as usual, or for write-off. The code is
 * the one the backend gives and takes; the id is the local one.
 */
enum class ProductItemStackState(val code: String, val id: Int) {
    MARKDOWN(MARKDOWN_CODE, MARKDOWN_ID),
    NORMAL(NORMAL_CODE, NORMAL_ID),
    WRITE_OFF(WRITE_OFF_CODE, WRITE_OFF_ID),
}
