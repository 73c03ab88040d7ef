package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
class Receipt(
    override val id: Long,
    val supplier: String?,
    val type: Type,
    override val ttn: String?,
    override val positionCount: Int,
    override val tn: String?,
    val alcohol: AlcoholTypeCode,
    val typeName: String,
    val isEtn: Boolean,
    val isUpd: Boolean? = null,
    override val deliveryDate: LocalDate,
    override val ttnDate: LocalDate?,
    override val releaseDate: LocalDate?,
    override val palletsCount: Int,
    override val veterinaryCertificates: VeterinaryCertificate?,
    val affordances: List<ReceiptAffordance>?,
    override val statusCode: StatusCode,
    override val orderNumber: String?,
    override val hasNotDeletedReclamations: Boolean,
    override val isBlockedByEgais: Boolean = false,
    override val electronicWaybillNumber: String?,
    val electronicWaybillSeals: String?,
    val isEtrnEnable: Boolean,
    override val actualPackingUnitsCount: Int,
    override val packingUnitsCount: Int,
    val violations: List<Violation>?,
    override val positionsType: PositionsType?,
    val hasVeterinaryReturns: Boolean,
    val drivers: List<String>?,
    val vehicleNumber: String?,
    val isControlCisScanRequired: Boolean,
    val transportViolations: List<TransportViolation>,
    override val sealStatus: SealStatus?,
    val hasAttachmentsSealRemove: Boolean,
    val hasAttachmentsSealInstall: Boolean,
    val sealStatusList: List<SealStatus>?,
    val sealInstall: Boolean?,
    override val installedWaybillSeals: String?,
    override val contactlessAcceptanceShort: ContactlessAcceptanceShort?
) : AbsReceipt {
    // Derived from the constructor values; a serialized value, when present, takes precedence.
    override val firstDriver: String? = drivers?.firstOrNull()
    // A null affordance list means no affordances, so each of these three flags is false.
    override val isExcessPalletAddingAvailable: Boolean = affordances?.contains(ReceiptAffordance.ADD_EXCESS_PALLET) ?: false
    override val isViolationsAddingAvailable: Boolean = affordances?.contains(ReceiptAffordance.UPDATE_VIOLATIONS) ?: false
    // Must be declared before the two checks that read it, because initializers run in declaration
    // order.
    override val needUpdateLogisticUnits: Boolean = affordances?.contains(ReceiptAffordance.UPDATE_LOGISTIC_UNITS) ?: false
    // Same as the violation check below, but also needs a non-empty electronic waybill number. A
    // receipt with an UPDATE_LOGISTIC_UNITS affordance, zero actual packing units and no waybill
    // number gives false here and true below.
    override val requireReleaseLogisticUnitsCheck: Boolean = !electronicWaybillNumber.isNullOrEmpty() && needUpdateLogisticUnits && actualPackingUnitsCount == 0
    // Becomes false as soon as any actual packing unit is counted, even if updating is still
    // allowed.
    override val requireViolationLogisticUnitsCheck: Boolean = needUpdateLogisticUnits && actualPackingUnitsCount == 0
    override val hasTransportViolation: Boolean = Affordances.has(affordances, ReceiptAffordance.TRANSPORT_VIOLATION)
    override val canShowSealRemoveAttachments: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_SHOW_ATTACHMENTS)
    override val canShowSealInstallAttachments: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_SHOW_ATTACHMENTS)
    override val hasSealStatusChoice: Boolean = Affordances.has(affordances, ReceiptAffordance.NEED_VERIFY_SEAL)
    val isSealRemoveAttachmentsAddable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_ADD_ATTACHMENTS)
    val isSealRemoveAttachmentsDeletable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_DELETE_ATTACHMENTS)
    val isSealInstallAttachmentsAddable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_ADD_ATTACHMENTS)
    val isSealInstallAttachmentsDeletable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_DELETE_ATTACHMENTS)
    // Editable when either adding or deleting is allowed; the same holds for seal-remove
    // attachments below.
    override val isSealInstallAttachmentsEditable: Boolean = isSealInstallAttachmentsAddable || isSealInstallAttachmentsDeletable
    override val isSealRemoveAttachmentsEditable: Boolean = isSealRemoveAttachmentsAddable || isSealRemoveAttachmentsDeletable
    override val isContactlessAcceptance: Boolean = Affordances.has(affordances, ReceiptAffordance.CONTACTLESS_ACCEPTANCE)

    companion object {
        private const val SPLIT_DRIVERS_CHAR = "/"

        // Null input returns null, but an empty or all-blank string returns an empty list. Parts
        // are not trimmed: "A / /B" gives ["A ", "B"].
        fun convertToDriversList(drivers: String?): List<String>? {
            return drivers?.split(SPLIT_DRIVERS_CHAR)
                ?.filter { it.isNotBlank() }
        }
    }
}
