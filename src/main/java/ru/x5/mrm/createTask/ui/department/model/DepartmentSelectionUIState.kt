/*
 * Screen state of list items and footer data, both null until set.
 */
package ru.x5.mrm.createTask.ui.department.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class DepartmentSelectionUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)
