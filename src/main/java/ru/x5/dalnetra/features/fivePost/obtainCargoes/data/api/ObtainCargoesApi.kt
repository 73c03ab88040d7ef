/*
 * Declares the suspending network operations for obtaining and issuing parcels. They must be
 * called from a coroutine. Four lookups are keyed by a store id string and one by a message code.
 * The remaining calls take request objects, and checkRedirect and obtain share the
 * DeliveryIdentityRequest type. The DI module supplies either ObtainCargoesApiImpl or
 * FakeObtainCargoesApiImpl behind this interface.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api

import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.BarcodeInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.CreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.StoreSummaryResponse

/**
 * Интерфейс для api для получения/выдачи посылок
 */
interface ObtainCargoesApi {
    /**
     * Проверяет перенаправление по данным доставки
     */
    suspend fun checkRedirect(
        request: DeliveryIdentityRequest
    ): RedirectResponse

    /**
     * Создание обращения
     */
    suspend fun createIncident(
        request: CreateIncidentRequest
    ): CreateIncidentResponse

    /**
     * Returns a list of BarcodeInfoResponse for the store; the list form lets it carry zero or
     * many parcels in one reply.
     */
    suspend fun getObtainParcelList(
        storeId: String
    ): List<BarcodeInfoResponse>

    /**
     * Возвращает информацию о ПВЗ.
     */
    suspend fun getPointInfo(
        storeId: String
    ): PointInfoResponse

    /**
     * Takes the same store id as getPointInfo and getStoreSummary, and returns the store's shelves
     * as a list of ShelfResponse.
     */
    suspend fun getShelfList(
        storeId: String
    ): List<ShelfResponse>

    /**
     * This is the only lookup keyed by a message code rather than a store id, so it does not
     * depend on the current store.
     */
    suspend fun getShipmentMessage(
        messageCode: String
    ): ShipmentMessageResponse

    /**
     * Возвращает информацию о сводном отчете
     */
    suspend fun getStoreSummary(
        storeId: String
    ): StoreSummaryResponse

    /**
     * Takes the same DeliveryIdentityRequest type as checkRedirect, so one identity object can be
     * passed to both. The result is a CargoesAcceptanceResponse.
     */
    suspend fun obtain(
        request: DeliveryIdentityRequest
    ): CargoesAcceptanceResponse

    /**
     * Uses its own request type, DeliveryObtainCheckRequest, instead of the shared identity
     * request.
     */
    suspend fun obtainCheck(
        request: DeliveryObtainCheckRequest
    ): DeliveryObtainCheckResponse

    /**
     * Sends a DeliveryObtainRejectRequest and returns a DeliveryObtainRejectResponse.
     */
    suspend fun obtainReject(
        request: DeliveryObtainRejectRequest
    ): DeliveryObtainRejectResponse

}
