/*
 * Immutable screen state for a planogram task; every field is nullable and defaults to null, so a
 * state can be built with only some parts filled in.
 */
package ru.x5.mrm.task.planogram.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData

data class NewPlanogramUIState(
    val taskName: String? = null,
    val headerData: TaskStatusHeaderData? = null,
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
    val showRequestStoragePermission: Pair<Int, String?>? = null,
)
