/*
 * Immutable screen state whose fields all default to null, so a default instance holds no list,
 * footer or query.
 */
package ru.x5.mrm.createTask.ui.employee.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class EmployeeSelectionUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
    val searchQuery: String? = null,
)
