/*
 * Registers the profile component's use cases and analytics with Koin, tied to that component's
 * lifetime.
 */
package ru.x5.dalnetra.profile.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.ActivateEmployeeUseCase
import ru.x5.dalnetra.profile.domain.usecase.GetReadTaskCountUseCase
import ru.x5.dalnetra.profile.domain.usecase.LoadProfileUseCase
import ru.x5.dalnetra.profile.domain.usecase.UpdatePhotoUseCase
import ru.x5.dalnetra.profile.domain.usecase.UpdateProfileUseCase
import ru.x5.dalnetra.profile.presentation.analytics.ProfileAnalytics
import ru.x5.dalnetra.profile.presentation.components.DefaultProfileComponent

@Deprecated("")
val profilePresentationModule = module {
    // These resolve only inside a scope opened for DefaultProfileComponent, giving one instance
    // per scope that is dropped when it closes.
    scope<DefaultProfileComponent> {
        // scopedOf calls each constructor, resolving its parameters from Koin.
        scopedOf(::LoadProfileUseCase)
        scopedOf(::UpdatePhotoUseCase)
        scopedOf(::UpdateProfileUseCase)
        scopedOf(::ActivateEmployeeUseCase)
        scopedOf(::GetReadTaskCountUseCase)
        scopedOf(::ProfileAnalytics)
    }
}
