/*
 * Binds the coffee-cups-sold widget repository and its API as lazy Koin singletons, and the
 * repository combines that API with the current store provider.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.api.CoffeeCupsSoldApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.api.CoffeeCupsSoldApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.repository.CoffeeCupsSoldRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.repository.CoffeeCupsSoldRepository

val coffeeCupsSoldDataModule = module {
    single<CoffeeCupsSoldRepository> {
        CoffeeCupsSoldRepositoryImpl(
            api = this.get<CoffeeCupsSoldApi>(),
            store = this.get<CurrentStoreProvider>()
        )
    }

    // This is declared after the repository that uses it, which works because Koin resolves get()
    // when an instance is first requested. The qualifier must match an HttpClient definition under
    // that name in a loaded module, or resolution fails at that point.
    single<CoffeeCupsSoldApi> {
        CoffeeCupsSoldApiImpl(
            httpClient = get<HttpClient>(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }
}
