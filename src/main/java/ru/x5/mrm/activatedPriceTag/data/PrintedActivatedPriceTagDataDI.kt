/*
 * Koin module for the activated price tag data layer, where each lookup creates a new API or
 * repository instance and binds it to its interface.
 */
package ru.x5.mrm.activatedPriceTag.data

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.activatedPriceTag.data.api.GetActivatedPriceTagApi
import ru.x5.mrm.activatedPriceTag.data.api.GetActivatedPriceTagApiImpl
import ru.x5.mrm.activatedPriceTag.data.repository.PrintActivatedPriceTagRepository
import ru.x5.mrm.activatedPriceTag.data.repository.PrintActivatedPriceTagRepositoryImpl

val printedActivatedPriceTagDataModule: Module = module {

    // Koin resolution fails at runtime unless an HTTP client is registered under this qualifier.
    factory { GetActivatedPriceTagApiImpl(gkPrivateClient = get(named("gkHttpPrivateApiClient"))) }
        .bind<GetActivatedPriceTagApi>()

    // The constructor reference lets Koin resolve each constructor parameter with get().
    factoryOf(::PrintActivatedPriceTagRepositoryImpl)
        .bind<PrintActivatedPriceTagRepository>()
}
