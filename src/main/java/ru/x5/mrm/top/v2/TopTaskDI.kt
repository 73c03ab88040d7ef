/*
 * Registers the top task v2 dependencies with Koin. Most objects live in the "MAIN" scope, where
 * each definition yields one instance per scope instance and its get() arguments are resolved by
 * type. AutoAdaptation is a top-level factory, so each injection gets a fresh object.
 */
package ru.x5.mrm.top.v2

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.top.adaptation.AutoAdaptation
import ru.x5.mrm.top.adaptation.AutoAdaptationImpl
import ru.x5.mrm.top.v2.data.TopTaskRepository
import ru.x5.mrm.top.v2.data.api.TopTaskApi
import ru.x5.mrm.top.v2.domain.BarcodeTypeUseCase
import ru.x5.mrm.top.v2.domain.TopTaskInteractor
import ru.x5.mrm.top.v2.ui.TopTaskStateManager

val topTaskV2Module = module {
    scope(named("MAIN")) {
        // Retrofit generates the API implementation from the interface, reusing the shared
        // Retrofit instance.
        scoped { get<Retrofit>().create(TopTaskApi::class.java) }
        scoped { get<Retrofit>().create(InventoryLocalApi::class.java) }
        scoped { TopTaskStateManager(get(), get()) }
        scoped { TopTaskInteractor(get(), get(), get()) }
        scoped { BarcodeTypeUseCase(get()) }
        scoped { TopTaskRepository(get(), get(), get(), get(), get(), get()) }
        scoped { PrinterSettingsInteractor(get()) }
    }

    // The factory builds its own InventoryLocalApi proxy, since the scoped one can only be
    // resolved inside a "MAIN" scope.
    factory<AutoAdaptation>() {
        AutoAdaptationImpl(
            get<Retrofit>().create(InventoryLocalApi::class.java),
            get<GkAuthApi>(),
            get<UserProvider>(),
        )
    }
}
