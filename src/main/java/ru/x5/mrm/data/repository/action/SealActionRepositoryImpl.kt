/*
 * Keeps seal actions in sync between the remote sealing API and the local seal-action DAO, and
 * turns both into data-layer models. Network reads in the fetch methods run on the IO dispatcher.
 * Each response is mapped into an entity and its seals, wrapped as SealActionWithSeals, and
 * written through updateSealActions. Reads come back out through the entity-to-model mapper.
 * Callers of fetchSealActions get nothing back and see the result only by collecting
 * getSealActionsFlow. The seal-number lookup of findSealActions checks the database first and
 * calls the network only when that lookup finds nothing.
 */
package ru.x5.mrm.data.repository.action

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.data.api.SealingApi
import ru.x5.mrm.data.repository.action.mapper.SealActionDetailsResponseToDataSealActionDetailsMapper
import ru.x5.mrm.data.repository.action.mapper.SealActionEntityToDataSealActionMapper
import ru.x5.mrm.data.repository.action.mapper.SealActionResponseMapper
import ru.x5.mrm.data.repository.action.mapper.SealResponseMapper
import ru.x5.mrm.data.repository.action.model.DataSealAction
import ru.x5.mrm.data.repository.action.model.DataSealActionDetails
import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto
import ru.x5.mrm.database.dao.SealActionDao
import ru.x5.mrm.database.entities.wrapper.SealActionWithSeals

class SealActionRepositoryImpl(
    private val api: SealingApi,
    private val sealActionDao: SealActionDao,
    private val appContext: Context
) : SealActionRepository {
    /**
     * Maps every emission of the DAO subscription element by element, so each database change
     * yields a freshly mapped list.
     */
    override fun getSealActionsFlow(actionTypes: List<String>): Flow<List<DataSealAction>> {
        return sealActionDao
            .subscribeOnSealActions(actionTypes)
            .map {  sealActionEntities ->
                sealActionEntities
                    .map(SealActionEntityToDataSealActionMapper::invoke)
            }
    }

    override suspend fun fetchSealActions(
        actionTypes: List<String>,
        createdAt: LocalDate?,
        sealNumber: String?,
        accompanyingSheetNumber: String?
    ) {
        withContext(Dispatchers.IO) {
            // A null date gives null for both bounds; otherwise the same YYYY_MM_DD string is sent
            // as both the lower and the upper creation-date bound.
            val formattedDate = createdAt?.format(DateTimePattern.YYYY_MM_DD)
            val sealActions = api.fetchSealActions(
                actionTypes = actionTypes,
                sealNumber = sealNumber,
                accompanyingSheetNumber = accompanyingSheetNumber,
                createdAtGreater = formattedDate,
                createdAtLess = formattedDate
            )
            val sealActionsWithSeals = sealActions
                .map {
                    val entity = SealActionResponseMapper(it)
                    val seals = SealResponseMapper(it.seals)
                    SealActionWithSeals(entity, seals)
                }
            // Stores the results together with the requested action types instead of returning
            // them.
            sealActionDao.updateSealActions(actionTypes, sealActionsWithSeals)
        }
    }

    /**
     * Details go straight from the API to the mapper and are never written to the database.
     */
    override suspend fun fetchSealActionDetails(actionId: String): DataSealActionDetails {
        return withContext(Dispatchers.IO) {
            val sealActionDetails = api.fetchSealActionDetails(actionId)

            SealActionDetailsResponseToDataSealActionDetailsMapper(sealActionDetails)
        }
    }

    /**
     * Unlike the fetch methods, this is not moved to the IO dispatcher, so files are read on the
     * caller's dispatcher.
     */
    override suspend fun getSealActionPhotos(photoPaths: List<String>): List<DataSealActionPhoto> {
        return photoPaths.map { photoPath ->
            val uri = Uri.fromFile(File(photoPath))
            val pathSegments = uri.pathSegments
            // The MIME type is looked up from the path's extension, so "/x/a.jpg" gives extension
            // "jpg", MIME "image/jpeg" and name "a.jpg". An unknown or missing extension gives a
            // null MIME type.
            DataSealActionPhoto(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(photoPath)),
                pathSegments[pathSegments.size - 1],
                appContext.getContentInBase64FromUri(uri)
            )
        }
    }

    override suspend fun findSealActions(
        sealNumbers: List<String>,
        actionTypes: List<String>
    ): List<DataSealAction> {

        // Matches stored actions against all given seal numbers at once.
        val sealActionsToDeliveryTypesInDb = sealActionDao
            .findSealActionsBySealNumbers(sealNumbers)
            .map(SealActionEntityToDataSealActionMapper::invoke)

        // The network branch uses only the first seal number. It needs a non-empty list, because
        // first() throws NoSuchElementException on an empty one.
        return if (sealActionsToDeliveryTypesInDb.isNotEmpty()) {
            sealActionsToDeliveryTypesInDb
        } else {
            // Nothing stored locally: load by the first seal number and cache the result
            val sealActions = api.fetchSealActions(
                actionTypes = actionTypes,
                sealNumber = sealNumbers.first(),
                accompanyingSheetNumber = null,
                createdAtGreater = null,
                createdAtLess = null
            )

            val sealActionsWithSeals = sealActions
                .map {
                    val entity = SealActionResponseMapper(it)
                    val seals = SealResponseMapper(it.seals)
                    SealActionWithSeals(entity, seals)
                }

            sealActionDao.updateSealActions(actionTypes, sealActionsWithSeals)

            // Returns models built from the fresh response rather than reading them back from the
            // database. Only the action entities are mapped; the seal lists are not part of the
            // result.
            sealActionsWithSeals.map {
                SealActionEntityToDataSealActionMapper(it.entity)
            }
        }
    }

    /**
     * Reads only the local database, with no network fallback, so an empty cache gives an empty
     * list.
     */
    override suspend fun findSealActions(accompanyingSheetNumber: String): List<DataSealAction> {
        return sealActionDao
            .findSealActions(accompanyingSheetNumber)
            .map(SealActionEntityToDataSealActionMapper::invoke)
    }
}
