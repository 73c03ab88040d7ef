/*
 * Immutable snapshot of the regular task screen; every field defaults to null, so an empty
 * instance is valid and changes are made with copy.
 */
package ru.x5.mrm.regularTasks.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData

data class RegularTaskUIState(
    val toolbar: String? = null,
    val headerData: TaskStatusHeaderData? = null,
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
    val showRequestStoragePermission: Int? = null,
)
