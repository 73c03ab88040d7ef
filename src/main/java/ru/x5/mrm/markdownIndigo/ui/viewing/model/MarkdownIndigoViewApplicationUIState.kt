/*
 * Screen state of title, creation date and adapter items; every field defaults to null.
 */
package ru.x5.mrm.markdownIndigo.ui.viewing.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class MarkdownIndigoViewApplicationUIState(
    val title: String? = null,
    val creationDate: String? = null,
    val items: List<AdapterItem>? = null,
)
