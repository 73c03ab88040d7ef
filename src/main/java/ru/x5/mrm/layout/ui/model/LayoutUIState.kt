/*
 * Immutable state for the layout screen; every field defaults to null, so callers set only what
 * they know.
 */
package ru.x5.mrm.layout.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class LayoutUIState(
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
    val scrollToProductId: String? = null,
    val activeFiltersCount: Int? = null,
)
