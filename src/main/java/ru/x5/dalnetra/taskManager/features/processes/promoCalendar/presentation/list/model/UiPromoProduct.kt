/*
 * Holds one product row for the promo list screen: prices, stock and delivery as ready-made
 * strings, a nullable photo and child card price, its promotions, and whether that list is
 * expanded.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model

data class UiPromoProduct(
    val plu: String,
    val photoUrl: String?,
    val name: String,
    val category: String,
    val promoPrice: String,
    val regularPrice: String,
    val childCardPrice: String?,
    val stockQuantity: String,
    val signTop: String,
    val deliveryQuantity: String,
    val promotions: List<UiPromotion>,
    val isExpanded: Boolean = false, // Состояние раскрытия списка акций
)
