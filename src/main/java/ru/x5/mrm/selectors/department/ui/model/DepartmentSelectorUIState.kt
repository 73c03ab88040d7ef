/*
 * Screen state for the department selector: list items, footer buttons and search hint, each null
 * by default.
 */
package ru.x5.mrm.selectors.department.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class DepartmentSelectorUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
    val searchHint: String? = null,
)
