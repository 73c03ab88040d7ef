/*
 * Registers the planogram data layer in Koin. The API implementation and the repository are bound
 * to their interfaces as factories, so each injection builds a new instance.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.planogram.data.api.PlanogramApi
import ru.x5.dalnetra.taskManager.features.planogram.data.api.PlanogramApiImpl
import ru.x5.dalnetra.taskManager.features.planogram.data.repository.PlanogramRepositoryImpl
import ru.x5.dalnetra.taskManager.features.planogram.domain.repository.PlanogramRepository

val planogramDataModule = module {
    factory {
        // Takes two HttpClient instances chosen by qualifier name. Their order must match the
        // order of the constructor's parameters.
        PlanogramApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<HttpClient>(named("GkExceptionsHttpPrivateApiClient"))
        )
    } bind PlanogramApi::class
    factoryOf(::PlanogramRepositoryImpl) bind PlanogramRepository::class

}
