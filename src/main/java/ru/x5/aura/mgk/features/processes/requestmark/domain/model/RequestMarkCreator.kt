/*
 * Holds one item's PLU, name, stock with its unit and group, plus optional excise mark details, as
 * a serializable value.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

/**
 * The four mark fields default to null, so an instance can be built from item and group data
 * alone.
 */
@Serializable
data class RequestMarkCreator(
    val plu: String,
    val itemName: String,
    val stock: Double,
    val uomCode: UomCode,
    val groupId: String,
    val groupName: String,
    val markRank: String? = null,
    val markNumber: String? = null,
    val markType: ExciseMarkType? = null,
    val markKind: ExciseMarkKind? = null
)
