/*
 * Returns photo data for a list of PLU codes, serving entries from the local PhotoItemDao and
 * fetching only the missing ones through PhotoApi. Fetched items are mapped to entities, stored in
 * the DAO so later calls find them, and merged with the stored rows before mapping to
 * GetPhotosItemData.
 */
package ru.x5.dalnetra.features.innerMarking.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.PhotoItemDao
import ru.x5.dalnetra.features.innerMarking.data.api.PhotoApi
import ru.x5.dalnetra.features.innerMarking.data.mapper.GetPhotosItemDataMapper
import ru.x5.dalnetra.features.innerMarking.data.mapper.PhotoItemEntityMapper
import ru.x5.dalnetra.features.innerMarking.domain.model.GetPhotosItemData
import ru.x5.dalnetra.features.innerMarking.domain.repository.PhotoItemRepository

/**
 * Limits how many PLUs go into one DAO query, e.g. 120 PLUs become three queries of 50, 50 and 20.
 */
private const val PAGE_SIZE = 50

/**
 * Имплементация репозитория для получения списка позиций
 * Если позиция есть в БД - сразу достаем из БД
 * Если позиции нет в БД - добываем ее по API
 */
@Deprecated("")
internal class PhotoItemRepositoryImpl(
    private val photoApi: PhotoApi,
    private val dao: PhotoItemDao,
) : PhotoItemRepository {

    override suspend fun load(pluList: List<String>): List<GetPhotosItemData> =
        withContext(Dispatchers.IO) {
        val dbList = pluList.chunked(PAGE_SIZE).map { dao.getPhotoList(it) }.flatten()
        // A PLU counts as stored if any row returned from the DAO has an equal plu.
        val (existInDb, notExistInDb) = pluList.partition { plu ->
            dbList.any { it.plu == plu }
        }
        if(notExistInDb.isEmpty()) {
            GetPhotosItemDataMapper.invoke(dbList)
        } else {
            // Any API failure yields an empty list, so the result falls back to the stored rows
            // alone.
            val apiResponse = runCatching { photoApi.loadPhotos(notExistInDb) }
                .getOrElse { emptyList() }
            val entityList = PhotoItemEntityMapper.invoke(apiResponse)
            dao.insert(entityList)
            // Stored rows come first, then the fetched ones, not in the order of pluList.
            val result = dbList + entityList
            GetPhotosItemDataMapper.invoke(result)
        }
    }
}
