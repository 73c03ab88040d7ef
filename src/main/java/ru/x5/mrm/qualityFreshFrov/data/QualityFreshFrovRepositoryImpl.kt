/*
 * Forwards task completion to the API on the IO dispatcher, so the suspended request runs off the
 * caller's thread.
 */
package ru.x5.mrm.qualityFreshFrov.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityFreshFrovRepositoryImpl(
    private val qualityFreshFrovApi: QualityFreshFrovApi,
) : QualityFreshFrovRepository {

    override suspend fun completeTask(taskId: Long) = withContext(Dispatchers.IO) {
        qualityFreshFrovApi.completeTask(taskId)
    }

}
