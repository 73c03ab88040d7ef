/*
 * Binds the statistics repository interface in Koin to an implementation built from a qualified
 * HTTP client and the store info provider.
 */
package ru.x5.una.features.statistics.tasksToday.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.statistics.tasksToday.data.repository.TasksTodayStatisticsRepositoryImpl
import ru.x5.una.features.statistics.tasksToday.domain.repository.TasksTodayStatisticsRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

val tasksTodayStatisticsDataModule: Module = module {
    // A factory builds a new repository on each resolution, and the named qualifier requires an
    // HttpClient registered under exactly that name.
    factory<TasksTodayStatisticsRepository> {
        TasksTodayStatisticsRepositoryImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
            get<StoreInfoProvider>(),
        )
    }
}
