/*
 * Declares suspending operations on local stocktaking documents: listing them by creation date,
 * creating one, fetching one by document number, and reading, searching and adding positions
 * through the document's local id.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingNewPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition

interface LocalStocktakingRepository {
    suspend fun getInfoModeList(creationDate: LocalDate): List<LocalStocktaking>
    suspend fun create(creationDateTime: LocalDateTime, name: String, origin: String): LocalStocktaking
    suspend fun getDocument(documentNumber: String): LocalStocktaking
    suspend fun getPositions(localId: Long): List<LocalStocktakingPosition>
    suspend fun findPositions(articles: List<String>, activeLocalStocktaking: LocalStocktaking?): List<LocalStocktakingPosition>

    @Throws(GkHttpClientException.ClientRequestHttpClientException::class)
    suspend fun addPositions(
        localId: Long,
        positions: List<LocalStocktakingNewPosition>
    ): List<LocalStocktakingPosition>
}
