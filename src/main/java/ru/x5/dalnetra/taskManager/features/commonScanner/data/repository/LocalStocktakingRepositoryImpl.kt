/*
 * Adapts the remote local-stocktaking API to the domain repository, turning formatted requests and
 * raw responses into domain models through the response mappers. Each overriding method makes at
 * most one API call and maps the result. A fixed device identifier goes with position reads and
 * additions. When adding positions, a client error with the duplicate-items code becomes a domain
 * exception listing the duplicated article numbers; every other failure passes through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.repository

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.LocalStocktakingApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.AddLocalStocktakingPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingCreateRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.PrepareNewPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.LocalStocktakingDocumentResponseMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.LocalStocktakingPositionResponseMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.SearchItemResponseMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingNewPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.PositionsDuplicatedException
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.LocalStocktakingRepository

internal class LocalStocktakingRepositoryImpl(
    private val localStocktakingApi: LocalStocktakingApi,
) : LocalStocktakingRepository {

    override suspend fun getInfoModeList(creationDate: LocalDate): List<LocalStocktaking> {
        // The same formatted date is sent as both ends of the range, so only documents created on
        // that single day are requested.
        val documentDate = LocalDateTimeFormat.dd_MM_yyyy.format(creationDate)
        return localStocktakingApi.getInfoModeList(documentDate, documentDate)
            .inventories
            .map(LocalStocktakingDocumentResponseMapper::invoke)
    }

    /**
     * Only the first returned inventory is used; an empty result throws IllegalStateException
     * through error(), naming the document number.
     */
    override suspend fun getDocument(documentNumber: String): LocalStocktaking =
        localStocktakingApi.getByDocumentNumber(documentNumber)
            .inventories
            .firstOrNull()
            ?.let(LocalStocktakingDocumentResponseMapper::invoke)
            ?: error("Local stocktaking $documentNumber was not found")

    override suspend fun getPositions(localId: Long): List<LocalStocktakingPosition> =
        localStocktakingApi.getPositions(localId, DEVICE_ID)
            .map(LocalStocktakingPositionResponseMapper::invoke)

    override suspend fun create(
        creationDateTime: LocalDateTime,
        name: String,
        origin: String,
    ): LocalStocktaking = localStocktakingApi.create(
        LocalStocktakingCreateRequest(
            creationDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(creationDateTime),
            name = name,
            origin = origin,
        )
    ).let(LocalStocktakingDocumentResponseMapper::invoke)

    override suspend fun findPositions(
        articles: List<String>,
        activeLocalStocktaking: LocalStocktaking?,
    ): List<LocalStocktakingPosition> {
        // An empty article list returns at once without any network call.
        if (articles.isEmpty()) {
            return emptyList()
        }
        return localStocktakingApi.findPositions(
            inventoryId = activeLocalStocktaking?.localId,
            request = PrepareNewPositionsRequest(
                itemIds = articles,
                limit = articles.size,
            ),
        ).map { response -> SearchItemResponseMapper.invoke(response, activeLocalStocktaking?.localId) }
    }

    override suspend fun addPositions(
        localId: Long,
        positions: List<LocalStocktakingNewPosition>,
    ): List<LocalStocktakingPosition> {
        try {
            return localStocktakingApi.addPositions(
                localId = localId,
                request = AddLocalStocktakingPositionsRequest(
                    deviceId = DEVICE_ID,
                    items = positions.map { position ->
                        AddLocalStocktakingPositionsRequest.Position(
                            article = position.article,
                            countedQuantity = position.countedQuantity,
                            withDependentArticles = position.withDependentArticles,
                        )
                    }
                ),
            ).map(LocalStocktakingPositionResponseMapper::invoke)
        } catch (exception: GkHttpClientException.ClientRequestHttpClientException) {
            // Only client errors carrying exactly this code are converted; any other code is
            // rethrown as the original exception.
            if (exception.errorCode != ITEMS_ARE_DUPLICATED_CODE) {
                throw exception
            }
            // The error message lists the PLUs that are already present in the stocktaking
            val duplicates = extractDuplicatePlus(exception.errorMessage)
            // The flag is true only when every submitted article appears among the extracted
            // numbers; for an empty positions list, all() also yields true.
            throw PositionsDuplicatedException(
                allPositionsDuplicates = positions.all { position -> duplicates.contains(position.article) },
                duplicatePluList = duplicates,
            )
        }
    }

    /**
     * A null or blank message yields an empty list, so no article counts as duplicated and the
     * flag is true only if positions is empty.
     */
    private fun extractDuplicatePlus(errorMessage: String?): List<String> =
        if (errorMessage.isNullOrBlank()) {
            emptyList()
        } else {
            // Every run of digits in the message is taken in order, so "already added: 123, 456"
            // gives ["123", "456"].
            PLU_REGEX.findAll(errorMessage).map { it.value }.toList()
        }

    private companion object {
        /**
         * Sent as the device id for both position reads and position additions.
         */
        const val DEVICE_ID = "AURA"
        const val ITEMS_ARE_DUPLICATED_CODE = "ITEMS_ARE_DUPLICATED"
        val PLU_REGEX = Regex("\\d+")
    }
}
