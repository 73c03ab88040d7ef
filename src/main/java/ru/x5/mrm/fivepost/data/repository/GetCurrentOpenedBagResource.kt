/*
 * Syncs the list of currently opened bags with the server through NetworkBoundResource. The
 * network step fetches up to 999 opened bags for the store and turns an empty page into null. The
 * save step maps each bag with its stored position and the fixed PREPARE type, then hands the
 * whole list to replaceOpenedBags.
 */
package ru.x5.mrm.fivepost.data.repository

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostReturnToDistributionBagWrapperMapper

internal class GetCurrentOpenedBagResource(
    private val repository: FivePostRepository,
) : NetworkBoundResource<ActualBagsResponse?, FivePostReturnToDistributionBagWrapper>() {

    /**
     * Every bag saved by this resource is tagged PREPARE, whatever the server returns.
     */
    private val type = FivePostReturnToDistributionBagEntity.Type.PREPARE

    override fun loadFromDb() = repository.fivePostReturnToDistributionBagsDao.loadCurrentOpenedBag()

    override suspend fun createNetworkCall(): ActualBagsResponse? {
        val response = repository.fivePostApi
            .getOpenedBags(storeName = repository.getStoreNumber(), size = 999)

        // An empty content list comes back as null, which the save step turns into an empty list.
        return if (response.content.isNotEmpty()) response else null
    }

    override suspend fun saveNetworkCallResult(item: ActualBagsResponse?) {
        // A null item gives an empty list, so replaceOpenedBags still runs, but with no bags.
        val bags = item?.content?.map { contentItem ->
            val position = repository.fivePostReturnToDistributionBagsDao.getBagPosition(contentItem.id) ?: 0
            FivePostReturnToDistributionBagWrapperMapper(position, FivePostReturnToDistributionBagWrapperMapper.Input(contentItem, type))
        }.orEmpty()
        repository.fivePostReturnToDistributionBagsDao.replaceOpenedBags(bags)
    }
}
