package ru.x5.una.features.supportrequestsview.data.di

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.supportrequestsview.data.SupportRequestsRepositoryImpl
import ru.x5.una.features.supportrequestsview.data.datasource.SupportRequestViewApi
import ru.x5.una.features.supportrequestsview.data.datasource.SupportRequestViewApiImpl
import ru.x5.una.features.supportrequestsview.domain.repository.SupportRequestsRepository

/**
 * The requests list's data: the API on the private backend client and the paged repository (one
 * instance, as its pager and loaded pages are shared by the list's fetch, refresh and flow).
 */
val supportRequestsViewDataModule = module {
    factory<SupportRequestViewApi> {
        SupportRequestViewApiImpl(privateBackendHttpClient = get(named("backendHttpPrivateApiClient")))
    }
    singleOf(::SupportRequestsRepositoryImpl) bind SupportRequestsRepository::class
}
