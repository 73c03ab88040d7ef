/*
 * Implements the marked-product repository on top of a local arrival DAO and the remote acceptance
 * API. Position updates are read from the database as a flow that skips null emissions and maps
 * each entity to a domain model. Each suspend operation makes one network call on the IO
 * dispatcher. Code checks and cancel reasons share the incoming-cises endpoint with differently
 * filled requests, while clearing uses a separate nullify endpoint.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingCisesRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.CancelReasonRequestMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.EntityToMarkedProductMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CancelReason
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedProductRepository

internal class MarkedProductRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
) : MarkedProductRepository {

    override fun subscribeOnPositionWithArrival(itemId: String): Flow<MarkedProduct> {
        // Because of filterNotNull, the flow stays silent while no matching row exists instead of
        // emitting null.
        return arrivalDao.subscribeOnPositionWithArrival(itemId)
            .filterNotNull()
            .map(EntityToMarkedProductMapper::invoke)
    }

    override suspend fun checkCis(
        arrivalId: Long,
        ean: String?,
        productionDate: LocalDate?,
        dataMatrix: String?,
    ) {
        // A missing production date is sent as an empty string, but a null ean or dataMatrix is
        // passed on as null.
        withContext(Dispatchers.IO) {
            // The last two request fields keep their defaults
            val request = IncomingCisesRequest(
                ean,
                productionDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "",
                dataMatrix,
            )
            api.incomingCises(arrivalId, request)
        }
    }

    override suspend fun setCancelReason(
        arrivalId: Long,
        cancelReason: CancelReason,
    ) {
        withContext(Dispatchers.IO) {
            // All three code fields are null here; only the fourth flag (true) and the mapped
            // cancel reason are filled.
            val request = IncomingCisesRequest(
                null,
                null,
                null,
                true,
                CancelReasonRequestMapper(cancelReason),
            )
            api.incomingCises(arrivalId, request)
        }
    }

    override suspend fun clearCises(arrivalId: Long, positionId: String) {
        withContext(Dispatchers.IO) {
            // Only the position given by positionId within the arrival is targeted.
            api.nullifyPosition(arrivalId, positionId)
        }
    }
}
