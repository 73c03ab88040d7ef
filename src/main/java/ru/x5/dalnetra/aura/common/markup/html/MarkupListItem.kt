/*
 * Pairs a list item's marker string with its nested content blocks.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.runtime.Stable

@Stable
data class MarkupListItem(
    val marker: String,
    val content: List<MarkupBlock>,
)
