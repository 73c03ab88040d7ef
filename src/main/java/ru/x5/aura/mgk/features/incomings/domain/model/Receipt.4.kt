/*
 * Models one incoming delivery waybill as an immutable, serializable value that implements
 * AbsReceipt; most properties override that interface, while nine (tn, isEtn, isUpd, ttnDate,
 * releaseDate, the two electronic waybill fields, isEtrnEnable and sealStatus) exist only on this
 * class. Value semantics come from three hand-written methods that each walk the same thirty-nine
 * constructor properties in declaration order: hashCode folds them, equals compares them, and
 * toString prints them. A property added to the constructor must be added to all three, or equal
 * receipts may hash apart or differ invisibly in logs.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Not a data class, so equals, hashCode and toString are written by hand below. The serializer treats
 * isUpd and isBlockedByEgais as optional because they have defaults; every other property must be
 * present when decoding.
 */
@Serializable
class Receipt(
    override val id: Long,
    override val supplier: String?, // наименование поставщика
    override val type: Type, // Тип накладной
    override val ttn: String?, // номер накладной
    override val positionCount: Int, //позиций в накладной
    val tn: String?,
    override val alcohol: AlcoholTypeCode, // алкоголь
    override val typeName: String, // тип накладной в строку
    val isEtn: Boolean, //признак ЕТТН
    val isUpd: Boolean? = null, // признак УПД
    override val deliveryDate: LocalDate, // дата доставки
    val ttnDate: LocalDate?, //дата накладной
    val releaseDate: LocalDate?, //дата релиза
    override val palletsCount: Int, //количество поддонов
    override val veterinaryCertificates: VeterinaryCertificate?, //ветеринарное свидетельство
    override val affordances: List<ReceiptAffordance>?, // список действий
    override val statusCode: StatusCode, //код статуса
    override val orderNumber: String?, //номер заказа
    override val hasNotDeletedReclamations: Boolean,
    override val isBlockedByEgais: Boolean = false,
    val electronicWaybillNumber: String?,
    val electronicWaybillSeals: String?,
    val isEtrnEnable: Boolean,
    override val actualPackingUnitsCount: Int, //фактическое количество упаковочных единиц
    override val packingUnitsCount: Int, //количество упаковочных единиц
    override val violations: List<Violation>?,
    override val positionsType: PositionsType?,
    override val hasVeterinaryReturns: Boolean,
    override val drivers: List<String>?,
    override val vehicleNumber: String?,
    override val isControlCisScanRequired: Boolean,
    override val transportViolations: List<TransportViolation>,
    val sealStatus: SealStatus?,
    override val hasAttachmentsSealRemove: Boolean,
    override val hasAttachmentsSealInstall: Boolean,
    override val sealStatusList: List<SealStatus>?,
    override val sealInstall: Boolean?,
    override val installedWaybillSeals: String?,
    override val contactlessAcceptanceShort: ContactlessAcceptanceShort?
) : AbsReceipt {

    // Builds the usual 31-multiplier polynomial hash, starting from the id hash and, for each
    // later property, multiplying the running value by 31 and adding that property's hash. Int
    // overflow simply wraps, which is harmless here. For example, Long.hashCode of id 5 is 5, so
    // with a null supplier the value after the supplier step is 31 * 5 + 0 = 155.
    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null nullable property adds 0 through the elvis operator, so null never throws here; a
        // clash with a real hash of 0 only costs a bucket collision, because equals still tells
        // them apart.
        result = 31 * result + (supplier?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (ttn?.hashCode() ?: 0)
        result = 31 * result + positionCount.hashCode()
        result = 31 * result + (tn?.hashCode() ?: 0)
        result = 31 * result + alcohol.hashCode()
        result = 31 * result + typeName.hashCode()
        result = 31 * result + isEtn.hashCode()
        // Null and false hash differently (0 against the JVM Boolean hash of false, 1237), in line
        // with equals, which treats them as unequal.
        result = 31 * result + (isUpd?.hashCode() ?: 0)
        result = 31 * result + deliveryDate.hashCode()
        result = 31 * result + (ttnDate?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + palletsCount.hashCode()
        result = 31 * result + (veterinaryCertificates?.hashCode() ?: 0)
        // List hashes depend on element order and element hashes, and a null list (0) hashes
        // differently from an empty one (1). The same holds for violations, drivers and
        // sealStatusList.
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
        // transportViolations is non-nullable, so it needs no elvis fallback; the same holds for
        // the other properties without one.
        result = 31 * result + transportViolations.hashCode()
        result = 31 * result + (sealStatus?.hashCode() ?: 0)
        result = 31 * result + hasAttachmentsSealRemove.hashCode()
        result = 31 * result + hasAttachmentsSealInstall.hashCode()
        result = 31 * result + (sealStatusList?.hashCode() ?: 0)
        result = 31 * result + (sealInstall?.hashCode() ?: 0)
        result = 31 * result + (installedWaybillSeals?.hashCode() ?: 0)
        result = 31 * result + (contactlessAcceptanceShort?.hashCode() ?: 0)
        // The order of the folded properties matters: reordering the steps changes every hash
        // value, though equal objects still agree.
        return result
    }

    // Compares every constructor property, matching the properties folded into hashCode.
    override fun equals(other: Any?): Boolean {
        // The identity check skips the thirty-nine property comparisons when a receipt is compared
        // with itself.
        if (this === other) return true
        // Because Receipt is final, the is-check accepts only Receipt instances. Another
        // AbsReceipt implementation with the same values is never equal. The check also
        // smart-casts other, so the chain below can read its properties.
        if (other !is Receipt) return false
        // Kotlin == on nullable values returns true for two nulls and false for null against a
        // value, so no null guards are needed. The && chain stops at the first mismatch, and id
        // comes first, so receipts with different ids are rejected after one comparison. Lists
        // compare element by element in order, so the same violations in a different order make
        // two receipts unequal.
        return id == other.id &&
                supplier == other.supplier &&
                type == other.type &&
                ttn == other.ttn &&
                positionCount == other.positionCount &&
                tn == other.tn &&
                alcohol == other.alcohol &&
                typeName == other.typeName &&
                isEtn == other.isEtn &&
                isUpd == other.isUpd &&
                deliveryDate == other.deliveryDate &&
                ttnDate == other.ttnDate &&
                releaseDate == other.releaseDate &&
                palletsCount == other.palletsCount &&
                veterinaryCertificates == other.veterinaryCertificates &&
                affordances == other.affordances &&
                statusCode == other.statusCode &&
                orderNumber == other.orderNumber &&
                hasNotDeletedReclamations == other.hasNotDeletedReclamations &&
                isBlockedByEgais == other.isBlockedByEgais &&
                electronicWaybillNumber == other.electronicWaybillNumber &&
                electronicWaybillSeals == other.electronicWaybillSeals &&
                isEtrnEnable == other.isEtrnEnable &&
                actualPackingUnitsCount == other.actualPackingUnitsCount &&
                packingUnitsCount == other.packingUnitsCount &&
                violations == other.violations &&
                positionsType == other.positionsType &&
                hasVeterinaryReturns == other.hasVeterinaryReturns &&
                drivers == other.drivers &&
                vehicleNumber == other.vehicleNumber &&
                isControlCisScanRequired == other.isControlCisScanRequired &&
                transportViolations == other.transportViolations &&
                sealStatus == other.sealStatus &&
                hasAttachmentsSealRemove == other.hasAttachmentsSealRemove &&
                hasAttachmentsSealInstall == other.hasAttachmentsSealInstall &&
                sealStatusList == other.sealStatusList &&
                sealInstall == other.sealInstall &&
                installedWaybillSeals == other.installedWaybillSeals &&
                contactlessAcceptanceShort == other.contactlessAcceptanceShort
    }

    // Prints every constructor property as name=value in declaration order. Null properties appear
    // as the text null, and lists and nested types render through their own toString, so the
    // output length grows with list sizes.
    override fun toString(): String {
        // String templates call toString on each value, so a null isUpd renders as isUpd=null
        // rather than as false.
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
}
