/*
 * Tells which markdown price bound was broken: below minimum or above maximum.
 */
package ru.x5.mrm.markdown.ui.detail.model

enum class MarkdownPriceErrorType {
    LESS_MIN_PRICE, MORE_MAX_PRICE
}
