/*
 * Koin module that supplies the print price tag data layer, with each binding a factory so every
 * lookup builds a new instance. The two API implementations each take a different named
 * HttpClient, and the repository receives its dependencies through Koin.
 */
package ru.x5.mrm.print.pricetag

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.print.pricetag.data.PriceTagApi
import ru.x5.mrm.print.pricetag.data.PriceTagApiImpl
import ru.x5.mrm.print.pricetag.data.PriceTagRepository
import ru.x5.mrm.print.pricetag.data.PriceTagRepositoryImpl
import ru.x5.mrm.print.pricetag.data.PriceTagStatisticApi
import ru.x5.mrm.print.pricetag.data.PriceTagStatisticApiImpl

val printPriceTagDataModule = module {
    factory {
        PriceTagStatisticApiImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient"))
        )
    } bind PriceTagStatisticApi::class
    factory {
        PriceTagApiImpl(
            gkPublicClient = get(named("gkHttpPublicApiClient"))
        )
    } bind PriceTagApi::class
    // Each constructor parameter of PriceTagRepositoryImpl is resolved from Koin by type, so the
    // bindings above must be available when the repository is requested.
    factoryOf(::PriceTagRepositoryImpl) bind PriceTagRepository::class
}
