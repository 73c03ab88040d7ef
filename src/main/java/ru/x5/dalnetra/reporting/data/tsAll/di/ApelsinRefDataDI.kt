/*
 * Builds a Koin module for the Apelsin referral detail and widget features, binding each
 * repository and API interface to its implementation as a singleton. Repositories take two
 * dependencies resolved by type, and both API implementations take the HTTP client registered
 * under the AuraHttpPrivateApiClient qualifier.
 */
package ru.x5.dalnetra.reporting.data.tsAll.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.api.ApelsinReferralDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.api.ApelsinReferralDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.repository.ApelsinReferralDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.api.ApelsinReferralApi
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.api.ApelsinReferralApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.repository.ApelsinReferralWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.repository.ApelsinReferralDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.repository.ApelsinReferralWidgetRepository

val apelsinReferralDataModule = module{
    // Koin resolves both get() calls from the constructor parameter types when the repository is
    // first requested.
    single<ApelsinReferralDetailRepository> { ApelsinReferralDetailRepositoryImpl(get(), get()) }
    single<ApelsinReferralWidgetRepository> { ApelsinReferralWidgetRepositoryImpl(get(), get()) }

    // This name must match the client's declared qualifier exactly, or resolution fails when the
    // API is first requested.
    single<ApelsinReferralDetailApi> { ApelsinReferralDetailApiImpl(get(named("AuraHttpPrivateApiClient"))) }
    single<ApelsinReferralApi> { ApelsinReferralApiImpl(get(named("AuraHttpPrivateApiClient"))) }
}
