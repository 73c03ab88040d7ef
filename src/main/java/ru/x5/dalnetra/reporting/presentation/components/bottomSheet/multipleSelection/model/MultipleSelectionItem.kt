/*
 * A serializable selection entry pairing a display title, an optional analytics title and its
 * index.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model

import kotlinx.serialization.Serializable

@Serializable
data class MultipleSelectionItem(
    val title: String,
    val analyticsTitle: String? = null,
    val index: Int,
)
