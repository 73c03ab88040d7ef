/*
 * Refreshes one bag's obtain record, chosen by barcode, by overriding three hooks of
 * UnaMigrationNetworkBoundResource. The stored record is read from the bag DAO, the network call
 * asks the API for that barcode in the current store, and the save step writes the matching bag
 * back while keeping its stored position.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ReportObtainResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.ReportObtainContentToBagEntityWrapperMapper

/**
 * Refreshes the obtain info of a single bag by its barcode.
 */
internal class BagToObtainNetworkBoundResource(
    private val repository: ObtainBagsRepositoryImpl,
    private val barcode: String,
) : UnaMigrationNetworkBoundResource<ReportObtainResponse, FivePostBagToObtainWrapper>() {

    /**
     * Returns the DAO flow for this barcode, so later writes by saveNetworkCallResult reach its
     * collectors through the DAO.
     */
    override fun loadFromDb(): Flow<FivePostBagToObtainWrapper> {
        return repository.bagToObtainDao.loadBagToObtain(barcode)
    }

    /**
     * The store id is read from the repository at call time, not when the resource is built.
     */
    override suspend fun createNetworkCall(): ReportObtainResponse {
        return repository.api.getBagsToObtain(
            repository.storeId(),
            null,
            barcode
        )
    }

    /**
     * Throws NoSuchElementException if the response has no bag with this barcode, so nothing is
     * written in that case.
     */
    override suspend fun saveNetworkCallResult(result: ReportObtainResponse) {
        // Each content item is mapped with its list index, and only the first with a matching
        // barcode is kept.
        val updatedBag = result.content
            .mapIndexed { index, content -> ReportObtainContentToBagEntityWrapperMapper(index, content) }
            .firstOrNull { it.bag.barcode == barcode }
            ?: throw NoSuchElementException("bag $barcode is no longer in the obtain list")

        // Keep the position already stored for this bag, falling back to 0.
        val position = repository.bagToObtainDao.getBagPosition(barcode) ?: 0

        // Only the position field is replaced in the saved copy; every other field comes from the
        // network result.
        repository.bagToObtainDao.replace(
            updatedBag.copy(
                bag = updatedBag.bag.copy(position = position)
            )
        )
    }
}
