/*
 * Immutable snapshot of list items and footer data; both default to null, so a bare instance holds
 * neither.
 */
package ru.x5.mrm.reassign.ui.bottomSheet.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class EmployeeReassignUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)
