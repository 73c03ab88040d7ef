/*
 * Registers one profile subscription use case, built on the injected profile repository, and one
 * state manager under the "CHOOSER" scope. Each instance lives as long as that scope.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

val cashBoxChooserModule = module {
    scope(named("CHOOSER")) {
        scoped {
            SubscribeOnProfileUseCase(repository = get<ProfileRepository>())
        }
        scoped {
            CashBoxChooserStateManager()
        }
    }
}
