/*
 * Holds the screen's adapter items and footer data, both null by default.
 */
package ru.x5.mrm.markdownIndigo.ui.create.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class MarkdownIndigoCreateApplicationUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
)
