/*
 * Models one incoming receipt as a serializable data class that implements AbsReceipt, and derives
 * screen and permission flags from its fields. Many flags check whether the affordances list
 * contains one ReceiptAffordance value via Affordances.has; the others look at type codes, the
 * alcohol code, collections or nullable fields. Flags with an initializer are computed once when
 * the object is built, while the getter-based ones are re-evaluated on every read.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

/**
 * Generated equality, hashCode and copy use only the constructor parameters, so the body flags are
 * never compared; copy runs their initializers again, so the flags match the new values.
 */
@Serializable
data class Receipt(
    override val id: Long,
    override val supplier: String?,
    override val type: Type,
    override val ttn: String?,
    override val positionCount: Int,
    override val tn: String?,
    override val alcohol: AlcoholTypeCode,
    override val typeName: String,
    override val isEtn: Boolean,
    override val isUpd: Boolean?,
    override val deliveryDate: LocalDate,
    override val ttnDate: LocalDate?,
    override val releaseDate: LocalDate?,
    override val palletsCount: Int,
    override val veterinaryCertificates: VeterinaryCertificate?,
    override val affordances: List<ReceiptAffordance>?,
    override val statusCode: StatusCode,
    override val orderNumber: String?,
    override val hasNotDeletedReclamations: Boolean,
    override val isBlockedByEgais: Boolean,
    override val electronicWaybillNumber: String?,
    override val electronicWaybillSeals: String?,
    override val isEtrnEnable: Boolean,
    override val actualPackingUnitsCount: Int,
    override val packingUnitsCount: Int,
    override val violations: List<Violation>?,
    override val positionsType: PositionsType?,
    override val hasVeterinaryReturns: Boolean,
    override val drivers: List<String>?,
    override val vehicleNumber: String?,
    override val isControlCisScanRequired: Boolean,
    override val transportViolations: List<TransportViolation>,
    override val sealStatus: SealStatus?,
    override val hasAttachmentsSealRemove: Boolean,
    override val hasAttachmentsSealInstall: Boolean,
    override val sealStatusList: List<SealStatus>?,
    override val sealInstall: Boolean?,
    override val installedWaybillSeals: String?,
    override val contactlessAcceptanceShort: ContactlessAcceptanceShort?,
) : AbsReceipt {

    // Set once at construction, so changing permissions means building a new Receipt, for example
    // with copy.
    val isExcessPalletAddingAvailable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.ADD_EXCESS_PALLET)

    val isViolationsAddingAvailable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.ADD_VIOLATION)

    val needUpdateLogisticUnits: Boolean =
        Affordances.has(affordances, ReceiptAffordance.UPDATE_LOGISTIC_UNITS)

    val requireReleaseLogisticUnitsCheck: Boolean =
        Affordances.has(affordances, ReceiptAffordance.RELEASE_LOGISTIC_UNITS_CHECK)

    val requireViolationLogisticUnitsCheck: Boolean =
        Affordances.has(affordances, ReceiptAffordance.VIOLATION_LOGISTIC_UNITS_CHECK)

    // True only when there is at least one transport violation; the list is non-null, so there is
    // no null case.
    val hasTransportViolation: Boolean = transportViolations.isNotEmpty()

    // Plain alias of the seal-removal attachment boolean, with no affordance check.
    val canShowSealRemoveAttachments: Boolean = hasAttachmentsSealRemove

    val canShowSealInstallAttachments: Boolean = hasAttachmentsSealInstall

    // A null list and an empty list both give false; one or more seal statuses gives true.
    val hasSealStatusChoice: Boolean = !sealStatusList.isNullOrEmpty()

    val isSealRemoveAttachmentsAddable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.ADD_SEAL_REMOVE_ATTACHMENTS)

    val isSealRemoveAttachmentsDeletable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.DELETE_SEAL_REMOVE_ATTACHMENTS)

    val isSealInstallAttachmentsAddable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.ADD_SEAL_INSTALL_ATTACHMENTS)

    val isSealInstallAttachmentsDeletable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.DELETE_SEAL_INSTALL_ATTACHMENTS)

    val isSealInstallAttachmentsEditable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.EDIT_SEAL_INSTALL_ATTACHMENTS)

    val isSealRemoveAttachmentsEditable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.EDIT_SEAL_REMOVE_ATTACHMENTS)

    // Any non-null short acceptance summary marks the receipt as contactless.
    val isContactlessAcceptance: Boolean = contactlessAcceptanceShort != null

    // A null violations list counts as no violation, the same as an empty list.
    val hasViolation
        get() = violations?.any() ?: false

    // Needs both a non-EMPTY alcohol code and a type code of OR or DC; for example, alcohol EMPTY
    // with type OR gives false.
    val isNeedEgaisStatus
        get() = alcohol != AlcoholTypeCode.EMPTY && (type.code == Codes.OR || type.code == Codes.DC)

    // The SH type allows applying without any affordance; other types need RELEASE or
    // BINDING_CHECK in the list.
    val canApply
        get() = type.code == Codes.SH || Affordances.has(affordances, ReceiptAffordance.RELEASE) || Affordances.has(affordances, ReceiptAffordance.BINDING_CHECK)

    // A null ttn and an empty ttn are treated alike; either one, or an EGAIS block, gives true.
    val isBlockedByEgaisOrTtnIsEmpty
        get() = (isBlockedByEgais || ttn.isNullOrEmpty())

    // The SH type is excluded even when REQUEST_CERT is present.
    val canRequestCertificates
        get() = type.code != Codes.SH && Affordances.has(affordances, ReceiptAffordance.REQUEST_CERT)

}
