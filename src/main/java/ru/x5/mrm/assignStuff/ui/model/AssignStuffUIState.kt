/*
 * Holds one immutable snapshot of screen data; every field defaults to null, so an empty state can
 * exist before loading, and data class copy can change single fields.
 */
package ru.x5.mrm.assignStuff.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData

data class AssignStuffUIState(
    val title: String? = null,
    val headerData: TaskStatusHeaderData? = null,
    val footerData: FooterData? = null,
    val taskStatusItem: TaskStatusItem? = null,
    val employeesList: List<AdapterItem>? = null,
    val searchQuery: String? = null
)
