/*
 * Screen state holding the adapter items to show, which default to null.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EmployeesUIState(val items: List<AdapterItem>? = null)
