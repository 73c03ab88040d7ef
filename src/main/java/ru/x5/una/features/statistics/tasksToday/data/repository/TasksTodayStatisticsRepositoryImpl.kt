/*
 * Fetches today's task statistics for the currently selected store from the backend. Each method
 * builds a store-scoped URL on the injected HTTP client, runs the GET on the IO dispatcher and
 * deserializes the body into the response type. It then hands that response to the matching mapper
 * to produce the domain model.
 */
package ru.x5.una.features.statistics.tasksToday.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.una.features.statistics.tasksToday.data.mapper.TasksExecutionStatisticsMapper
import ru.x5.una.features.statistics.tasksToday.data.mapper.TasksProgressStateStatisticsMapper
import ru.x5.una.features.statistics.tasksToday.domain.model.TasksExecutionStatistics
import ru.x5.una.features.statistics.tasksToday.domain.model.TasksProgressStateStatistics
import ru.x5.una.features.statistics.tasksToday.domain.repository.TasksTodayStatisticsRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

class TasksTodayStatisticsRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeInfoProvider: StoreInfoProvider,
) : TasksTodayStatisticsRepository {
    /**
     * body() infers its target type from the mapper's parameter, so the JSON is decoded as
     * TaskExecutionStatisticsResponse.
     */
    override suspend fun getExecutionStatistics(): TasksExecutionStatistics = withContext(Dispatchers.IO) {
        TasksExecutionStatisticsMapper(
            response = backendHttpPrivateApiClient.get {
                url {
                    appendPathSegments("api/stores")
                    // The store is read again on every call, so switching stores affects the next
                    // request. If the provider returns null, !! throws NullPointerException before
                    // any request is sent.
                    appendPathSegments(storeInfoProvider.get()!!.selectedStore.sapCode)
                    appendPathSegments("statistics/task-execution/dashboard/")
                }
            }.body()
        )
    }

    /**
     * Mirrors getExecutionStatistics and differs only in the final path segment and in the mapper
     * and response type it uses.
     */
    override suspend fun getProgressStateStatistics(): TasksProgressStateStatistics = withContext(Dispatchers.IO) {
        TasksProgressStateStatisticsMapper(
            response = backendHttpPrivateApiClient.get {
                url {
                    appendPathSegments("api/stores")
                    appendPathSegments(storeInfoProvider.get()!!.selectedStore.sapCode)
                    appendPathSegments("statistics/task-progress-rate/dashboard/")
                }
            }.body()
        )
    }
}
