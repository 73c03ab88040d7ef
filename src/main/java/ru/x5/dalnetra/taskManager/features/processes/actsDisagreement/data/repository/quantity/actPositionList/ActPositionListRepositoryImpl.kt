/*
 * Fetches the positions of an incoming from the API, attaches product photos looked up by article,
 * and caches the result in memory per incoming id. A subscriber gets the incoming's number, TTN
 * number and supplier from the local incoming list, joined with the cached positions. The value is
 * recomputed whenever either the database list or the cache changes. load must run for an incoming
 * before its positions appear.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.actPositionList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.ActPositionListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActPositionListMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActPositionListPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActWithPositionList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.actPositionList.ActPositionListRepository

@Deprecated("Migrated from Una: ActPositionListRepository")
internal class ActPositionListRepositoryImpl(
    private val api: ActPositionListApi,
    private val productsCommonRepository: ProductsCommonRepository,
    private val incomingDao: UnaMigrationIncomingDao,
) : ActPositionListRepository {

    /**
     * Cache keyed by incoming id; each load replaces only the entry for its own id and keeps the
     * others.
     */
    private val positionsFlow = MutableStateFlow<Map<Long, List<ActPositionListPosition>>>(emptyMap())

    override suspend fun load(incomingId: Long) {
        val responses = api.getPositionList(incomingId)

        val plus = responses.map { it.article }
        // Photos are fetched in one batch for all articles and indexed by plu, so a position whose
        // article has no photo gets null URLs; if two photos share a plu, associateBy keeps the
        // last one.
        val photos = productsCommonRepository.fetchPhotos(plus).associateBy { it.plu }

        val positions = responses.map { response ->
            val photo = photos[response.article]
            ActPositionListMapper(
                response,
                photo?.photoThumbnail,
                photo?.photoFullSize,
            )
        }

        // A new map is assigned instead of mutating the old one, so the StateFlow sees a changed
        // value and emits; reloading the same id overwrites its previous list.
        positionsFlow.value = positionsFlow.value + (incomingId to positions)
    }

    // Emits null while the incoming with the given id is absent from the local list
    override fun subscribeOnActWithPositions(incomingId: Long): Flow<ActWithPositionList?> = combine(
        incomingDao.subscribeOnIncomingList(),
        positionsFlow.asStateFlow(),
    ) { list, positionsByIncoming ->
        val incoming = list.firstOrNull { it.id == incomingId } ?: return@combine null
        // An incoming that exists locally but has not been loaded yet yields an empty position
        // list rather than null.
        val positions = positionsByIncoming[incomingId].orEmpty()
        ActWithPositionList(
            incoming.number,
            incoming.ttnNumber,
            incoming.supplier,
            positions,
        )
    }
}
