/*
 * Carries one product's display values, mostly as strings; the nullable ones may be absent.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.model

/**
 * Only isExpanded is a var, defaulting to false, so it can be changed in place rather than through
 * copy.
 */
@Deprecated("")
data class MarkdownApplicationViewProductViewItem(
    val plu: String,
    val pluString: String,
    val name: String,
    val photoUrl: String?,
    val markdownQuantity: String,
    val state: String?,
    val stateColorType: Int?,
    val expirationDate: String?,
    val markdownPercent: String?,
    val currentPrice: String?,
    val newPrice: String?,
    val stock: String?,
    val comment: String?,
    var isExpanded: Boolean = false,
)
