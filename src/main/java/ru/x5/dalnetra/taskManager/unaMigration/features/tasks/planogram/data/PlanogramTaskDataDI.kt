/*
 * Registers Koin factories for the planogram task API and its repository, each bound to an
 * interface so callers resolve the abstraction rather than the implementation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.PlanogramTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.PlanogramTaskApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.UnaMigrationPlanogramTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository

internal val unaMigrationPlanogramTaskDataModule = module {
    factory {
        // Each resolution builds a new API instance; resolution fails if no HttpClient with either
        // qualifier is registered.
        PlanogramTaskApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")),
        )
    } bind PlanogramTaskApi::class
    // factoryOf fills every constructor parameter from Koin, creating a new repository per
    // request.
    factoryOf(::UnaMigrationPlanogramTaskRepositoryImpl) bind UnaMigrationPlanogramTaskRepository::class
}
