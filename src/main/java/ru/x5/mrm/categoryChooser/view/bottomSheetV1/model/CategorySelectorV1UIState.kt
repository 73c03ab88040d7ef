/*
 * Bottom sheet state holding adapter rows and footer buttons, both null by default until they are
 * set.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class CategorySelectorV1UIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
)
