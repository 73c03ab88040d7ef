/*
 * Registers the planogram list and details API clients and repositories in Koin, each as a factory
 * so every injection builds a fresh instance, and binds each implementation to its interface type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.PlanogramDetailsApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.PlanogramDetailsApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.repository.PlanogramDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.PlanogramListApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.PlanogramListApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.repository.PlanogramListRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.repository.PlanogramDetailsRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.repository.PlanogramListRepository

internal val planogramDataModule = module {
    // Both API clients take the HTTP client registered under this exact qualifier name; if no
    // definition carries that name, resolution fails when the client is requested.
    factory { PlanogramListApiImpl(get(named("AuraHttpPrivateApiClient"))) } bind PlanogramListApi::class
    factory { PlanogramDetailsApiImpl(get(named("AuraHttpPrivateApiClient"))) } bind PlanogramDetailsApi::class
    // factoryOf resolves every constructor parameter with get(), and bind lets consumers request
    // the domain repository interface rather than the implementation class.
    factoryOf(::PlanogramListRepositoryImpl) bind PlanogramListRepository::class
    factoryOf(::PlanogramDetailsRepositoryImpl) bind PlanogramDetailsRepository::class
}
