/*
 * Registers a Koin module that provides the referral detail and widget load use cases, each built
 * from its matching repository taken from the container.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.repository.ApelsinReferralDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.usecase.LoadApelsinReferralDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.repository.ApelsinReferralWidgetRepository
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.usecase.LoadApelsinReferralWidgetUseCase

internal val apelsinReferralPresentationModule = module {
    // Each factory makes a fresh instance per request. The type argument on get selects which
    // repository binding is injected.
    factory { LoadApelsinReferralDetailUseCase(get<ApelsinReferralDetailRepository>()) }
    factory { LoadApelsinReferralWidgetUseCase(get<ApelsinReferralWidgetRepository>()) }
}
