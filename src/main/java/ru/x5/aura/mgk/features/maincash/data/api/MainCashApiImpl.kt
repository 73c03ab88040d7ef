/*
 * Implements the main-cash HTTP API on top of one injected Ktor HttpClient. Each method builds its
 * URL from MainCashApi.Urls, sends a GET, POST or PATCH, and most decode the response body into
 * their declared model type. Every call goes through wrapApiCall, so any exception from sending or
 * decoding reaches the caller as whatever MgkErrorHandler.handle returns. The class keeps no state
 * besides the client, so calls are independent and can run in any order.
 */
package ru.x5.aura.mgk.features.maincash.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionUpdateRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.CashierRecalculationResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.ControllerRoleResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.CreateCashierRecalculationRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.RecalculateOperationTypeResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.SaveCashierRecalculationRequest

/**
 * Every request uses this one client, so any defaults configured on it apply to all endpoints
 * here.
 */
internal class MainCashApiImpl(
    private val privateGkClient: HttpClient,
) : MainCashApi {

    /**
     * The type for body() is inferred from the declared return type, so a payload that does not
     * match List<ControllerRoleResponse> throws inside wrapApiCall and is mapped like a network
     * error.
     */
    override suspend fun getBalanceControllerRoles(): List<ControllerRoleResponse> = wrapApiCall {
        privateGkClient
            .get(MainCashApi.Urls.balanceControllerRoles())
            .body()
    }

    override suspend fun getCashierControllerRoles(): List<ControllerRoleResponse> = wrapApiCall {
        privateGkClient
            .get(MainCashApi.Urls.cashierControllerRoles())
            .body()
    }

    override suspend fun getCashierRecalculationOperationTypes(): List<RecalculateOperationTypeResponse> = wrapApiCall {
        privateGkClient
            .get(MainCashApi.Urls.cashierRecalculationOperationTypes())
            .body()
    }

    override suspend fun patchBalanceInpspection(
        inspectionId: String,
        inspection: BalanceInspectionUpdateRequest
    ) {
        // The response body is never read here, so the function returns Unit once the PATCH
        // completes without an exception.
        wrapApiCall {
            privateGkClient
                .patch(MainCashApi.Urls.patchBalanceInpspection(inspectionId)) {
                    setBody(inspection)
                }

        }
    }

    override suspend fun postBalanceInspection(inspection: BalanceInspectionRequest): BalanceInspectionResponse =
        wrapApiCall {
            privateGkClient
                .post(MainCashApi.Urls.postBalanceInspection()) {
                    setBody(inspection)
                }
                .body()
        }

    override suspend fun createCashierRecalculation(
        request: CreateCashierRecalculationRequest
    ): CashierRecalculationResponse = wrapApiCall {
        privateGkClient.post(MainCashApi.Urls.cashierRecalculations()) {
            setBody(request)
        }.body()
    }

    override suspend fun getCashierRecalculation(
        recalculationId: String
    ): CashierRecalculationResponse = wrapApiCall {
        privateGkClient.get(MainCashApi.Urls.cashierRecalculation(recalculationId)).body()
    }

    /**
     * Unlike patchBalanceInpspection, this PATCH decodes the server's reply and returns the
     * updated recalculation.
     */
    override suspend fun saveCashierRecalculation(
        recalculationId: String,
        request: SaveCashierRecalculationRequest
    ): CashierRecalculationResponse = wrapApiCall {
        privateGkClient.patch(MainCashApi.Urls.saveCashierRecalculation(recalculationId)) {
            setBody(request)
        }.body()
    }

    // Runs the request and rethrows any failure as the error mapped by MgkErrorHandler.
    private suspend fun <T> wrapApiCall(block: suspend () -> T): T {
        // On success the block's value is returned unchanged, so each endpoint's result type
        // passes straight through.
        return try {
            block()
        } catch (e: Exception) {
            throw MgkErrorHandler.handle(e)
        }
    }
}
