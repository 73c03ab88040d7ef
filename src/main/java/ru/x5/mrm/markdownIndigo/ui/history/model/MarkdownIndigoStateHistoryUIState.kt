/*
 * Holds history adapter items, null by default as distinct from an empty list.
 */
package ru.x5.mrm.markdownIndigo.ui.history.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class MarkdownIndigoStateHistoryUIState(
    val items: List<AdapterItem>? = null
)
