/*
 * Resolves photos for a list of PLUs on the IO dispatcher, cache first. It reads stored entities
 * from the DAO in pages, asks the API only for PLUs that have no stored row, saves what the API
 * returns, and maps everything to caller records.
 */
package ru.x5.mrm.photo.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.PhotoItemDao
import ru.x5.mrm.photo.data.api.PhotoApi

internal class PhotoItemRepositoryImpl(
    private val photoApi: PhotoApi,
    private val dao: PhotoItemDao,
): PhotoItemRepository {

    override suspend fun load(pluList: List<String>): List<GetPhotosItemData> = withContext(Dispatchers.IO) {
        val storedPhotoEntities = pluList.chunked(PAGE_SIZE) // Ищем соответствующие записи в БД пачками по 50.
            .map { pluSublist -> dao.getPhotoList(pluSublist) }
            .flatten()

        // First holds PLUs that already have a stored row, second holds those still missing; each
        // PLU is checked against every stored entity.
        val pairPluListPartition = pluList.partition { plu -> storedPhotoEntities.any { it.plu == plu } }

        // When every PLU is cached, no network call or insert happens.
        if (pairPluListPartition.second.isEmpty()) {
            return@withContext GetPhotosItemDataMapper.invoke(storedPhotoEntities)
        }

        // Any exception from the API becomes an empty list, so the result then holds only cached
        // items.
        val newCompletePhotoItemsList = runCatching { photoApi.loadPhotos(pluList = pairPluListPartition.second) }.getOrDefault(emptyList())

        var fetchedPhotoEntities = PhotoItemEntityMapper.invoke(newCompletePhotoItemsList)

        dao.insert(fetchedPhotoEntities)

        // Stored items come first, then fetched ones, so the order need not match pluList.
        return@withContext GetPhotosItemDataMapper.invoke(storedPhotoEntities + fetchedPhotoEntities)
    }
}
