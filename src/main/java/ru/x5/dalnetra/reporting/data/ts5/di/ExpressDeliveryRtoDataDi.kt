/*
 * Registers a Koin module that wires the express delivery RTO widget and detail-table data layers
 * as singletons. Each domain repository interface is bound to an implementation built from its
 * matching API and a shared store provider. Each API is built from the HTTP client registered
 * under the "UnaHttpPrivateApiClient" qualifier plus one more dependency resolved by type.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.api.ExpressDeliveryRtoTableApi
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.api.ExpressDeliveryRtoTableApiImpl
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.repository.ExpressDeliveryRtoTableRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.api.ExpressDeliveryRtoApi
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.api.ExpressDeliveryRtoApiImpl
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.repository.ExpressDeliveryRtoRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.repository.ExpressDeliveryRtoTableRepository
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.repository.ExpressDeliveryRtoRepository

val expressDeliveryRtoDataModule = module {
    // The unqualified get() for the API resolves to the ExpressDeliveryRtoApi single below; Koin
    // resolves it when the repository is first requested, so declaration order inside the module
    // does not matter.
    single<ExpressDeliveryRtoRepository> {
        ExpressDeliveryRtoRepositoryImpl(
            expressDeliveryRtoApi = get(),
            storeProvider = get()
        )
    }
    // The first argument is looked up by name, so a client with this exact qualifier must be
    // registered in another loaded module or creation fails at runtime.
    single<ExpressDeliveryRtoApi> { ExpressDeliveryRtoApiImpl(get(named("UnaHttpPrivateApiClient")), get()) }
    // The table repository depends on ExpressDeliveryRtoTableApi rather than the widget API.
    single<ExpressDeliveryRtoTableRepository> {
        ExpressDeliveryRtoTableRepositoryImpl(
            api = get(),
            storeProvider = get()
        )
    }
    single<ExpressDeliveryRtoTableApi> { ExpressDeliveryRtoTableApiImpl(get(named("UnaHttpPrivateApiClient")), get()) }
}
