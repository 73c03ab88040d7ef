package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances
import ru.x5.aura.mgk.common.domain.model.Affordances.Companion.has
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment.StatusCode.Companion.isArchive
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.toEpochMillis

/**
 * Shipment model.
 *
 * @property id - shipment id
 * @property docNumber - document number
 * @property recipientName - recipient name
 * @property recipientId - recipient id
 * @property ttnNumber - ttn number
 * @property typeCode - type code
 * @property creationDateTime - creation date
 * @property positionsCount - positions count
 * @property releaseDateTime - release date
 * @property statusCode - status code
 * @property confirmationDate - confirmation date
 * @property dueDate - due date
 * @property drivers - drivers
 * @property vehicleNumber - vehicle number
 * @property affordances - some affordances
 * @property documentTags - document tags
 * @property markingCategoryRestrictionDescription - marking category description
 * @property preReleaseMessageType - pre-release message type
 * @property rcSubType - RC sub type
 * @property gisStatus - GIS status
 * @property driverSignDeadlineDateTime - deadline for the driver's sign
 * @property markableDocumentStatus - markable document status
 * @property hasMarking - есть ли в поставке маркировка
 * @property firstDriver - первый водитель из списка [drivers]
 * @property hasSeveralDrivers - является ли список [drivers] нескольким водителями
 * @property hasToFinishShipment - доступна ли опция завершения поставки
 * @property canCancelCertificates - доступна ли опция удаления ветеринарных сертификатов
 * @property isCancellableShipment - доступна ли опция отмены поставки
 * @property isNeedCancelCertificatesBeforeCancelShipment - требуется ли удаление ветеринарных сертификатов перед отменой поставки
 * @property isNeedRequestCertificates - нужно ли запросить ветеринарные сертификаты
 * @property isNeedConfirmInGis - нужно ли подтвердить поставку в ГИС
 * @property canResetErrors - можно ли сбросить ошибки
 * @property isArchive - находится ли поставка в архиве
 * @property hasAlcoholTag - содержит ли поставка алкоголь
 * @property hasMarkableTag - содержит ли поставка товары, подлежащие маркировке
 * @property isGisShipment - поставка ГИС (если [gisStatus] не null)
 * @property isShipmentEditable - можно ли редактировать поставку
 * @property isShipmentReleasable - можно ли выпускать поставку
 * @property isReportAvailable - доступен ли отчет
 * @property viewCargoQuantity - нужно ли отображать [factCargoQuantity] и [confirmedCargoQuantity]
 *
 */
@Serializable
data class Shipment(
    val id: Long,
    val docNumber: String?,
    val recipientName: String?,
    val recipientId: String?,
    val ttnNumber: String?,
    val typeCode: TypeCode?,
    val creationDateTime: LocalDateTime?,
    val positionsCount: Int?,
    val confirmedPositionsCount: Int?,
    val releaseDateTime: LocalDateTime?,
    val statusCode: StatusCode?,
    val confirmationDate: LocalDate?,
    val dueDate: LocalDate?,
    val drivers: List<String>?,
    val vehicleNumber: String?,
    val affordances: List<ShipmentAffordances>?,
    val documentTags: List<MarkingTag>,
    val evsdStatus: ShipmentEvsdStatus?,
    val evsdStatusDescription: String?,
    val markingCategoryRestrictionDescription: String?,
    val preReleaseMessageType: PreReleaseMessageType?,
    val gisStatus: ShipmentGisStatus?,
    val rcSubType: ShipmentRcSubType?,
    val factCargoQuantity: Int?,
    val confirmedCargoQuantity: Int?,
    val driverSignDeadlineDateTime: LocalDateTime?,
    val markableDocumentStatus: ShipmentMarkableDocumentStatus?,
    val hasMarking: Boolean,
    val needToAcceptStoreToStore: Boolean,
    val viewFieldForTransportInformation: Boolean,
    val carNote: String?,
    val carBrand: String?,
    val linkToReceipt: Boolean,
    val viewCargoQuantity: Boolean,

    val firstDriver: String? = drivers?.firstOrNull(),
    val hasSeveralDrivers: Boolean = (drivers?.size ?: 0) > 1,
    val hasToFinishShipment: Boolean = affordances.has(ShipmentAffordances.FINISH),
    val isEditable: Boolean = affordances.has(ShipmentAffordances.UPDATE),
    val isCancellableShipment: Boolean = affordances.has(ShipmentAffordances.CANCELLABLE),
    val canCancelCertificates: Boolean = affordances.has(ShipmentAffordances.CAN_CANCELLATION_CERTIFICATES),
    val isNeedCancelCertificatesBeforeCancelShipment: Boolean = canCancelCertificates && isCancellableShipment,
    val isNeedRequestCertificates: Boolean = affordances.has(ShipmentAffordances.NEED_REQUEST_CERTIFICATES),
    val isNeedConfirmInGis: Boolean = affordances.has(ShipmentAffordances.NEED_CONFIRM_SHIPMENT),
    val canResetErrors: Boolean = affordances.has(ShipmentAffordances.CAN_RESET_ERRORS),
    val isArchive: Boolean = statusCode?.isArchive() ?: false,
    val hasAlcoholTag: Boolean = MarkingTag.ALCOHOL in documentTags,
    val hasMarkableTag: Boolean = MarkingTag.MARKABLE in documentTags,
    val isGisShipment: Boolean = gisStatus != null,
    val defaultPrintCount: Int = if (rcSubType == ShipmentRcSubType.RR) DEFAULT_PRINT_COUNT_FOR_RR else DEFAULT_PRINT_COUNT,
    val waitingDriverSign: Boolean = statusCode == StatusCode.PENDING_DRIVER_BARCODE,
    val isShipmentEditable: Boolean = !waitingDriverSign && !isArchive,
    val isShipmentReleasable: Boolean = if (hasMarking) {
        // When the shipment has marking, only the RELEASE_MARKING affordance decides this, so an
        // archived shipment or one waiting for a driver sign can still be releasable. The derived
        // properties are constructor parameters, so copy() keeps their old values unless they are
        // passed again.
        affordances.has(ShipmentAffordances.RELEASE_MARKING)
    } else {
        // Without marking no affordance is consulted: the shipment is releasable exactly when it
        // is neither waiting for a driver sign nor archived.
        isShipmentEditable
    },
    val isReportAvailable: Boolean = affordances.has(ShipmentAffordances.REPORT)
) {
    @Serializable
    enum class ShipmentAffordances(override val value: String) : Affordances {
        /**
         * The value is the string form of each affordance and differs from the constant name
         * (CANCELLABLE is "cancel"), so renaming a constant does not change what it stands for.
         */
        FINISH("finish"),
        UPDATE("update"),
        CANCELLABLE("cancel"),
        CAN_CANCELLATION_CERTIFICATES("remove-veterinary-certificates"),
        NEED_REQUEST_CERTIFICATES("request-veterinary-certificates"),
        NEED_CONFIRM_SHIPMENT("confirm"),
        CAN_RESET_ERRORS("reset-errors"),
        REPORT("report"),
        RELEASE_MARKING("release-marking")
    }

    @Serializable
    enum class ShipmentReleaseType { BASE, WITH_DRIVER_SIGN, WITHOUT_DRIVER_SIGN }

    @Serializable
    enum class ShipmentRcSubType { RL, FK, RR }

    @Serializable
    enum class ShipmentGisStatus {
        REQUIRES_SCAN, SCANNED, BOOKING, BOOKED, UPDATE_IDDOC, NOT_APPROVED,
        NOT_DERESERVATION, DERESERVATION, RECALLING, RECALLINGFAILURE
    }

    //<editor-fold desc="TypeCode">
    @Serializable
    enum class TypeCode(val code: String) {
        /**
         * Each code equals its constant name.
         */
        RTE("RTE"), RTI("RTI"), TFR("TFR"), TFC("TFC"), RTC("RTC"),
        IGK("IGK"), VGK("VGK"), ATE("ATE"), ATI("ATI");

        companion object {
            /**
             * Gives null for a null or unknown code instead of throwing.
             */
            fun getStatusByCode(code: String?) = entries
                .find { status -> status.code == code }
        }
    }
    //</editor-fold>

    //<editor-fold desc="StatusCode">
    @Serializable
    enum class StatusCode {
        OPENED, WAITING_TRANSPORT, ARRIVE_TRANSPORT, BOOKED, ARCHIVED, CANCELED, APR, STR,
        PENDING_DRIVER_BARCODE, CONFIRMED_BY_DRIVER, NO_DRIVER_BARCODE;

        companion object {
            /**
             * Any status not listed here, including one added later, counts as not archived.
             * BOOKED and both driver-barcode outcomes are archived, but PENDING_DRIVER_BARCODE is
             * not; isShipmentEditable excludes it separately through waitingDriverSign.
             */
            fun StatusCode.isArchive() = when (this) {
                BOOKED, ARCHIVED, CANCELED, APR, STR, CONFIRMED_BY_DRIVER, NO_DRIVER_BARCODE -> true
                else -> false
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="ShipmentEvsdStatus">
    @Serializable
    enum class ShipmentEvsdStatus {
        ERROR, PARTIAL, ACCIDENT, REQUEST, EXIST, NOT_EXIST, EMPTY;

        companion object {
            /**
             * Case-sensitive match on the constant name; null or an unknown name gives null rather
             * than the exception valueOf would throw.
             */
            fun findStatusByName(name: String?) = entries.firstOrNull {
                it.name == name
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="PreReleaseMessageType">
    @Serializable
    enum class PreReleaseMessageType { ALLOW, ALLOW_LIMIT, ALLOW_REFUSED }
    //</editor-fold>

    //<editor-fold desc="ShipmentMarkableDocumentStatus">
    @Serializable
    enum class ShipmentMarkableDocumentStatus {
        REQUIRES_SCAN, FINISHED, SCANNED, BOOKING, NOT_APPROVED,
        NOT_RESERVED, NOT_DERESERVATION, DERESERVATION, NEW
    }
    //</editor-fold>

    //<editor-fold desc="ShipmentCancelReasonsInfo">
    @Serializable
    data class ShipmentCancelReasonsInfo(
        val isTransportOrderEnabled: Boolean,
        val reasons: List<ShipmentCancelReason>
    )
    //</editor-fold>

    //<editor-fold desc="ShipmentCancelReason">
    @Serializable
    data class ShipmentCancelReason(
        val code: String,
        val description: String
    )
    //</editor-fold>

    //<editor-fold desc="ShipmentResetErrorsResult">
    @Serializable
    data class ShipmentResetErrorsResult(val message: String)
    //</editor-fold>

    /**
     * Seconds left until the driver sign deadline, or 0 if there is none or it has passed.
     */
    fun calculateWaitingDriverSignTimeoutInSec(): Long {
        /**
         * The current time is read once so the comparison and the difference use the same instant.
         */
        val curTime = LocalDateTime.now()
        /**
         * A deadline equal to or earlier than now is treated like a missing one and yields 0.
         */
        val deadline = driverSignDeadlineDateTime?.takeIf { deadline -> deadline > curTime }

        return deadline?.let { deadline ->
            val diff = deadline.toEpochMillis() - curTime.toEpochMillis()
            // Integer division truncates: 2 999 ms left gives 2, and a deadline under a second
            // away gives 0.
            diff / MILLI_IN_SEC
        } ?: 0L
    }
    /**
     * Check if the shipment's GIS status is NOT_APPROVED.
     */
    fun isShipmentGisStatusError() = isGisShipment && gisStatus == ShipmentGisStatus.NOT_APPROVED

    companion object {
        /**
         * Matches a single character, case-insensitively: a Latin or Cyrillic letter, Ё, a space
         * or a dot.
         */
        const val DRIVER_NAME_ACCEPTED_CHARS = "(?i)[A-ZА-ЯЁ .]"
        /**
         * Matches a single character, case-insensitively: a digit or one of the listed Cyrillic
         * and Latin letters, with the same letter shapes in both alphabets.
         */
        const val VEHICLE_NUMBER_ACCEPTED_CHARS = "(?i)[АВЕКМНОРСТУХABEKMHOPCTYX0-9]"

        private const val MILLI_IN_SEC: Long = 1000

        private const val DEFAULT_PRINT_COUNT = 1
        /**
         * Used for the RR sub type. Every other sub type, and a null one, gets
         * DEFAULT_PRINT_COUNT.
         */
        private const val DEFAULT_PRINT_COUNT_FOR_RR = 3
    }
}
