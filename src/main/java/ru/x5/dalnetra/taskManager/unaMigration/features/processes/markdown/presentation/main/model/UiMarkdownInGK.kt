/*
 * UI row model for one markdown item; only id is required, and every other field may be null or
 * false when absent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * isRevealed and checked are plain vars: Compose does not observe changes to them, and they take
 * part in equals and hashCode.
 */
data class UiMarkdownInGK(
    val id: Int,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val quantity: Float? = null,
    val unit: ProductUnit? = null,
    val markdownDate: LocalDateTime? = null,
    val priceBefore: Float? = null,
    val priceAfter: Float? = null,
    var isRevealed: Boolean = false,
    val isDeletable: Boolean = false,
    val isRemoveWithCis: Boolean = false,
    var checked: Boolean = false,
)
