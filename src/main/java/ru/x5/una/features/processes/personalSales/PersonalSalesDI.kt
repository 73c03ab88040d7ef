package ru.x5.una.features.processes.personalsales

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.processes.personalsales.data.PersonalSalesRepositoryImpl
import ru.x5.una.features.processes.personalsales.data.api.PersonalSalesApi
import ru.x5.una.features.processes.personalsales.data.api.PersonalSalesApiImpl
import ru.x5.una.features.processes.personalsales.domain.repository.PersonalSalesRepository
import ru.x5.una.features.processes.personalsales.presentation.personalSalesPresentationModule

/**
 * The personal sales feature: its API on the Una backend's private client, the repository (sales on the backend,
 * products through GK's price check) and the screen's view model.
 */
val personalSalesModule = module {
    factory { PersonalSalesApiImpl(get<HttpClient>(named("backendHttpPrivateApiClient"))) } bind PersonalSalesApi::class
    factoryOf(::PersonalSalesRepositoryImpl) bind PersonalSalesRepository::class
    includes(personalSalesPresentationModule)
}
