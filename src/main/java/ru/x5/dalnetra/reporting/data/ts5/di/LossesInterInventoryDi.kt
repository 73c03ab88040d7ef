/*
 * Registers a Koin module that provides the losses inter-inventory repository and its API as
 * singletons, so every injection point shares one instance of each.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5Api
import ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5RepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5Repository

val lossesInterInventoryDataModule = module {

    single<LossesInterInventoryTS5Repository> {
        LossesInterInventoryTS5RepositoryImpl(get<LossesInterInventoryTS5Api>())
    }

    single<LossesInterInventoryTS5Api> {
        // The first argument must be the HTTP client registered under this exact qualifier; the
        // other two are resolved by type.
        LossesInterInventoryTS5ApiImpl(get(named("UnaHttpPrivateApiClient")), get(), get())
    }

}
