/*
 * Registers the onboarding data layer in Koin as factory bindings, so each lookup builds a new
 * instance. The API implementation wraps a qualified HttpClient, and the repository is built from
 * the API and user-info storage, each exposed through its interface.
 */
package ru.x5.dalnetra.aura.features.onboarding.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.features.onboarding.data.api.OnboardingApi
import ru.x5.dalnetra.aura.features.onboarding.data.api.OnboardingApiImpl
import ru.x5.dalnetra.aura.features.onboarding.data.repository.OnboardingRepositoryImpl
import ru.x5.dalnetra.aura.features.onboarding.domain.repository.OnboardingRepository

val onboardingDataModule = module {

    factory {
        // Resolution fails unless an HttpClient is registered under exactly this qualifier name.
        OnboardingApiImpl(get<HttpClient>(qualifier = named("AuraHttpPrivateApiClient")))
    }.bind<OnboardingApi>()

    // Resolves OnboardingApi and UserInfoFlowStorage from the scope
    factoryOf(::OnboardingRepositoryImpl)
        .bind<OnboardingRepository>()
}
