/*
 * Fetches CIS statuses from the marking API, joins them with photos loaded by PLU, and maps both
 * into data models; completing a scan only maps the API result, both on the IO dispatcher.
 */
package ru.x5.mrm.digitalMarking.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.digitalMarking.data.mapper.DataCompletionResultMapper
import ru.x5.mrm.digitalMarking.data.mapper.DataStatusCisMapper
import ru.x5.mrm.digitalMarking.data.model.DataCompletionResult
import ru.x5.mrm.digitalMarking.data.model.DataStatusCis
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class DigitalMarkingRepositoryImpl(
    private val photoItemRepository: PhotoItemRepository,
    private val digitalMarkingApi: DigitalMarkingApi,
) : DigitalMarkingRepository {

    override suspend fun getStatusCises(): List<DataStatusCis> {
        return withContext(Dispatchers.IO) {
            val response = digitalMarkingApi.getStatusCises()
            // Load photos for all returned PLUs at once, then attach them to each status.
            val photos = photoItemRepository.load(response.map { it.plu })
            // Each status is mapped with the same photo batch; an empty response still calls the
            // photo load, with no PLUs.
            response.map { DataStatusCisMapper(it, photos) }
        }
    }

    override suspend fun completeScanCises(): DataCompletionResult {
        return withContext(Dispatchers.IO) {
            DataCompletionResultMapper(digitalMarkingApi.completeScanCises())
        }
    }
}
