/*
 * Builds the Koin module for the auto-discount label printing data layer. Both bindings are
 * factories, so each injection creates fresh API and repository instances.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.printdiscountauto.data.api.PrintLabelAutoDiscountApi
import ru.x5.aura.mgk.features.printdiscountauto.data.api.PrintLabelAutoDiscountApiImpl
import ru.x5.aura.mgk.features.printdiscountauto.data.repository.PrintLabelAutoDiscountRepositoryImpl
import ru.x5.aura.mgk.features.printdiscountauto.domain.repository.PrintLabelAutoDiscountRepository

val printLabelAutoDiscountDataModule = module {
    factory<PrintLabelAutoDiscountApi> {
        // Looked up by name, so a client must be registered under this exact qualifier or
        // resolution fails.
        val client: HttpClient = get(named("AuraGkHttpPublicApiClient"))
        PrintLabelAutoDiscountApiImpl(client)
    }

    factory<PrintLabelAutoDiscountRepository> {
        PrintLabelAutoDiscountRepositoryImpl(
            get(),
        )
    }
}
