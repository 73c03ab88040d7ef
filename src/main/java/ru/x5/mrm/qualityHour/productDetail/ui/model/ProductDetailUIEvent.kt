/*
 * Closed set of user actions on the product detail screen. Actions without data are singleton
 * objects, and actions with data are classes. Every action on an existing stack carries that
 * stack's stackId. A when over this type must handle every subclass.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ShelfLife

sealed class ProductDetailUIEvent {
    class Init(
        val productId: String,
    ) : ProductDetailUIEvent()

    object BackClick : ProductDetailUIEvent()

    class TabSelect(
        val currentTab: ProductDetailTab,
    ) : ProductDetailUIEvent()

    /**
     * shelfLife may be null, so a new stack can arrive with only an expiration date.
     */
    class StackAdd(
        val expirationDate: LocalDateTime,
        val shelfLife: ShelfLife?,
    ) : ProductDetailUIEvent()

    object StackAddClick : ProductDetailUIEvent()

    object HighlightEnd : ProductDetailUIEvent()

    class StackDeleteClick(
        val stackId: String,
    ) : ProductDetailUIEvent()

    class StackExpirationDateClick(
        val stackId: String,
    ) : ProductDetailUIEvent()

    /**
     * Carries the new date and shelf life together, so both change in one event.
     */
    class StackExpirationDateChange(
        val stackId: String,
        val expirationDate: LocalDateTime,
        val shelfLife: ShelfLife?,
    ) : ProductDetailUIEvent()

    class StackStateChange(
        val stackId: String,
        val stackState: ProductItemStackState,
    ) : ProductDetailUIEvent()

    /**
     * quantity is nullable, and handlers must accept a missing value.
     */
    class StackQuantityChange(
        val stackId: String,
        val quantity: Float?,
    ) : ProductDetailUIEvent()

    object SaveClick : ProductDetailUIEvent()
}
