/*
 * Builds one Koin module for the acceptance data layer. It holds an API implementation made from
 * two named HTTP clients, plus repository implementations, each exposed under its domain
 * interface. Every entry is a factory, so each injection creates a fresh object and the module
 * caches nothing. Koin resolves each get() by parameter type only when the factory runs, so a
 * dependency that no loaded module provides fails at that injection, not at startup.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApiImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.AcceptanceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.AlcoholAcceptanceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.AlcoholBoxAcceptanceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.AlcoholConfirmRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.AlcoholPackageAcceptanceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.ArrivalListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.IncomingReportsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.MarkedAlcoholAcceptanceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.MarkedProductRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.OrderDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.PalletDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.PalletPositionsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.PalletsOverviewRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.PhotoRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.PrinterListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.SearchPalletRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AcceptanceRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholConfirmRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.IncomingReportsRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedProductRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletPositionsRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PhotoRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PrinterListRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.SearchPalletRepository

/**
 * Referencing this value raises a deprecation warning with an empty message. The bindings exist
 * only once the module is passed to Koin.
 */
@Deprecated(message = "")
val unaMigrationAcceptanceDataModule = module {
    // The two clients are told apart only by their string qualifiers, which must match the names
    // they were declared under. A mismatch fails here when AcceptanceApi is first requested.
    factory {
        AcceptanceApiImpl(
            gkClient = this.get(named("GkHttpPrivateApiClient")),
            backendClient = this.get(named("UnaHttpPrivateApiClient")),
        )
    } bind AcceptanceApi::class

    // bind adds the interface as a lookup key, so consumers inject AcceptanceRepository without
    // naming the implementation. Each request re-runs get() for api and arrivalDao.
    factory { AcceptanceRepositoryImpl(api = get(), arrivalDao = get()) } bind AcceptanceRepository::class

    // This is the only entry in this module that also receives dbTransaction, alongside three
    // DAOs.
    factory {
        AlcoholAcceptanceRepositoryImpl(
            api = get(),
            arrivalDao = get(),
            setDao = get(),
            packageDao = get(),
            dbTransaction = get(),
        )
    } bind AlcoholAcceptanceRepository::class

    // Takes the same API and DAOs as the previous entry, but not dbTransaction.
    factory {
        AlcoholBoxAcceptanceRepositoryImpl(
            api = get(),
            arrivalDao = get(),
            setDao = get(),
            packageDao = get(),
        )
    } bind AlcoholBoxAcceptanceRepository::class

    // Takes only the package DAO, with no arrival or set DAO.
    factory {
        AlcoholConfirmRepositoryImpl(
            api = get(),
            packageDao = get(),
        )
    } bind AlcoholConfirmRepository::class

    factory {
        AlcoholPackageAcceptanceRepositoryImpl(
            api = get(),
            packageDao = get(),
            setDao = get(),
        )
    } bind AlcoholPackageAcceptanceRepository::class

    // IncomingReportsRepositoryImpl gets only the API, so it receives no DAO from this module.
    factory { ArrivalListRepositoryImpl(api = get(), arrivalDao = get()) } bind ArrivalListRepository::class
    factory { IncomingReportsRepositoryImpl(api = get()) } bind IncomingReportsRepository::class
    factory { MarkedProductRepositoryImpl(api = get(), arrivalDao = get()) } bind MarkedProductRepository::class

    // gkFullInventoryApi is requested here and by MarkedAlcoholAcceptanceRepositoryImpl below. No
    // entry in this module registers it.
    factory {
        OrderDetailsRepositoryImpl(
            api = get(),
            arrivalDao = get(),
            packageDao = get(),
            gkFullInventoryApi = get(),
        )
    } bind OrderDetailsRepository::class
    // Gets two APIs and no DAO.
    factory {
        MarkedAlcoholAcceptanceRepositoryImpl(api = get(), gkFullInventoryApi = get())
    } bind MarkedAlcoholAcceptanceRepository::class
    factory { PalletsOverviewRepositoryImpl(api = get(), arrivalDao = get()) } bind PalletsOverviewRepository::class
    // Receives storeInfoStorage instead of a second DAO.
    factory { PhotoRepositoryImpl(api = get(), storeInfoStorage = get()) } bind PhotoRepository::class
    factory { PalletDetailsRepositoryImpl(api = get(), arrivalDao = get()) } bind PalletDetailsRepository::class

    // Kotlin evaluates the four arguments in the written order each time this factory runs. If any
    // one of them fails to resolve, the whole repository is not created.
    factory {
        // The productApi and photoItemRepository arguments resolve whatever types those parameters declare,
        // and neither is defined in this module.
        PalletPositionsRepositoryImpl(
            api = get(),
            productApi = get(),
            arrivalDao = get(),
            photoItemRepository = get(),
        )
    } bind PalletPositionsRepository::class

    factory { SearchPalletRepositoryImpl(api = get(), arrivalDao = get()) } bind SearchPalletRepository::class
    // Like IncomingReportsRepositoryImpl, this takes only the API.
    factory { PrinterListRepositoryImpl(api = get()) } bind PrinterListRepository::class
}
