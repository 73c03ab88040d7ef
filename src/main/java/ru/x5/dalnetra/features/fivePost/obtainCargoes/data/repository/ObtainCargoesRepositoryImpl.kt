/*
 * Serves the cargo-obtaining feature: the three read methods return flow objects built over
 * resource helpers, and each helper is handed this repository so it can reach the API, the DAOs
 * and storeId. The action methods build a request from the barcode and the current store number,
 * call the matching API endpoint and map the response into a domain result. Every action runs
 * inside safeCall, so a failure is logged and then rethrown to the caller. The store number is
 * requested from the provider on each call and is never stored here.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.dao.FivePostCargoToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.Resource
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
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.ObtainCargoesApi
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.ShelfResponseMapper
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckNeedToShowParcelStatusScreenUseCase
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * The API and the three DAOs are internal rather than private, so other code in the module,
 * including the resource helpers that receive this instance, can read them.
 */
internal class ObtainCargoesRepositoryImpl(
    internal val api: ObtainCargoesApi,
    internal val cargoToObtainDao: FivePostCargoToObtainDao,
    internal val storeSummaryDao: FivePostStoreSummaryDao,
    internal val pointInfoDao: FivePostPointInfoDao,
    private val storeNumberProvider: FivePostStoreNumberProvider,
    private val checkNeedToShowParcelStatusScreenUseCase: CheckNeedToShowParcelStatusScreenUseCase,
) : ObtainCargoesRepository {

    /**
     * These are created once per repository, so every flow returned below wraps the same shared
     * resource objects.
     */
    private val cargoesToObtainResource = CargoesToObtainResource(this)
    private val storeSummaryResource = StoreSummaryResource(this)
    private val pointInfoResource = PointInfoResource(this)

    /**
     * Each call builds a new flow object, but it always wraps the single shared resource.
     */
    override fun getObtainParcelList(): Flow<Resource<List<CargoToObtain>>> {
        return ObtainParcelListFlow(cargoesToObtainResource)
    }

    override fun getStoreSummary(): Flow<Resource<StoreSummary>> {
        return StoreSummaryFlow(storeSummaryResource)
    }

    override fun getPointInfo(): Flow<Resource<PointInfo>> {
        return PointInfoFlow(pointInfoResource)
    }

    /**
     * The status-check use case runs only when the server sets needCheckStatus, and its result is
     * discarded. The returned value comes from the redirect response alone.
     */
    override suspend fun checkIsNeedToRedirect(barcode: String): RedirectCheckResult = safeCall {
        val request = DeliveryIdentityRequest(barcode, storeId())
        val response = api.checkRedirect(request)
        if (response.needCheckStatus) {
            checkNeedToShowParcelStatusScreenUseCase(barcode)
        }
        RedirectCheckResult(needRedirect = response.needRedirect, message = response.message)
    }

    override suspend fun obtain(
        barcode: String,
        shelfNo: String?,
    ): ObtainResult = safeCall {
        // A null shelfNo is passed through unchanged.
        val request = DeliveryIdentityRequest(barcode, storeId(), shelfNo)
        val response = api.obtain(request)

        ObtainResult(response.message)
    }

    override suspend fun obtainCheck(barcode: String): ObtainCheckResult = safeCall {
        val request = DeliveryObtainCheckRequest(barcode, storeId())
        val response = api.obtainCheck(request)

        ObtainCheckResult(response.canBePlaced, response.message)
    }

    override suspend fun obtainReject(
        barcode: String,
        reason: ObtainRejectReason,
    ): ObtainRejectResult = safeCall {
        // The reason is sent as its enum constant name, so renaming a constant changes the value
        // the server receives.
        val request = DeliveryObtainRejectRequest(barcode, storeId(), reason.name)
        val response = api.obtainReject(request)
        ObtainRejectResult(response.message)
    }

    override suspend fun createIncident(
        partnerBarcode: String,
        problemType: FivePostIncidentProblemType,
    ): Unit = safeCall {
        // The third field is always null here, and the problem type is sent as its enum constant
        // name.
        val request = CreateIncidentRequest(partnerBarcode, storeId(), null, problemType.name)
        api.createIncident(request)
    }

    override suspend fun getShelves(): List<Shelf> = safeCall {
        // Only a client request error becomes ShelvesDisabled, with the original exception kept as
        // the cause. Other failures propagate unchanged. Both cases are logged by safeCall.
        try {
            api.getShelfList(storeId()).map(ShelfResponseMapper)
        } catch (e: HttpClientException.HttpException.ClientRequestException) {
            throw UnaMigrationFivePostException.ShelvesDisabled(e)
        }
    }

    override suspend fun getShipmentMessage(code: ShipmentMessageCode): String = safeCall {
        val response = api.getShipmentMessage(code.toWireCode())
        // A null message is returned as an empty string.
        response.message ?: ""
    }

    internal suspend fun storeId(): String {
        return storeNumberProvider.storeNumber()
    }

    // Runs the call, logs any failure and rethrows it; a cancellation is rethrown right away if the coroutine is no longer active.
    private suspend inline fun <T> safeCall(block: () -> T): T {
        // Wrapping the value in a Result and calling getOrThrow returns the value on success and
        // rethrows the same throwable on failure. Because the function is inline, the block can
        // call suspend API methods even though its type is not suspend.
        return try {
            Result.success(block())
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                // If the job is cancelled, this throws the job's own cancellation exception in
                // place of the caught one. If the job is still active, execution continues and the
                // caught exception is rethrown through getOrThrow.
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }.getOrThrow()
    }
}
