/*
 * Implements the recalculation flow over GkAuthApi on the IO dispatcher. Starting a recalculation
 * maps the API response into a DataExpectedAmount and keeps it in memory. getExpectedAmount later
 * returns that value, so it yields null until postRecalculationReason has succeeded. Finishing and
 * clearing both call the same finishRecalculation endpoint; clearing sends no amount.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.cashBox.FinishRecalculationRequest
import ru.x5.mrm.gk.model.cashBox.RecalculationReason
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.mapper.ExpectedAmountResponseToDtoMapper
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model.DataExpectedAmount

class CashBoxCountingRepositoryImpl(
    private val gkApi: GkAuthApi
) : CashBoxCountingRepository {

    /**
     * Stays null until a start succeeds and is replaced by each later successful start.
     */
    private var dataExpectedAmountCache: DataExpectedAmount? = null

    override suspend fun postRecalculationReason(type: String, role: String?) {
        withContext(Dispatchers.IO) {
            ExpectedAmountResponseToDtoMapper(
                gkApi.startRecalculation(
                    RecalculationReason(
                        type, role
                    )
                )
            )
                .apply {
                    dataExpectedAmountCache = this
                }
        }
    }

    override suspend fun getExpectedAmount(): DataExpectedAmount? {
        return withContext(Dispatchers.IO) {
            // Only reads the cached value; no network call is made here.
            dataExpectedAmountCache
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun finishRecalculation(
        id: String,
        quantity10: Int,
        quantity50: Int,
        quantity100: Int,
        quantity200: Int,
        quantity500: Int,
        quantity1000: Int,
        quantity2000: Int,
        quantity5000: Int,
        coins: Int
    ) {
        // Quantities go into DenominationAmount by position with coins last, so reordering them
        // changes which denomination each count is sent as.
        withContext(Dispatchers.IO) {
            // Device and offline duration are fixed and match clearRecalculation.
            val request = FinishRecalculationRequest(
                device = "mgk",
                offlineDuration = 0,
                amount = FinishRecalculationRequest.DenominationAmount(
                    quantity10,
                    quantity50,
                    quantity100,
                    quantity200,
                    quantity500,
                    quantity1000,
                    quantity2000,
                    quantity5000,
                    coins
                )
            )
            gkApi.finishRecalculation(id, request)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun clearRecalculation(id: String) {
        // Sends the same fixed device and offline duration as finishRecalculation, but with a null
        // amount, so no counts are sent.
        FinishRecalculationRequest(
            device = "mgk",
            offlineDuration = 0,
            amount = null
        ).apply {
            gkApi.finishRecalculation(id, this)
        }
    }
}
