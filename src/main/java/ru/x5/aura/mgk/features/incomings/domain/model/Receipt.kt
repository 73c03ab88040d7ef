/*
 * Models one incoming delivery receipt for serialization, with the constructor values holding the
 * received data and the body turning them into flags. Stored boolean properties are computed once,
 * top to bottom, when the object is built, and mostly test whether a given value is in the
 * nullable affordances list. Getter properties and functions instead combine the type code, status
 * code, alcohol code and violations each time they are read. Nested enums and data classes
 * describe the type, status, seal, violation and certificate parts, and companion lookups map
 * strings onto those enums. hashCode and toString are written by hand over the constructor
 * properties.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
class Receipt(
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
    val contactlessAcceptanceShort: ContactlessAcceptanceShort?
) : AbsReceipt {

    // Derived from the constructor values; a serialized value, when present, takes precedence.
    val firstDriver: String? = drivers?.firstOrNull()

    /**
     * A null affordances list gives false here through the elvis fallback, so callers never need
     * to check for null themselves.
     */
    val isExcessPalletAddingAvailable: Boolean = affordances?.contains(ReceiptAffordance.ADD_EXCESS_PALLET) ?: false

    val isViolationsAddingAvailable: Boolean = affordances?.contains(ReceiptAffordance.UPDATE_VIOLATIONS) ?: false

    val needUpdateLogisticUnits: Boolean = affordances?.contains(ReceiptAffordance.UPDATE_LOGISTIC_UNITS) ?: false

    /**
     * Example: waybill number "E1", UPDATE_LOGISTIC_UNITS present and actualPackingUnitsCount 0
     * gives true. A count of 3, or a null or "" waybill number, gives false. This reads
     * needUpdateLogisticUnits, so it must stay below that property, because initializers run in
     * declaration order.
     */
    val requireReleaseLogisticUnitsCheck: Boolean = !electronicWaybillNumber.isNullOrEmpty() && needUpdateLogisticUnits && actualPackingUnitsCount == 0

    /**
     * From here on, membership is checked through Affordances.has instead of a direct contains
     * call on the list.
     */
    val requireViolationLogisticUnitsCheck: Boolean =
        Affordances.has(affordances, ReceiptAffordance.VIOLATION_LOGISTIC_UNITS_CHECK)

    val hasTransportViolation: Boolean = Affordances.has(affordances, ReceiptAffordance.TRANSPORT_VIOLATION)

    val canShowSealRemoveAttachments: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_SHOW_ATTACHMENTS)

    val canShowSealInstallAttachments: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_SHOW_ATTACHMENTS)

    val hasSealStatusChoice: Boolean = Affordances.has(affordances, ReceiptAffordance.NEED_VERIFY_SEAL)

    val isSealRemoveAttachmentsAddable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_ADD_ATTACHMENTS)

    val isSealRemoveAttachmentsDeletable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_REMOVE_DELETE_ATTACHMENTS)

    val isSealInstallAttachmentsAddable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_ADD_ATTACHMENTS)

    val isSealInstallAttachmentsDeletable: Boolean = Affordances.has(affordances, ReceiptAffordance.SEAL_INSTALL_DELETE_ATTACHMENTS)

    val isSealInstallAttachmentsEditable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.EDIT_SEAL_INSTALL_ATTACHMENTS)

    val isSealRemoveAttachmentsEditable: Boolean =
        Affordances.has(affordances, ReceiptAffordance.EDIT_SEAL_REMOVE_ATTACHMENTS)

    val isContactlessAcceptance: Boolean = Affordances.has(affordances, ReceiptAffordance.CONTACTLESS_ACCEPTANCE)

    companion object {

        // The separator used between driver names in a single combined string.
        private const val SPLIT_DRIVERS_CHAR = "/"

        // Splits a combined driver string and drops blank parts. For example, "A/ /B" gives ["A",
        // "B"], and "" gives an empty list. Null input returns null. Parts that are not blank keep
        // their surrounding spaces, so " A" stays " A".
        fun convertToDriversList(drivers: String?): List<String>? {
            return drivers?.split(SPLIT_DRIVERS_CHAR)
                ?.filter { it.isNotBlank() }
        }
    }

    /**
     * DC and SH types count as internal, and OR does not.
     */
    fun isInternal() = type.code == Codes.DC || type.code == Codes.SH

    fun isDistributeCenterType() = type.code == Codes.DC

    /**
     * BOOKED counts as archived along with ARCHIVED and DELETED. Only OPENED and PROGRESS return
     * false.
     */
    fun isArchive(): Boolean {
        return statusCode == StatusCode.BOOKED
                || statusCode == StatusCode.ARCHIVED
                || statusCode == StatusCode.DELETED
    }

    /**
     * False both when violations is null and when the list is empty. The value is recomputed on
     * every read.
     */
    val hasViolation
        get() = violations?.any() ?: false

    /**
     * True only for receipts that carry alcohol (A or M) and are of type OR or DC. SH receipts
     * never need this status.
     */
    val isNeedEgaisStatus
        get() = alcohol != AlcoholTypeCode.EMPTY && (type.code == Codes.OR || type.code == Codes.DC)

    /**
     * An SH receipt can always be applied, whatever its affordances are. Other types need either
     * RELEASE or BINDING_CHECK.
     */
    val canApply
        get() = type.code == Codes.SH || Affordances.has(affordances, ReceiptAffordance.RELEASE) || Affordances.has(affordances, ReceiptAffordance.BINDING_CHECK)

    /**
     * An empty ttn string is treated the same as a missing one.
     */
    val isBlockedByEgaisOrTtnIsEmpty
        get() = (isBlockedByEgais || ttn.isNullOrEmpty())

    /**
     * SH receipts are excluded even when REQUEST_CERT is present.
     */
    val canRequestCertificates
        get() = type.code != Codes.SH && Affordances.has(affordances, ReceiptAffordance.REQUEST_CERT)

    /**
     * Combines every constructor property in declaration order with the usual multiplier of 31,
     * and each null property contributes 0. The derived body properties are left out because they
     * follow from the constructor values. A new constructor property should get a line here and an
     * entry in toString.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (supplier?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (ttn?.hashCode() ?: 0)
        result = 31 * result + positionCount.hashCode()
        result = 31 * result + (tn?.hashCode() ?: 0)
        result = 31 * result + alcohol.hashCode()
        result = 31 * result + typeName.hashCode()
        result = 31 * result + isEtn.hashCode()
        result = 31 * result + (isUpd?.hashCode() ?: 0)
        result = 31 * result + deliveryDate.hashCode()
        result = 31 * result + (ttnDate?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + palletsCount.hashCode()
        result = 31 * result + (veterinaryCertificates?.hashCode() ?: 0)
        result = 31 * result + (affordances?.hashCode() ?: 0)
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + hasNotDeletedReclamations.hashCode()
        result = 31 * result + isBlockedByEgais.hashCode()
        result = 31 * result + (electronicWaybillNumber?.hashCode() ?: 0)
        result = 31 * result + (electronicWaybillSeals?.hashCode() ?: 0)
        result = 31 * result + isEtrnEnable.hashCode()
        result = 31 * result + actualPackingUnitsCount.hashCode()
        result = 31 * result + packingUnitsCount.hashCode()
        result = 31 * result + (violations?.hashCode() ?: 0)
        result = 31 * result + (positionsType?.hashCode() ?: 0)
        result = 31 * result + hasVeterinaryReturns.hashCode()
        result = 31 * result + (drivers?.hashCode() ?: 0)
        result = 31 * result + (vehicleNumber?.hashCode() ?: 0)
        result = 31 * result + isControlCisScanRequired.hashCode()
        result = 31 * result + transportViolations.hashCode()
        result = 31 * result + (sealStatus?.hashCode() ?: 0)
        result = 31 * result + hasAttachmentsSealRemove.hashCode()
        result = 31 * result + hasAttachmentsSealInstall.hashCode()
        result = 31 * result + (sealStatusList?.hashCode() ?: 0)
        result = 31 * result + (sealInstall?.hashCode() ?: 0)
        result = 31 * result + (installedWaybillSeals?.hashCode() ?: 0)
        result = 31 * result + (contactlessAcceptanceShort?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists only constructor properties, so the derived flags do not appear in the output. The
     * final empty string adds nothing.
     */
    override fun toString(): String {
        return "Receipt(" +
                "id=$id, supplier=$supplier, type=$type, " +
                "ttn=$ttn, positionCount=$positionCount, tn=$tn, " +
                "alcohol=$alcohol, typeName=$typeName, isEtn=$isEtn, isUpd=$isUpd, " +
                "deliveryDate=$deliveryDate, ttnDate=$ttnDate, releaseDate=$releaseDate, " +
                "palletsCount=$palletsCount, veterinaryCertificates=$veterinaryCertificates, affordances=$affordances, " +
                "statusCode=$statusCode, orderNumber=$orderNumber, hasNotDeletedReclamations=$hasNotDeletedReclamations, " +
                "isBlockedByEgais=$isBlockedByEgais, electronicWaybillNumber=$electronicWaybillNumber, " +
                "electronicWaybillSeals=$electronicWaybillSeals, isEtrnEnable=$isEtrnEnable, " +
                "actualPackingUnitsCount=$actualPackingUnitsCount, " +
                "packingUnitsCount=$packingUnitsCount, " +
                "violations=$violations, positionsType=$positionsType, " +
                "hasVeterinaryReturns=$hasVeterinaryReturns, " +
                "drivers=$drivers, vehicleNumber=$vehicleNumber, " +
                "isControlCisScanRequired=$isControlCisScanRequired, " +
                "transportViolations=$transportViolations, " +
                "sealStatus=$sealStatus, hasAttachmentsSealRemove=$hasAttachmentsSealRemove, " +
                "hasAttachmentsSealInstall=$hasAttachmentsSealInstall, sealStatusList=$sealStatusList, " +
                "sealInstall=$sealInstall, installedWaybillSeals=$installedWaybillSeals, " +
                "contactlessAcceptanceShort=$contactlessAcceptanceShort)" +
                ""
    }

    @Serializable
    enum class PositionsType {
        FROV, NONFROV;

        companion object {
            /**
             * Matching is exact and case-sensitive on the enum name. Null or unknown names return
             * null instead of throwing.
             */
            fun getByName(positionTypeName: String?): PositionsType? {
                return values().firstOrNull { it.name == positionTypeName }
            }
        }
    }

    /**
     * Holds the name and info of a contactless acceptance, carried alongside the receipt.
     */
    @Serializable
    data class ContactlessAcceptanceShort(
        val name: String,
        val info: String
    )

    @Serializable
    enum class AlcoholTypeCode {
        A, M, EMPTY;

        companion object {
            /**
             * A blank input, such as "" or "  ", maps to EMPTY. Any other input goes to valueOf,
             * so "a" or " A" throws IllegalArgumentException. Passing "EMPTY" also returns EMPTY.
             */
            fun getByAlcoholTypeCode(alcoholTypeCode: String): AlcoholTypeCode {
                if (alcoholTypeCode.isBlank()) return EMPTY
                return AlcoholTypeCode.valueOf(alcoholTypeCode)
            }
        }
    }

    /**
     * Each code drives the type checks above: isInternal, isDistributeCenterType,
     * isNeedEgaisStatus, canApply and canRequestCertificates.
     */
    @Serializable
    enum class Codes {
        OR, DC, SH
    }

    @Serializable
    data class SealStatus(
        val name: String,
        val code: SealStatusCode,
        val action: String,
        val needPhoto: Boolean,
        val info: String?,
    ) {
        /**
         * True for exactly the three OTHER_STORE codes.
         */
        val hasViolationFromOtherStore: Boolean
            get() = code == SealStatusCode.DAMAGED_OTHER_STORE ||
                    code == SealStatusCode.ABSENT_OTHER_STORE ||
                    code == SealStatusCode.NUMBER_INCORRECT_OTHER_STORE

        fun isUnbroken(): Boolean {
            return code == SealStatusCode.UNBROKEN
        }

        fun isNumberIncorrect(): Boolean {
            return code == SealStatusCode.NUMBER_INCORRECT
        }

        /**
         * Covers UNBROKEN and NUMBER_INCORRECT only. NUMBER_INCORRECT_OTHER_STORE is not included,
         * so a maintainer adding codes must decide for each one whether it belongs here.
         */
        fun requiresSealNumberCheck(): Boolean {
            return isUnbroken() || isNumberIncorrect()
        }
    }

    @Serializable
    enum class SealStatusCode {
        UNBROKEN,
        DAMAGED,
        ABSENT,
        NUMBER_INCORRECT,
        DAMAGED_OTHER_STORE,
        ABSENT_OTHER_STORE,
        NUMBER_INCORRECT_OTHER_STORE;

        companion object {
            /**
             * Same exact-name lookup as PositionsType.getByName, but written with entries. It
             * returns null for null or unknown names.
             */
            fun getByName(sealStatusCodeName: String?) = entries.firstOrNull { valueItem -> valueItem.name == sealStatusCodeName }
        }
    }

    /**
     * A reduced receipt that implements the same AbsReceipt members with only id, supplier, type
     * and ttn.
     */
    @Serializable
    data class ShortReceipt(
        override val id: Long,
        override val supplier: String?,
        override val type: Type,
        override val ttn: String?,
    ) : AbsReceipt

    /**
     * Unlike the nullable violations list, transportViolations in the receipt is never null, so it
     * can be iterated directly.
     */
    @Serializable
    data class TransportViolation(
        val name: String,
        val description: String?,
        val information: String,
    )

    /**
     * isArchive treats the last three values as archived.
     */
    @Serializable
    enum class StatusCode {
        OPENED,
        PROGRESS,
        BOOKED,
        ARCHIVED,
        DELETED
    }

    /**
     * The code is used for all type checks, while name is carried only for display or
     * serialization.
     */
    @Serializable
    data class Type(
        val code: Codes,
        val name: String
    )

    /**
     * The certificate type is held as an enum, while the status stays a free string.
     */
    @Serializable
    data class VeterinaryCertificate(
        val status: String,
        val type: VeterinaryCertificateType
    )

    @Serializable
    enum class VeterinaryCertificateType {
        ERROR,
        ACCIDENT,
        MANUAL,
        PROGRESS,
        YES,
        NO
    }
}
