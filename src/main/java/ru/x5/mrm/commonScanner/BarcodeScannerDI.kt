/*
 * Koin module that registers the scanner feature's objects in four named scopes: SINGLE_SCAN,
 * PLANOGRAM, MOVEMENTS and EXPIRATION_CALCULATOR. A scoped definition is built the first time it
 * is requested from a scope instance and then reused within that instance. Types requested but not
 * declared here, such as Retrofit, HttpClient, the DAOs, the providers and the GK APIs, must come
 * from another loaded module, or resolution fails. In SINGLE_SCAN, API clients feed the
 * repositories, the repositories feed SingleScanInteractor, and the product repository is produced
 * by a factory.
 */
package ru.x5.mrm.commonScanner

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.x5.mrm.commonScanner.expirationCalculator.data.ExpirationCalculatorRepository
import ru.x5.mrm.commonScanner.expirationCalculator.domain.ExpirationCalculatorInteractor
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorStateManager
import ru.x5.mrm.commonScanner.single.data.SingleScanProductRepositoryFactory
import ru.x5.mrm.commonScanner.single.data.SingleScanRepository
import ru.x5.mrm.commonScanner.single.data.api.SingleScanApi
import ru.x5.mrm.commonScanner.single.data.api.SingleScanApiImpl
import ru.x5.mrm.commonScanner.single.domain.SingleScanInteractor
import ru.x5.mrm.commonScanner.single.domain.SingleScanProductRepository
import ru.x5.mrm.commonScanner.single.ui.SingleScanStateManager
import ru.x5.mrm.commonScanner.single.ui.SingleScanViewModel
import ru.x5.mrm.commonScanner.single.ui.tab.movements.MovementsStateManager
import ru.x5.mrm.commonScanner.single.ui.tab.movements.data.MovementsRepository
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.MovementsInteractor
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.PlanogramStateManager
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.data.PlanogramRepository
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.PlanogramInteractor
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.domain.basket.BasketRepository
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.markdown.data.MarkdownRepository
import ru.x5.mrm.markdown.data.api.MarkdownApi
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val barcodeScannerModule = module {
    // The string qualifier must match the one used to create the scope, or none of these
    // definitions can be reached.
    scope(named("SINGLE_SCAN")) {
        scoped {
            // Retrofit builds the proxy here. SingleScanRepository receives it as inventoryLocalApi.
            get<Retrofit>().create(InventoryLocalApi::class.java)
        }

        scoped {
            // In this module only MarkdownRepository requests this proxy.
            get<Retrofit>().create(MarkdownApi::class.java)
        }

        scoped {
            // The HttpClient is chosen by the named qualifier, so an unqualified HttpClient
            // definition would not satisfy this request.
            SingleScanApiImpl(
                backendClient = get<HttpClient>(named("backendHttpPrivateApiClient"))
            )
        } bind SingleScanApi::class

        scoped {
            // Takes the Ktor GK clients (GkKtorApi, GkKtorAuthApi), while MarkdownRepository takes
            // GkApi and GkAuthApi. These are distinct types, so each needs its own definition
            // elsewhere.
            SingleScanRepository(
                api = get<SingleScanApi>(),
                gkApi = get<GkKtorApi>(),
                gkKtorAuthApi = get<GkKtorAuthApi>(),
                inventoryLocalApi = get<InventoryLocalApi>(),
                priceTagDao = get<PriceTagDao>(),
                settingsDao = get<SettingsDao>()
            )
        }

        scoped { PrintSettingsRepository(settingsDao = get<SettingsDao>()) }

        scoped {
            MarkdownRepository(
                storeProvider = get<StoreProvider>(),
                markdownApi = get<MarkdownApi>(),
                gkApi = get<GkApi>(),
                gkAuthApi = get<GkAuthApi>(),
                photoItemRepository = get<PhotoItemRepository>(),
                markdownDao = get<MarkdownDao>()
            )
        }

        scoped {
            // Resolving the interactor also builds the factory chain for
            // SingleScanProductRepository. Because everything here is scoped, that chain reuses
            // the same SingleScanRepository instance the interactor receives.
            SingleScanInteractor(
                singleScanRepository = get<SingleScanRepository>(),
                printSettingsRepository = get<PrintSettingsRepository>(),
                markdownRepository = get<MarkdownRepository>(),
                basketRepository = get<BasketRepository>(),
                writeOffDao = get<WriteOffItemDao>(),
                singleScanProductRepository = get<SingleScanProductRepository>()
            )
        }

        scoped { SingleScanStateManager(resourceDelegate = get<ResourceDelegate>(), promoProvider = get<PromoProvider>()) }

        // The factory gets the same scoped SingleScanRepository instance as the interactor.
        scoped { SingleScanProductRepositoryFactory(get<UserPermissionProvider>(), get<SingleScanRepository>()) }
        // The explicit type parameter registers the factory's result under the
        // SingleScanProductRepository interface that SingleScanInteractor requests. create() runs
        // once per scope instance.
        scoped<SingleScanProductRepository> { get<SingleScanProductRepositoryFactory>().create() }

        // Built with no constructor arguments, so none of this scope's definitions are passed to
        // it here.
        viewModel { SingleScanViewModel() }
    }

    scope(named("PLANOGRAM")) {
        // Each of the three smaller scopes follows the same pattern: a repository over a GK API,
        // an interactor over that repository, and a separate state manager.
        scoped { PlanogramRepository(gkApi = get<GkApi>()) }
        scoped { PlanogramInteractor(repository = get<PlanogramRepository>()) }
        scoped { PlanogramStateManager() }
    }

    scope(named("MOVEMENTS")) {
        scoped { MovementsRepository(gkApi = get<GkApi>()) }
        scoped { MovementsInteractor(repository = get<MovementsRepository>()) }
        scoped { MovementsStateManager(resourceDelegate = get<ResourceDelegate>()) }
    }

    scope(named("EXPIRATION_CALCULATOR")) {
        // Unlike the planogram and movements repositories, which use GkApi, this one uses the Ktor
        // client GkKtorApi.
        scoped { ExpirationCalculatorRepository(api = get<GkKtorApi>()) }
        scoped { ExpirationCalculatorInteractor(repository = get<ExpirationCalculatorRepository>()) }
        scoped { ExpirationCalculatorStateManager(resourceDelegate = get<ResourceDelegate>()) }
    }
}
