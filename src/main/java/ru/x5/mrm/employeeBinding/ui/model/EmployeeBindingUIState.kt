/*
 * Immutable screen state pairing active and inactive checkable employee lists with a separate
 * adapter item list, search query, title and footer.
 */
package ru.x5.mrm.employeeBinding.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.core.model.FooterData

/**
 * Every field has a default, so EmployeeBindingUIState() is an empty state; listItem defaults to
 * null rather than an empty list.
 */
data class EmployeeBindingUIState(
  val title: String? = null,
  val activeList: List<CheckableEmployeeWithDepartmentsItem> = emptyList(),
  val inActiveList: List<CheckableEmployeeWithDepartmentsItem> = emptyList(),
  val listItem: List<AdapterItem>? = null,
  val searchQuery: String? = null,
  val footerData: FooterData? = null,
)
