/*
 * Models one incoming delivery receipt as a serializable value that implements AbsReceipt, and
 * turns its server-sent affordance list into ready-made permission flags. The flags are computed
 * once per construction, from the constructor fields, and are not recalculated later. Derived
 * flags such as the logistic-unit checks and the editable seal flags combine affordance checks
 * with waybill and packing-unit data. Helper methods classify the receipt by type code and status
 * code.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

/**
 * Only constructor parameters take part in equals, hashCode and copy; because copy runs the
 * constructor again, a copied receipt recomputes every flag declared in the body.
 */
@Serializable
data class Receipt(
    override val id: Long,
    override val supplier: String?,
    override val type: Type,
    override val ttn: String?,

    val positionCount: Int,
    val tn: String?,
    val alcohol: AlcoholTypeCode,
    val typeName: String,
    val isEtn: Boolean,
    val isUpd: Boolean? = null,
    val deliveryDate: LocalDate,
    val ttnDate: LocalDate?,
    val releaseDate: LocalDate?,
    val palletsCount: Int,
    val veterinaryCertificates: VeterinaryCertificate?,
    val affordances: List<ReceiptAffordance>?,
    val statusCode: StatusCode,
    val orderNumber: String?,

    val hasNotDeletedReclamations: Boolean,

    val isBlockedByEgais: Boolean = false,
    val electronicWaybillNumber: String?,
    val electronicWaybillSeals: String?,
    val isEtrnEnable: Boolean,

    val actualPackingUnitsCount: Int,
    val packingUnitsCount: Int,

    val violations: List<Violation>?,
    val positionsType: PositionsType?,

    val hasVeterinaryReturns: Boolean,

    val drivers: List<String>?,
    val vehicleNumber: String?,
    val isControlCisScanRequired: Boolean,

    val transportViolations: List<TransportViolation>,

    val sealStatus: SealStatus?,
    val hasAttachmentsSealRemove: Boolean,
    val hasAttachmentsSealInstall: Boolean,
    val sealStatusList: List<SealStatus>?,

    val sealInstall: Boolean?,
    val installedWaybillSeals: String?,

    val contactlessAcceptanceShort: ContactlessAcceptanceShort?,

    ) : AbsReceipt {
    /**
     * A null or empty drivers list yields null.
     */
    val firstDriver: String? = drivers?.firstOrNull()

    /**
     * A null affordances list makes the safe call produce null, and comparing null with true
     * yields false.
     */
    val isExcessPalletAddingAvailable: Boolean =
        affordances?.contains(ReceiptAffordance.ADD_EXCESS_PALLET) == true

    val isViolationsAddingAvailable: Boolean =
        affordances?.contains(ReceiptAffordance.UPDATE_VIOLATIONS) == true

    val needUpdateLogisticUnits: Boolean =
        affordances?.contains(ReceiptAffordance.UPDATE_LOGISTIC_UNITS) == true

    /**
     * True only when the waybill number is non-empty, UPDATE_LOGISTIC_UNITS is granted and no
     * packing units are counted yet. For example, with a waybill and the affordance present, a
     * count of 0 gives true and a count of 3 gives false.
     */
    val requireReleaseLogisticUnitsCheck: Boolean =
        !electronicWaybillNumber.isNullOrEmpty() && needUpdateLogisticUnits && actualPackingUnitsCount == 0

    /**
     * This is the same test without the waybill condition, so it is true whenever
     * requireReleaseLogisticUnitsCheck is true.
     */
    val requireViolationLogisticUnitsCheck: Boolean =
        needUpdateLogisticUnits && actualPackingUnitsCount == 0

    val hasTransportViolation: Boolean =
        Affordances.has(affordances, ReceiptAffordance.TRANSPORT_VIOLATION)

    val canShowSealRemoveAttachments: Boolean =
        Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_SHOW_ATTACHMENTS)

    val canShowSealInstallAttachments: Boolean =
        Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_SHOW_ATTACHMENTS)

    val hasSealStatusChoice: Boolean =
        Affordances.has(affordances, ReceiptAffordance.NEED_VERIFY_SEAL)

    val isSealRemoveAttachmentsAddable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_ADD_ATTACHMENTS)

    val isSealRemoveAttachmentsDeletable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_DELETE_ATTACHMENTS)

    val isSealInstallAttachmentsAddable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_ADD_ATTACHMENTS)

    val isSealInstallAttachmentsDeletable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_DELETE_ATTACHMENTS)

    /**
     * Granting either the add or the delete affordance makes the install attachments editable.
     */
    val isSealInstallAttachmentsEditable: Boolean =
        isSealInstallAttachmentsAddable || isSealInstallAttachmentsDeletable

    val isSealRemoveAttachmentsEditable: Boolean =
        isSealRemoveAttachmentsAddable || isSealRemoveAttachmentsDeletable

    val isContactlessAcceptance: Boolean =
        Affordances.has(affordances, ReceiptAffordance.CONTACTLESS_ACCEPTANCE)

    /**
     * A receipt counts as internal when its type code is either DC or SH.
     */
    fun isInternal() = type.code == Codes.DC || type.code == Codes.SH

    fun isDistributeCenterType() = type.code == Codes.DC

    /**
     * BOOKED counts as archived here, alongside ARCHIVED and DELETED.
     */
    fun isArchive(): Boolean {
        return statusCode == StatusCode.BOOKED
                || statusCode == StatusCode.ARCHIVED
                || statusCode == StatusCode.DELETED
    }
}
