/*
 * Immutable state of the markdown detail screen; price bounds default to 0 and Float.MAX_VALUE,
 * and null or false error fields mean no error.
 */
package ru.x5.mrm.markdown.ui.detail.model

import java.time.LocalDate

data class MarkdownDetailUIState(
    val product: UiMarkdownTypedProduct? = null,
    val isExpirationDateVisible: Boolean = false,
    val minMarkdownPrice: Float = 0f,
    val maxMarkdownPrice: Float = Float.MAX_VALUE,
    val priceError: MarkdownPriceErrorType? = null,
    val quantityError: Boolean = false,
    val expirationDate: LocalDate? = null,
    val expirationDateError: Boolean = false
)
