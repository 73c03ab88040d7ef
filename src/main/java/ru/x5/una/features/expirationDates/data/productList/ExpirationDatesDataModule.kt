/*
 * Registers the Koin definitions for the expiration-date and write-off data layer. API
 * implementations get HTTP clients picked by name qualifier, and repositories get those APIs and
 * other repositories by type when they are created.
 */
package ru.x5.una.features.expirationDates.data.productList

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.expirationDates.data.productList.api.CheckExpirationDatesApi
import ru.x5.una.features.expirationDates.data.productList.api.CheckExpirationDatesApiImpl
import ru.x5.una.features.expirationDates.data.productList.api.CheckExpirationDatesGkKtorApiImpl
import ru.x5.una.features.expirationDates.data.productList.api.writeOff.WriteOffApi
import ru.x5.una.features.expirationDates.data.productList.api.writeOff.WriteOffApiImpl
import ru.x5.una.features.expirationDates.data.productList.repository.ExpirationDatesRepositoryImpl
import ru.x5.una.features.expirationDates.data.productList.repository.WriteOffRepositoryImpl
import ru.x5.una.kmp.features.expirationDates.domain.repository.CheckExpirationRepository
import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

val expirationDatesDataModule = module {
    // A factory builds a new object on each request, and bind also lets it be resolved as
    // CheckExpirationDatesApi.
    factory {
        CheckExpirationDatesGkKtorApiImpl(
            gkPublicClient = get(named("gkHttpPublicApiClient")),
        )
    } bind CheckExpirationDatesApi::class
    // The qualifier strings must exactly match named client definitions, or resolution fails.
    factory {
        WriteOffApiImpl(
            gkPrivateClient = get(named("gkHttpPrivateApiClient")),
            gkApi = get(),
        )
    } bind WriteOffApi::class

    // With single, one shared repository keeps the dependencies it received when it was created.
    single {
        ExpirationDatesRepositoryImpl(
            gkKtorApi = get(),
            photoItemRepository = get(),
            markingCheckRepository = get(),
            checkExpirationRepository = get(),
        )
    } bind ExpirationDatesRepository::class

    // The type argument registers this only under CheckExpirationRepository, so requests for the
    // concrete class do not match it.
    factory<CheckExpirationRepository> {
        CheckExpirationDatesApiImpl(
            backendPrivateHttpClient = get(named("backendHttpPrivateApiClient"))
        )
    }

    factory {
        WriteOffRepositoryImpl(
            writeOffApi = get(),
            photoItemRepository = get(),
        )
    } bind WriteOffRepository::class
}
