/*
 * Holds the edit screen's rendered state: creation date, list items and footer, each defaulting to
 * null.
 */
package ru.x5.mrm.markdownIndigo.ui.edit.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class MarkdownIndigoEditApplicationUIState(
    val creationDate: String? = null,
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)
