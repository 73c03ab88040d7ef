/*
 * Immutable display data for a product card header; price and selection stay null unless supplied.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

data class UiProductCardHeader(
    val productId: String,
    val title: String,
    val plu: String,
    val packageInfo: String,
    val imageUrl: String?,
    val pricePerUnit: Double? = null,
    val isSelected: Boolean? = null
)
