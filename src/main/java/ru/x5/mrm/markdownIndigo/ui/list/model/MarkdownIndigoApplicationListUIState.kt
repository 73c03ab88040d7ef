/*
 * Holds the application list screen's state: adapter items, footer data and a filters-menu
 * highlight flag, each nullable.
 */
package ru.x5.mrm.markdownIndigo.ui.list.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class MarkdownIndigoApplicationListUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
    val isHighlightFiltersMenu: Boolean? = null,
)
