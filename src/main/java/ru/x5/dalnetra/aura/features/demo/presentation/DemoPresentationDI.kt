/*
 * Registers the demo feature's use cases with Koin, grouped by the screen component type that owns
 * them. Each `scope<T>` block makes its use cases `scoped`, so one instance is created lazily per
 * scope of that component and dropped when that scope closes. Each `get()` resolves a constructor
 * argument by type from the definitions visible to the scope.
 */
package ru.x5.dalnetra.aura.features.demo.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.demo.domain.useCase.DeleteDemoProfileUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.GetDemoProfileInfoUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.LoginUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.RegisterUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.SendEmailVerificationUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.SignOutDemoProfileUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.UpdateDemoProfileUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.ValidateEmailUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.ValidatePasswordUseCase
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.DefaultDemoEnterScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DefaultDemoHomeScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DefaultDemoProfileScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.DefaultProfileDeletionBottomSheetComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.DefaultDemoRegistrationScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DefaultDemoServiceScreenComponent

/**
 * Only definitions in a scope opened for one of these component types resolve, and only after this
 * module is loaded.
 */
val demoPresentationModule = module {
    scope<DefaultDemoRegistrationScreenComponent> {
        // The enter scope declares this use case again, so registration and enter screens never
        // share an instance.
        scoped { ValidateEmailUseCase() }
        scoped { ValidatePasswordUseCase() }
        scoped { SendEmailVerificationUseCase(get()) }
        scoped {
            // Both `get()` calls resolve by each constructor parameter's type, not by their
            // position here.
            RegisterUseCase(
                get(),
                get()
            )
        }
    }

    scope<DefaultDemoEnterScreenComponent> {
        scoped { LoginUseCase(get()) }
        scoped { ValidateEmailUseCase() }
        scoped { SendEmailVerificationUseCase(get()) }
    }

    scope<DefaultDemoProfileScreenComponent> {
        scoped { GetDemoProfileInfoUseCase(get()) }
        scoped { UpdateDemoProfileUseCase(get()) }
        scoped { DeleteDemoProfileUseCase(get())}
    }

    scope<DefaultProfileDeletionBottomSheetComponent>{
        // This definition is separate from the profile scope's one, so the bottom sheet gets its
        // own instance.
        scoped { DeleteDemoProfileUseCase(get()) }
    }

    scope<DefaultDemoServiceScreenComponent> {
        scoped { GetDemoProfileInfoUseCase(get()) }
    }

    scope<DefaultDemoHomeScreenComponent> {
        scoped { SignOutDemoProfileUseCase(get()) }
    }
}
