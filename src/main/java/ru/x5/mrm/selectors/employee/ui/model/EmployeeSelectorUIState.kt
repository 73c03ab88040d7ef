/*
 * Screen state for the employee selector; every field defaults to null, so a default instance has
 * no items, footer buttons or search hint.
 */
package ru.x5.mrm.selectors.employee.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class EmployeeSelectorUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
    val searchHint: String? = null,
)
