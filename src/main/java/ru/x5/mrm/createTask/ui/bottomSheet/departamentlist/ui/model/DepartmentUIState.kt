/*
 * Department list screen state, whose adapter items default to null.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DepartmentUIState(
  val items: List<AdapterItem>? = null
)
