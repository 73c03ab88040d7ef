/*
 * Wires the delivery-point feature into Koin: data access, the HTTP client and one view model per
 * screen. Everything tied to FivePostActivity lives in that activity's scope: the repositories,
 * the DAOs taken from AppDatabase and the API built on a named Ktor client. These instances live
 * and close with that scope. Each Screen type gets its own scope holding only its view model. The
 * view model is built from the screen object passed in when it is resolved, plus dependencies
 * looked up by type.
 */
package ru.x5.mrm.fivepost

import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.fivepost.data.NetworkFivePostErrorHandler
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.FivePostKtorApi
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.data.repository.GkFivePostPropertiesRepository
import ru.x5.mrm.fivepost.ui.FivePostActivity
import ru.x5.mrm.fivepost.ui.inventory.FivePostInventoryViewModel
import ru.x5.mrm.fivepost.ui.menu.FivePostMenuViewModel
import ru.x5.mrm.fivepost.ui.obtainBags.FivePostObtainBagsViewModel
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.FivePostObtainBagsBagDetailsViewModel
import ru.x5.mrm.fivepost.ui.obtainCargoes.FivePostObtainCargoesViewModel
import ru.x5.mrm.fivepost.ui.receiveBags.FivePostReceiveBagsViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.FivePostReturnToDistributionCenterBagDetailsViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.FivePostReturnToDistributionCenterBagDetailsParcelsViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.FivePostReturnToDistributionCenterPrepareViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.FivePostReturnToDistributionCenterReturnViewModel
import ru.x5.mrm.fivepost.ui.shipment.FivePostShipmentViewModel
import ru.x5.mrm.fivepost.ui.status.FivePostStatusViewModel

val fivePostModule = module {
    scope<FivePostActivity> {
        // Each get() is resolved by the type of the matching constructor parameter, so changing
        // the repository's constructor requires a matching definition reachable from this scope.
        scoped { FivePostRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        scoped { GkFivePostPropertiesRepository(get()) }
        // The DAOs are created from AppDatabase, so AppDatabase must be resolvable from this
        // scope, and each DAO is created once per activity scope instance.
        scoped { get<AppDatabase>().profileDao() }
        scoped { get<AppDatabase>().fivePostPointInfoDao() }
        scoped { get<AppDatabase>().fivePostStoreSummaryDao() }
        scoped { get<AppDatabase>().fivePostBagsWaitingReceiptDao() }
        scoped { get<AppDatabase>().fivePostBagToObtainDao() }
        scoped { get<AppDatabase>().fivePostCargoToObtainDao() }
        scoped { get<AppDatabase>().fivePostReturnToDistributionParcelsDao() }
        scoped { get<AppDatabase>().fivePostReturnToDistributionBagsDao() }
        scoped { get<AppDatabase>().fivePostInventoryDao() }
        scoped {
            // Receives the named client instead of any other HttpClient. It reads the properties
            // from GkFivePostPropertiesRepository once, when the API is first created in this
            // scope.
            FivePostKtorApi(
                get(named(FIVE_POST_HTTP_CLIENT)), get<GkFivePostPropertiesRepository>().fivePostProperties,
            )
        } bind FivePostApi::class
        // The qualifier is what makes get(named(FIVE_POST_HTTP_CLIENT)) above pick this client, so
        // both sides must use the same constant.
        scoped(named(FIVE_POST_HTTP_CLIENT)) {
            HttpClient(
                OkHttp.create {
                    config {
                        // The Chucker interceptor needs the application context and is added to
                        // the OkHttp client, so it runs on every request this client sends.
                        addInterceptor(
                            ChuckerInterceptor.Builder(context = androidApplication()).build(),
                        )
                    }
                },
            ) {
                install(ContentNegotiation) {
                    // The Json configuration is resolved from Koin, so serialization settings come
                    // from whatever Json definition is visible here.
                    json(get())
                }
                install(HttpTimeout) {
                    // 30_000 ms gives 30 seconds each for connecting and for socket inactivity. No
                    // overall request timeout is set.
                    connectTimeoutMillis = TIMEOUT_DEFAULT
                    socketTimeoutMillis = TIMEOUT_DEFAULT
                }
                defaultRequest {
                    // Every request starts from this default URL. FivePostKtorApi is given the
                    // properties, so its requests can set their own address.
                    url(FAKE_URL)
                }
                // With expectSuccess on, a non-2xx response throws a response exception instead of
                // returning. The validator below hands these exceptions, together with their
                // request, to NetworkFivePostErrorHandler.
                expectSuccess = true
                HttpResponseValidator {
                    handleResponseExceptionWithRequest(
                        NetworkFivePostErrorHandler(get()),
                    )
                }
            }
        } onClose { client ->
            client?.close()
            client?.engine?.close()
        }
    }
    scope<Screen.Menu> {
        // The screen is passed as a parameter when the view model is requested. The other get()
        // calls are resolved by type from the scope this view model is requested from.
        viewModel { (screen: Screen.Menu) ->
            FivePostMenuViewModel(
                screen,
                get(),
                get(),
                get(),
            )
        }
    }
    scope<Screen.ReceiveBags> {
        viewModel { (screen: Screen.ReceiveBags) ->
            FivePostReceiveBagsViewModel(screen, get(), get())
        }
    }
    scope<Screen.ObtainBags> {
        viewModel { (screen: Screen.ObtainBags) ->
            FivePostObtainBagsViewModel(screen, get(), get(), get())
        }
    }
    scope<Screen.ObtainBags.BagDetails> {
        viewModel { (screen: Screen.ObtainBags.BagDetails) ->
            FivePostObtainBagsBagDetailsViewModel(screen, get(), get())
        }
    }
    scope<Screen.ObtainCargoes> {
        viewModel { (screen: Screen.ObtainCargoes) ->
            FivePostObtainCargoesViewModel(screen, get(), get())
        }
    }
    scope<Screen.Shipment> {
        viewModel { (screen: Screen.Shipment) ->
            FivePostShipmentViewModel(screen, get(), get())
        }
    }
    scope<Screen.Status> {
        viewModel { (screen: Screen.Status) ->
            FivePostStatusViewModel(screen, get(), get(), get())
        }
    }

    scope<Screen.ReturnToDistributionCenter.Prepare> {
        viewModel { (screen: Screen.ReturnToDistributionCenter.Prepare) ->
            FivePostReturnToDistributionCenterPrepareViewModel(screen, get(), get())
        }
    }
    scope<Screen.ReturnToDistributionCenter.Return> {
        viewModel { (screen: Screen.ReturnToDistributionCenter.Return) ->
            FivePostReturnToDistributionCenterReturnViewModel(screen, get(), get())
        }
    }
    scope<Screen.ReturnToDistributionCenter.BagDetails> {
        viewModel { (screen: Screen.ReturnToDistributionCenter.BagDetails) ->
            FivePostReturnToDistributionCenterBagDetailsViewModel(
                screen,
                get(),
                get(),
                get(),
            )
        }
    }
    scope<Screen.ReturnToDistributionCenter.BagDetails.Parcels> {
        viewModel { (screen: Screen.ReturnToDistributionCenter.BagDetails.Parcels) ->
            FivePostReturnToDistributionCenterBagDetailsParcelsViewModel(
                screen,
                get(),
                get(),
            )
        }
    }
    scope<Screen.Inventory> {
        viewModel { (screen: Screen.Inventory) ->
            FivePostInventoryViewModel(
                screen,
                get(),
                get()
            )
        }
    }
}

/**
 * Shared by the client definition and the get(named(...)) call that injects it.
 */
private const val FIVE_POST_HTTP_CLIENT = "five_post_http_client"
/**
 * Time in milliseconds, used for both the connect and the socket timeout.
 */
private const val TIMEOUT_DEFAULT = 30_000L
private const val FAKE_URL = "http://*/"
