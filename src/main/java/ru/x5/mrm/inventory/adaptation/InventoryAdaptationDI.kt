/*
 * Registers a Koin module with three named scopes, EDIT, CONFIRM and FILTER, each building its own
 * chain from a Retrofit-created InventoryLocalApi through a repository and an interactor to a
 * state manager. Every definition is scoped, so each scope instance creates its objects once and
 * shares them within itself.
 */
package ru.x5.mrm.inventory.adaptation

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.inventory.adaptation.data.InventoryLocalRepository
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalInteractor
import ru.x5.mrm.inventory.adaptation.ui.confirm.InventoryLocalConfirmStateManager
import ru.x5.mrm.inventory.adaptation.ui.confirm.data.InventoryLocalConfirmRepository
import ru.x5.mrm.inventory.adaptation.ui.confirm.domain.InventoryLocalConfirmInteractor
import ru.x5.mrm.inventory.adaptation.ui.edit.InventoryLocalEditStateManager
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilterStateManager

val inventoryAdaptationModule = module {
    scope(named("EDIT")) {
        scoped<InventoryLocalApi> {
            // Each scope makes its own API from a Retrofit that must be defined outside these
            // scopes, or resolution fails on first request.
            get<Retrofit>().create(InventoryLocalApi::class.java)
        }
        scoped {
            // The five arguments are resolved by constructor parameter type, checking this scope
            // first.
            InventoryLocalRepository(get(), get(), get(), get(), get())
        }
        scoped { InventoryLocalInteractor(get(), get()) }
        scoped { InventoryLocalEditStateManager(get()) }
    }

    scope(named("CONFIRM")) {
        scoped<InventoryLocalApi> {
            get<Retrofit>().create(InventoryLocalApi::class.java)
        }
        scoped {
            InventoryLocalConfirmRepository(get(), get(), get(), get(), get())
        }
        scoped { InventoryLocalConfirmInteractor(get()) }
        scoped { InventoryLocalConfirmStateManager(get()) }
    }

    scope(named("FILTER")) {
        scoped<InventoryLocalApi> {
            get<Retrofit>().create(InventoryLocalApi::class.java)
        }
        scoped {
            // Same wiring as EDIT, but as separate instances, so EDIT and FILTER share none of
            // these objects.
            InventoryLocalRepository(get(), get(), get(), get(), get())
        }
        scoped { InventoryLocalInteractor(get(), get()) }
        scoped { InventoryLocalFilterStateManager(get()) }
    }
}
