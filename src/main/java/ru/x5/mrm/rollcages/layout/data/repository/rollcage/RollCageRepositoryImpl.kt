/*
 * Keeps a local roll-cage database in step with the remote layout API and exposes it as flows. The
 * two read methods observe DAO flows and map entities to data models, so callers see whatever the
 * database currently holds. The fetch and update methods call the API on Dispatchers.IO and write
 * the result through the DAO, which makes those flows emit again. Detail fetches also add price
 * checks from GkApi before storing. fetchRollCage returns the raw response without storing it, and
 * deleteRollCage only removes the local record.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import ru.x5.mrm.database.dao.LayoutRcRollCageDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.rollcages.layout.data.api.LayoutApi
import ru.x5.mrm.rollcages.layout.data.api.request.UpdateRollCageStatusRequest
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageDetailsResponse
import ru.x5.mrm.rollcages.layout.data.repository.product.mapper.RollCageDetailsResponseToRollCageEntityMapper
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.mapper.RollCageEntityToRollCageMapper
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.mapper.RollCageResponseToRollCageEntityMapper
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.mapper.RollCageWithProductsWrapperToRollCageWithProductsMapper
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCage
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCageWithProducts

class RollCageRepositoryImpl(
    private val api: LayoutApi,
    private val dao: LayoutRcRollCageDao,
    private val gkApi: GkApi,
) : RollCageRepository {

    override fun getRollCagesFlow(departmentId: Int): Flow<List<DataRollCage>> {
        return dao
            .getRollCagesByDepartmentIdFlow(departmentId)
            .map { rollCages ->
                rollCages.map(RollCageEntityToRollCageMapper)
            }
    }

    override fun getDetailsFlow(rollCageId: String): Flow<DataRollCageWithProducts> {
        return dao
            .getRollCageWithProductsFlow(rollCageId)
            .filterNotNull()
            .map(RollCageWithProductsWrapperToRollCageWithProductsMapper)
    }

    override suspend fun fetchRollCages(departmentId: Int, status: List<String>) {
        withContext(Dispatchers.IO) {
            val rollCages = api.fetchRollCages(departmentId = departmentId, status = status)
            // The department id goes to the mapper along with the response, since getRollCagesFlow
            // reads rows back by that id.
            dao.insertRollCages(
                RollCageResponseToRollCageEntityMapper(departmentId, rollCages)
            )
        }
    }

    override suspend fun fetchDetails(rollCageNumber: String) {
        withContext(Dispatchers.IO) {
            val fetched = api.fetchRollCageDetails(rollCageNumber = rollCageNumber)
            // The price-check request is skipped when the roll cage has no items, and an empty
            // price list is stored instead.
            val gkPrices = if (fetched.items.isNotEmpty()) {
                gkApi.getPriceCheckSuspend(fetched.items.map { it.plu })
            } else {
                emptyList()
            }
            val wrapper = RollCageDetailsResponseToRollCageEntityMapper(
                response = fetched,
                priceChecksResponse = gkPrices
            )
            dao.insertRollCageWithProducts(wrapper)
        }
    }

    override suspend fun updateRollCageStatus(rollCageNumber: String, status: String) {
        withContext(Dispatchers.IO) {
            val updated = api.updateRollCageStatus(
                rollCageId = rollCageNumber,
                request = UpdateRollCageStatusRequest(status = status)
            )
            // The status response goes through the details mapper with no prices, but only the
            // roll cage entity is passed to the DAO, so no product rows are written here.
            val wrapper = RollCageDetailsResponseToRollCageEntityMapper(
                response = updated,
                priceChecksResponse = emptyList()
            )
            dao.updateRollCage(wrapper.entity)
        }
    }

    /**
     * Unlike the other API calls, this one is neither cached nor moved to Dispatchers.IO.
     */
    override suspend fun fetchRollCage(number: String): RollCageDetailsResponse =
        api.fetchRollCageDetails(number)

    override suspend fun deleteRollCage(rollCageId: String) {
        dao.nukeRollCage(rollCageId)
    }
}
