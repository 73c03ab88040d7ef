/*
 * Registers the support-views data layer with Koin: an API implementation built on the HTTP client
 * named AuraHttpPrivateApiClient, and a repository whose dependency is resolved by get().
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api.SupportViewsApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api.SupportViewsApiImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.repository.SupportViewsRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository.SupportViewsRepository

internal val supportViewsDataModule = module {
    // factory builds a new API instance on every lookup, and bind also makes it resolvable as
    // SupportViewsApi.
    factory { SupportViewsApiImpl(get(named("AuraHttpPrivateApiClient"))) } bind SupportViewsApi::class
    // single keeps one repository instance for the whole Koin scope, registered under the
    // qualifier SAP_SUPPORT_VIEWS_REPOSITORY.
    single(named("SAP_SUPPORT_VIEWS_REPOSITORY")) { SupportViewsRepositoryImpl(get()) } bind SupportViewsRepository::class
}
