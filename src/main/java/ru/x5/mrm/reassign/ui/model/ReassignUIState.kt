/*
 * Immutable screen state in which every field defaults to null, so ReassignUIState() with no
 * arguments is the empty state.
 */
package ru.x5.mrm.reassign.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData

/**
 * Being a data class, it is updated through copy(), and two states with equal fields compare
 * equal.
 */
data class ReassignUIState(
    val headerData: TaskStatusHeaderData? = null,
    val shortDescription: String? = null,
    val footerData: FooterData? = null,
    val employeesList: List<AdapterItem>? = null,
    val searchQuery: String? = null,
)
