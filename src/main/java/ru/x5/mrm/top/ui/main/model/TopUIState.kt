/*
 * Immutable screen snapshot; all fields default to null, so copy() changes one part at a time.
 */
package ru.x5.mrm.top.ui.main.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData

data class TopUIState(
    val taskName: String? = null,
    val headerData: TaskStatusHeaderData? = null,
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
)
