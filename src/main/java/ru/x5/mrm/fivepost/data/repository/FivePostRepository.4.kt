/*
 * Builds request objects for FivePostApi calls and turns the responses into domain models. Each
 * suspend method packs its arguments into one request, awaits the API, and usually passes the
 * result through a mapper object applied with let. announcementId and sessionId are sent as guid
 * or externalReferenceId and stogroupTaskId. The validate and status calls also send
 * externalSortingCentreId, taken from getStoreNumber(). A confirmation HTTP error with code "1" is
 * rethrown as a separate exception type.
 */
package ru.x5.mrm.fivepost.data.repository

import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryValidateRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentConfirmRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentVerificationRequest
import ru.x5.mrm.fivepost.data.mapper.FivePostCargoValidateInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostShipmentVerificationMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostStatusMapper
import ru.x5.mrm.fivepost.data.model.CargoValidateInfo
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.una.errors.types.FivePostException

public class FivePostRepository(
    private val fivePostApi: FivePostApi
) {

    suspend fun getShipmentMessage(messageCode: ShipmentMessageCode): String =
        fivePostApi.getShipmentMessage(
            when (messageCode) {
                ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED -> "multicode.error.pickup-process-is-not-completely-finished.mobapp"
                ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED -> "multiplace.error.pickup-process-is-not-completely-finished.mobapp"
                ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT -> "multiplace.multicode.сonfirm-the-cancellation-of-the-pickup-process.mobapp"
                ShipmentMessageCode.IS_FREE_SPACE_EXISTS -> "shelf.is-free-space-exists-question"
                ShipmentMessageCode.PICKUP_FINISHED -> "multicode.pickup-process-completed-successfully.mobapp"
                ShipmentMessageCode.WARNING_EXCLUDE_CARGOES -> "multicode.warning.exclude-cargoes.mobapp"
            }
        ).message

    suspend fun verifyShipmentInfo(
        announcementId: String,
        sessionId: String,
        year: Int,
        dayAndMonth: Pair<Int, Int>?
    ): ShipmentVerificationStatus {
        val verificationInfo = ShipmentVerificationRequest.VerificationInfo(
            year = year.toString(),
            // Formatted as "DD.MM" with zero padding
            dayAndMonth = dayAndMonth?.let {
                val first = it.first.toString().padStart(2, '0')
                val second = it.second.toString().padStart(2, '0')
                "$first.$second"
            }
        )
        // The mapper object is invoked as a function through let and turns the raw response into a
        // ShipmentVerificationStatus.
        return fivePostApi.verifyShipment(
            ShipmentVerificationRequest(
                verificationInfo = verificationInfo,
                guid = announcementId,
                stogroupTaskId = sessionId
            )
        )
            .let(FivePostShipmentVerificationMapper)
    }

    /**
     * Unlike the other calls, this one sends announcementId as externalReferenceId rather than
     * guid.
     */
    suspend fun validateShipment(
        barcode: String,
        announcementId: String,
        sessionId: String
    ): CargoValidateInfo =
        fivePostApi.validate(
            DeliveryValidateRequest(
                barcode = barcode,
                externalSortingCentreId = getStoreNumber(),
                stogroupTaskId = sessionId,
                externalReferenceId = announcementId
            )
        ).let(FivePostCargoValidateInfoMapper)


    @Throws(FivePostException.HttpException::class, FivePostException.Expected.ShipmentConfirmCriticalError::class)
    suspend fun confirmShipment(barcode: String, announcementId: String, sessionId: String) {
        try {
            fivePostApi.confirmShipment(
                ShipmentConfirmRequest(
                    barcode = barcode,
                    guid = announcementId,
                    stogroupTaskId = sessionId
                )
            )
        } catch (ex: FivePostException.HttpException) {
            // Error code "1" marks a critical confirmation failure
            if (ex.errorCode == "1") {
                throw FivePostException.Expected.ShipmentConfirmCriticalError(ex.message!!)
            }
            // For any other error code, the original HttpException is rethrown unchanged.
            // Exceptions of other types are not caught and propagate as they are.
            throw ex
        }
    }

    /**
     * When isInTheStore is omitted, null is sent as checkAsDirectInsideWarehouse, not false.
     */
    suspend fun getStatus(barcode: String, isInTheStore: Boolean? = null): Status {
        return fivePostApi.checkStatus(
            DeliveryIdentityRequest(
                barcode = barcode,
                externalSortingCentreId = getStoreNumber(),
                checkAsDirectInsideWarehouse = isInTheStore
            )
        )
            .let(FivePostStatusMapper)
    }

}
