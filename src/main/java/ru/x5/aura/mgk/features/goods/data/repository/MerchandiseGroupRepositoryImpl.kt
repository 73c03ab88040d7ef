/*
 * Loads the whole list of merchandise groups from the API and maps each response item to the
 * domain model, in the same order. Both the request and the mapping run on the IO dispatcher, and
 * failures are not caught here, so they reach the caller.
 */
package ru.x5.aura.mgk.features.goods.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goods.data.api.MerchandiseGroupApi
import ru.x5.aura.mgk.features.goods.data.api.model.MerchandiseGroupResponse
import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.aura.mgk.features.goods.domain.repository.MerchandiseGroupRepository

internal class MerchandiseGroupRepositoryImpl(
    private val api: MerchandiseGroupApi,
    private val mapper: Mapper<MerchandiseGroupResponse, MerchandiseGroup>,
) : MerchandiseGroupRepository {

    override suspend fun getMerchandiseGroups(): List<MerchandiseGroup> {
        return withContext(Dispatchers.IO) {
            api
                .getMerchandiseGroups()
                .map(mapper::map)
        }
    }
}
