/*
 * Data the filter screen renders: status rows, the date as display text, and footer content.
 */
package ru.x5.mrm.markdownIndigo.ui.filter.model

import ru.x5.mrm.core.model.FooterData

data class MarkdownIndigoFiltersUIState(
    val states: List<ApplicationState>? = null,
    val creationDate: String? = null,
    val footerData: FooterData? = null
)
