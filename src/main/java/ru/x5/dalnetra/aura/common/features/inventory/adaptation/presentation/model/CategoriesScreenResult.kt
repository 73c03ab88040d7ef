/*
 * Serializable result holding a list of integer category ids, which may be empty.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class CategoriesScreenResult(
    val categoryIds: List<Int>
)
