/*
 * Wires the local inventory schedule data layer into Koin: the API is built from a named HTTP
 * client, and the repository wraps that API.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.api.LocalInventoryScheduleApi
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.api.LocalInventoryScheduleApiImpl
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.repository.LocalInventoryScheduleRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

val localInventoryScheduleDataModule = module {
    // A factory yields a new instance on every lookup; bind also lets it resolve as
    // LocalInventoryScheduleApi.
    factory<LocalInventoryScheduleApiImpl> { LocalInventoryScheduleApiImpl(get(named("AuraHttpPrivateApiClient"))) } bind LocalInventoryScheduleApi::class
    factory<LocalInventoryScheduleRepositoryImpl> {
        // Asks for the concrete API class; the second argument is resolved from the constructor's
        // parameter type.
        LocalInventoryScheduleRepositoryImpl(
            get<LocalInventoryScheduleApiImpl>(),
            get()
        )
    } bind LocalInventoryScheduleRepository::class
}
