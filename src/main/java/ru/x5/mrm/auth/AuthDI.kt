/*
 * Registers authorization dependencies with Koin: the view model is defined at module level, while
 * the API, repository, interactor, onboarding use case and state manager exist once per open scope
 * named "AUTH", with constructor arguments resolved by type.
 */
package ru.x5.mrm.auth

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.auth.data.AuthApi
import ru.x5.mrm.auth.data.AuthRepository
import ru.x5.mrm.auth.domain.AuthInteractor
import ru.x5.mrm.auth.ui.AuthStateManager
import ru.x5.mrm.auth.ui.AuthViewModel
import ru.x5.una.features.onboarding.domain.repository.LoadOnboardingRepository
import ru.x5.una.features.onboarding.domain.useCase.LoadOnboardingUseCase
import retrofit2.Retrofit

val authModule = module {
    // Built without arguments, outside the "AUTH" scope.
    viewModel { AuthViewModel() }
    // Scoped definitions resolve only through an open scope of this name.
    scope(named("AUTH")) {
        scoped { get<Retrofit>().create(AuthApi::class.java) }
        scoped { AuthRepository(get(), get(), get(), get()) }
        scoped { AuthInteractor(get(), get(), get(), get()) }
        scoped { LoadOnboardingUseCase(get<LoadOnboardingRepository>()) }
        scoped { AuthStateManager(get()) }
    }
}
