/*
 * Renderable screen state of adapter rows and footer buttons, both null by default.
 */
package ru.x5.mrm.layout.ui.filter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class LayoutFilterUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
)
