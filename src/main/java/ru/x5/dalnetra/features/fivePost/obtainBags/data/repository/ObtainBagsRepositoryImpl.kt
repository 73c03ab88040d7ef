/*
 * Serves the data for receiving bags at a store. It exposes the cached bag list, the store summary
 * and the point info as flows of Resource, with stored entities mapped to domain models. It also
 * offers suspend calls that send single requests for a barcode to the API: redirect check, obtain,
 * pre-check, reject, incident, shelves and shipment message. Each request carries the store
 * number, which is read fresh from the provider at call time. The resource helpers are built with
 * this repository and share its API and DAOs.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.FivePostBagToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.mapData
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.data.toWireCode
import ru.x5.dalnetra.features.fivePost.common.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.common.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.common.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.ObtainBagsApi
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.BagToObtainEntityMapper
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.PointInfoEntityMapper
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.ShelfResponseMapper
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.StoreSummaryEntityMapper
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckNeedToShowParcelStatusScreenUseCase
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * The API and the three DAOs are internal rather than private because the resource objects below
 * receive this repository itself.
 */
internal class ObtainBagsRepositoryImpl(
    internal val api: ObtainBagsApi,
    internal val bagToObtainDao: FivePostBagToObtainDao,
    internal val storeSummaryDao: FivePostStoreSummaryDao,
    internal val pointInfoDao: FivePostPointInfoDao,
    private val storeNumberProvider: FivePostStoreNumberProvider,
    private val checkNeedToShowParcelStatusScreenUseCase: CheckNeedToShowParcelStatusScreenUseCase,
) : ObtainBagsRepository {

    // Bags of the current store, cached in the database and refreshed from the network
    private val bagsToObtainResource = BagsToObtainResource(this)

    /**
     * Built once per repository, so every getStoreSummary caller maps the same underlying
     * resource.
     */
    private val storeSummaryResource = StoreSummaryResource(this)

    private val pointInfoResource = PointInfoResource(this)

    /**
     * The stored list is mapped to domain bags inside each emitted Resource, so the Resource state
     * passes through unchanged and only its data is converted.
     */
    override fun getBagsToObtain(): Flow<Resource<List<BagToObtain>>> {
        return bagsToObtainResource.map { resource ->
            resource.mapData { bags -> bags.map(BagToObtainEntityMapper::invoke) }
        }
    }

    /**
     * A new flow and resource are built on every call, per barcode, instead of reusing the shared
     * list resource.
     */
    override fun getBagToObtain(
        barcode: String,
    ): Flow<Resource<BagToObtain?>> {
        // Only this bag is requested, and its stored row is replaced in place, keeping its position;
        // once the row is gone the bag is null.
        return BagToObtainMapFlow(BagToObtainNetworkBoundResource(this, barcode))
    }

    /**
     * Each emission's data is converted entity to domain with mapData, keeping the Resource
     * wrapper intact.
     */
    override fun getStoreSummary(): Flow<Resource<StoreSummary>> {
        return storeSummaryResource.map { resource ->
            resource.mapData(StoreSummaryEntityMapper::invoke)
        }
    }

    override fun getPointInfo(): Flow<Resource<PointInfo>> {
        return pointInfoResource.map { resource ->
            resource.mapData(PointInfoEntityMapper::invoke)
        }
    }

    /**
     * When the server sets needCheckStatus, the status use case runs before the result is built,
     * so if it throws, the caller gets no RedirectCheckResult. When the flag is false, only
     * needRedirect and the message are returned.
     */
    @Throws(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class)
    override suspend fun checkIsNeedToRedirect(barcode: String): RedirectCheckResult {
        val response =
            api.checkRedirect(DeliveryIdentityRequest(barcode, storeId()))
        if (response.needCheckStatus) {
            checkNeedToShowParcelStatusScreenUseCase(barcode)
        }
        return RedirectCheckResult(
            needRedirect = response.needRedirect,
            message = response.message,
        )
    }

    /**
     * A null shelfNo is passed through as is in the identity request. Only the server message is
     * kept from the response.
     */
    override suspend fun obtain(barcode: String, shelfNo: String?): ObtainResult {
        val response = api.obtain(
            DeliveryIdentityRequest(
                barcode,
                storeId(),
                shelfNo,
            )
        )
        return ObtainResult(
            message = response.message,
        )
    }

    /**
     * canBePlaced comes straight from the server. The repository adds no logic of its own for
     * deciding placement.
     */
    override suspend fun obtainCheck(barcode: String): ObtainCheckResult {
        val response = api.obtainCheck(
            DeliveryObtainCheckRequest(
                barcode,
                storeId()
            )
        )
        return ObtainCheckResult(
            canBePlaced = response.canBePlaced,
            message = response.message,
        )
    }

    /**
     * The reason goes over the wire as its enum constant name, so renaming an ObtainRejectReason
     * constant changes the value the server receives.
     */
    override suspend fun obtainReject(
        barcode: String,
        reason: ObtainRejectReason
    ): ObtainRejectResult {
        val response = api.obtainReject(
            DeliveryObtainRejectRequest(
                barcode = barcode,
                storeId = storeId(),
                reason = reason.name
            )
        )
        return ObtainRejectResult(
            message = response.message,
        )
    }

    /**
     * The third request field is always sent as null here, and the problem type is sent as its
     * enum constant name. Nothing is returned, so only an exception from the API signals failure.
     */
    override suspend fun createIncident(
        partnerBarcode: String,
        problemType: FivePostIncidentProblemType
    ) {
        api.createIncident(
            CreateIncidentRequest(
                partnerBarcode,
                storeId(),
                null,
                problemType.name,
            )
        )
    }

    /**
     * Only a client request error (an HTTP 4xx response) is turned into ShelvesDisabled, with the
     * original kept as the cause. Other failures propagate unchanged.
     */
    @Throws(UnaMigrationFivePostException.ShelvesDisabled::class)
    override suspend fun getShelves(): List<Shelf> {
        return try {
            api.getShelfList(storeId()).map(ShelfResponseMapper::invoke)
        } catch (e: HttpClientException.HttpException.ClientRequestException) {
            throw UnaMigrationFivePostException.ShelvesDisabled(e)
        }
    }

    override suspend fun getShipmentMessage(code: ShipmentMessageCode): String {
        // The code is converted to its wire form before the request, and a missing message becomes
        // an empty string rather than null.
        return api.getShipmentMessage(code.toWireCode()).message.orEmpty()
    }

    /**
     * Suspends on every call, so each request reads the store number at the moment it is sent
     * instead of caching it.
     */
    internal suspend fun storeId() = storeNumberProvider.storeNumber()

    private companion object {
        private const val PAGE_SIZE = 999
    }
}
