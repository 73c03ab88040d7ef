/*
 * Supplies data for receiving bags at a store. Bags awaiting receipt come from the API into an
 * in-memory replaying flow, and point info is fetched and saved through the DAO. Both are exposed
 * as Resource flows built on network-bound resources. Accepting a bag, checking whether it is lost
 * and reporting it lost call the API directly. Calls that need a store first resolve its id
 * through storeId().
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.ReceiveBagsApi
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.request.AcceptBagRequest
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.WaitingReceiptBagsResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper.AcceptBagResultMapper
import ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper.BagLostCheckResultMapper
import ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper.PointInfoEntityMapper
import ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper.PointInfoResponseToEntityMapper
import ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper.WaitingReceiptBagContentMapper
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.AcceptBagResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagLostCheckResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagWaitingReceipt
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.PointInfo
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

internal class ReceiveBagsRepositoryImpl(
    private val api: ReceiveBagsApi,
    private val pointInfoDao: FivePostPointInfoDao,
    private val storeNumberProvider: FivePostStoreNumberProvider,
    private val useFakeReceiveBags: Boolean = false,
) : ReceiveBagsRepository {

    /**
     * With replay of one and an initial empty list, collectors of loadFromDb get a value at once
     * instead of suspending until the first network save. Each later emit replaces the replayed
     * list.
     */
    private val bagsCache = MutableSharedFlow<List<BagWaitingReceipt>>(replay = 1).apply {
        tryEmit(emptyList())
    }

    private val bagsWaitingReceiptResource =
        object : UnaMigrationNetworkBoundResource<WaitingReceiptBagsResponse, List<BagWaitingReceipt>>() {
            override fun loadFromDb(): Flow<List<BagWaitingReceipt>?> = bagsCache
            // One page of PAGE_SIZE bags is requested, and no further pages are fetched.
            override suspend fun createNetworkCall() =
                api.getBagsWaitingForReceipt(storeId = storeId(), size = PAGE_SIZE)

            override suspend fun saveNetworkCallResult(result: WaitingReceiptBagsResponse) {
                // associateBy keeps the last bag for each barcode while keeping the order in which
                // barcodes first appear. For example, barcodes A, B, A give two bags: the third
                // item in first place, then B.
                bagsCache.emit(
                    result.content
                        .map { dto -> WaitingReceiptBagContentMapper(dto) }
                        .associateBy { it.barcode }
                        .values
                        .toList()
                )
            }
        }

    private val pointInfoResource =
        object : UnaMigrationNetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {
            // Unlike the bags, point info lives in the database, so it outlasts this repository
            // instance.
            override fun loadFromDb() = pointInfoDao.loadPointInfo()
            override suspend fun createNetworkCall() = api.getPointInfo(storeId = storeId())
            override suspend fun saveNetworkCallResult(result: PointInfoResponse) {
                pointInfoDao.insert(PointInfoResponseToEntityMapper(result))
            }
        }

    /**
     * Each state is rebuilt with the same data and error, so this mapping changes only the
     * declared type.
     */
    override val bagsWaitingReceipt: Flow<Resource<List<BagWaitingReceipt>>> =
        bagsWaitingReceiptResource.map { res ->
            when (res) {
                is Resource.Loading -> Resource.Loading(res.data)
                is Resource.Result.Success -> Resource.Result.Success(res.data, res.error)
                is Resource.Result.Error -> Resource.Result.Error(res.data, res.error)
            }
        }

    /**
     * The entity is mapped to the domain model in every state, and a missing entity stays null.
     */
    override val pointInfo: Flow<Resource<PointInfo?>> =
        pointInfoResource.map { res ->
            when (res) {
                is Resource.Result.Success -> Resource.Result.Success(res.data?.let { PointInfoEntityMapper(it) }, res.error)
                is Resource.Loading -> Resource.Loading(res.data?.let { PointInfoEntityMapper(it) })
                is Resource.Result.Error -> Resource.Result.Error(res.data?.let { PointInfoEntityMapper(it) }, res.error)
            }
        }

    override suspend fun acceptBag(barcode: String): AcceptBagResult {
        // The store id is resolved before the request is sent. Errors from either step propagate
        // to the caller.
        return api.acceptBag(request = AcceptBagRequest(storeId = storeId(), barcode = barcode))
            .let { AcceptBagResultMapper(it) }
    }

    override suspend fun bagLostCheck(barcode: String): BagLostCheckResult {
        return api.checkBagLost(barcode)
            .let { BagLostCheckResultMapper(it) }
    }

    override suspend fun bagLost(barcode: String): String {
        // Only the message field of the response is returned.
        return api.bagLost(barcode).message
    }

    private suspend fun storeId(): String {
        // Outside fake mode, a failed store number lookup throws to the caller.
        return if (!useFakeReceiveBags) {
            storeNumberProvider.storeNumber()
        } else (
            // In fake mode a failed lookup falls back to the fake store id
            try {
                Result.success(storeNumberProvider.storeNumber())
            } catch (e: Throwable) {
                Logger.e("", e)
                // If this coroutine was cancelled, ensureActive rethrows, so cancellation is not
                // swallowed. A CancellationException from elsewhere while still active falls
                // through to the fake id like any other failure.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
        ).getOrNull() ?: FAKE_STORE_ID
    }

    private companion object {
        const val FAKE_STORE_ID = "FAKE_STORE"
        /**
         * 999 bags is the most one request asks for.
         */
        const val PAGE_SIZE = 999
    }
}
