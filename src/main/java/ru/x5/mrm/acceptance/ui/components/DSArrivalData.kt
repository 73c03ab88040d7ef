/*
 * Immutable holder of one entry with order and document numbers, a position count and a nullable
 * veterinary status and type; being a plain class, instances compare by identity.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

class DSArrivalData(
    val id: Long,
    val orderNumber: String,
    val docNumber: String,
    val supplierName: String,
    val deliveryDate: String,
    val alcoholType: String,
    val isBlockedByEgais: Boolean,
    val veterinaryStatusType: VeterinaryStatusType?,
    val veterinaryStatus: String?,
    val positionsCount: Int,
    val isProgress: Boolean
)
