/*
 * Holds one node of a serializable merchant category tree, adding selection and expansion flags to
 * the domain fields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model

import kotlinx.serialization.Serializable

/**
 * The defaults describe a collapsed leaf, so a leaf needs only the five required fields.
 */
@Serializable
data class MerchantIdUI(
    val code: String,
    val id: String,
    val isUserCategory: Boolean,
    val isSelected: Boolean,
    val name: String,
    val isExpandable: Boolean = false,
    val isExpanded: Boolean = false,
    val childGroups: List<MerchantIdUI> = listOf()
)
