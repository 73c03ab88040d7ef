/*
 * Fetches the read-task count from the API and maps its response into the domain ReadTaskCount.
 */
package ru.x5.dalnetra.profile.data.repository

import ru.x5.dalnetra.profile.data.api.ReadTaskCountApi
import ru.x5.dalnetra.profile.domain.model.ReadTaskCount
import ru.x5.dalnetra.profile.domain.repository.ReadTaskCountRepository

internal class ReadTaskCountRepositoryImpl(
    private val readTaskCountApi: ReadTaskCountApi,
): ReadTaskCountRepository {

    override suspend fun getCount(): ReadTaskCount {
        // Only the response's data payload is read; its two fields are copied one by one.
        val response = readTaskCountApi.getCount().data
        return ReadTaskCount(
            count = response.count,
            maxExceeded = response.maxExceeded,
        )
    }
}
