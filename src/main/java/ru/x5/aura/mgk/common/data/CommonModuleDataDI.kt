/*
 * Registers Koin bindings for barcode access: a new API per request, built on the HTTP client
 * qualified AuraGkHttpPublicApiClient, behind one shared repository.
 */
package ru.x5.aura.mgk.common.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.common.data.barcode.api.BarcodeApi
import ru.x5.aura.mgk.common.data.barcode.api.BarcodeApiImpl
import ru.x5.aura.mgk.common.data.barcode.repository.BarcodeRepositoryImpl
import ru.x5.aura.mgk.common.domain.barcode.repository.BarcodeRepository

val commonModuleDataDI: Module = module {
    factory<BarcodeApi> {
        BarcodeApiImpl(
            get<HttpClient>(named("AuraGkHttpPublicApiClient")),
        )
    }
    // Because this is a single, the repository resolves the factory API only once and keeps that
    // instance for its lifetime.
    single<BarcodeRepository> {
        BarcodeRepositoryImpl(
            barcodeApi = get(),
        )
    }
}
