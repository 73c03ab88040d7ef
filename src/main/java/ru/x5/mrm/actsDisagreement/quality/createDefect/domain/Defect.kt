/*
 * Defect holds one quality defect recorded against an invoice product: the defect amount as a
 * quantity or a percent, the product balances, expiry and production data, the pallet and
 * supplier, a comment with attachments, and limits on the defect rate and attachment volume. Its
 * properties are read-only, and as a data class it gets equality and copy over all of them.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

import ru.x5.mrm.actsDisagreement.domain.InvoiceProduct

data class Defect(
    val id: Long?,
    val serverId: String?,
    val product: InvoiceProduct,
    val quantity: Float?,
    val percent: Float?,
    val availableBalance: Float,
    val type: String?,
    val defectTypes: List<String>,

    val acceptedBalance: Float,

    val expirationUnitCount: String?,

    val expirationUnitType: String?,

    val dateCreated: String?,
    val timeCreated: String?,
    val expirationDateTime: String?,
    val productionDateTime: String?,

    val palletId: Long?,
    val palletNumber: String?,
    val supplierName: String?,

    val comment: String?,
    val attachments: List<Attachment>,

    val status: String?,
    val currentAttachmentVolume: Double,
    val otherRelatedDefectNameList: List<String>,

    val allowableDefectRate: Int?,

    val maxVolumeActAttachments: Int?,
)
