/*
 * Immutable data model pairing a product's accepted and available balances, allowable defect rate
 * and attachment limit with one defect's pallet, type, quantity, dates, supplier, comment and
 * attachments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

/**
 * Every property has a default, so Defect() builds an empty instance, and maxVolumeActAttachments
 * starts at MAX_ACTS_VOLUME (20); dates and times stay unparsed strings.
 */
@Deprecated("")
data class Defect(
    val id: Long? = null,
    val serverId: String? = null,
    val product: InvoiceProduct? = null,
    val acceptedBalance: Float = 0f,
    val availableBalance: Float = 0f,
    val defectTypes: List<String> = emptyList(),
    val allowableDefectRate: Float = 0f,
    val maxVolumeActAttachments: Int = MAX_ACTS_VOLUME,

    val localDefectId: Long? = null,
    val serverDefectId: String? = null,
    val palletId: Long? = null,
    val palletNumber: String? = null,
    val type: String? = null,
    val quantity: Float? = null,
    val percent: Float? = null,
    val expirationUnitCount: String? = null,
    val expirationUnitType: String? = null,
    val supplierName: String? = null,
    val comment: String? = null,
    val dateCreated: String? = null,
    val timeCreated: String? = null,
    val productionDateTime: String? = null,
    val expirationDateTime: String? = null,
    val currentAttachmentVolume: Double = 0.0,
    val attachments: List<CreateDefectAttachment> = emptyList()
)
