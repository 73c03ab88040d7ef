package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.delay
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainCheckRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainRejectRequest
import ru.x5.mrm.fivepost.data.api.response.CargoesAcceptanceResponse
import ru.x5.mrm.fivepost.data.api.response.CheckCreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainCheckResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainRejectResponse
import ru.x5.mrm.fivepost.data.api.response.RedirectResponse
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.una.errors.types.FivePostException

class FivePostRepository(
    private val fivePostApi: FivePostApi,
) {

    @Throws(FivePostException.Expected.NeedToShowParcelStatusScreen::class)
    suspend fun checkIsNeedToRedirect(barcode: String): RedirectResponse {
        val storeNumber = storeNumber
        val response = fivePostApi.checkRedirect(
            request = DeliveryIdentityRequest(
                barcode = barcode,
                storeId = storeNumber
            )
        )
        // needCheckStatus is nullable. Only an explicit false skips the status lookup, while null
        // is handled the same as true.
        if (response.needCheckStatus == false) {
            return response
        }

        val status = getStatus(barcode, false)
        status.checkNeedToShowParcelStatusScreen()
        return response
    }

    suspend fun obtain(
        barcode: String,
        shelfNo: String,
        isPacked: Boolean? = null,
    ): CargoesAcceptanceResponse {
        val storeNumber = storeNumber
        val response = fivePostApi.obtain(
            request = DeliveryIdentityRequest(
                barcode = barcode,
                storeId = storeNumber,
                shelfNo = shelfNo,
                isPacked = isPacked,
            )
        )

        // пауза 500 мс после приёмки посылки
        delay(500)

        // The pause can be cancelled. If the coroutine is cancelled during it, this response is
        // lost even though the obtain request has already completed.
        return response
    }

    /**
     * Запрашивает у 5post проверку приёмки посылки.
     */
    suspend fun obtainCheck(barcode: String): DeliveryObtainCheckResponse {
        val storeNumber = storeNumber
        val response = fivePostApi.obtainCheck(
            request = DeliveryObtainCheckRequest(
                barcode = barcode,
                storeId = storeNumber
            )
        )
        return response
    }

    /**
     * Сообщает 5post об ошибке приемки.
     */
    suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): DeliveryObtainRejectResponse {
        val storeNumber = storeNumber
        // The when is used as the return value, so adding an ObtainRejectReason value stops
        // compilation until it gets a branch. The reason string is sent as written and is not
        // derived from the enum name.
        return when (reason) {
            ObtainRejectReason.NO_FREE_SPACE -> fivePostApi.obtainReject(
                request = DeliveryObtainRejectRequest(
                    barcode = barcode,
                    storeId = storeNumber,
                    reason = "NO_FREE_SPACE"
                )
            )
        }
    }

    suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResponse {
        // This is the only call here sent without the store number.
        return fivePostApi.checkCreateIncident(parcelBarcode = parcelBarcode)
    }
}
