/*
 * Registers the badge-printing data layer in Koin. The API is built from a qualified Retrofit
 * instance, and the repository receives it through constructor injection; both are factories, so
 * every injection creates a new instance.
 */
package ru.x5.print.qr

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.print.qr.data.QrApi
import ru.x5.print.qr.data.QrRepository
import ru.x5.print.qr.data.QrRepositoryImpl

val printQrDataModule = module {

    factory<QrApi> {
        // Uses the Retrofit registered under the "gk_retrofit" qualifier, so requests go through
        // that instance's base URL and client.
        val retrofit: Retrofit = get(named("gk_retrofit"))
        retrofit.create(QrApi::class.java)
    }

    factoryOf(::QrRepositoryImpl) bind QrRepository::class

}
