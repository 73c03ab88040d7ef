/*
 * Registers the auth screen's dependencies with Koin, built only inside the GKAuthActivity scope
 * and wired by type through get().
 */
package ru.x5.mrm.gk.auth

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.x5.mrm.gk.auth.data.AuthRepository
import ru.x5.mrm.gk.auth.data.Encrypter
import ru.x5.mrm.gk.auth.domain.AuthUseCase
import ru.x5.mrm.gk.auth.ui.GKAuthActivity
import ru.x5.mrm.gk.auth.ui.GKAuthStateManager
import ru.x5.mrm.gk.auth.ui.GKAuthViewModel

/**
 * Файл внедрения зависимостей GK Auth.
 */
val authGKModule = module {
    // Scoped definitions give one shared instance per activity scope.
    scope<GKAuthActivity> {
        scoped { GKAuthStateManager(get()) }
        scoped { Encrypter() }
        scoped { AuthRepository(get(), get()) }
        scoped {
            AuthUseCase(
                get(),
                get(),
                get()
            )
        }
        // Declared with viewModel, so Android's ViewModel store keeps it across configuration
        // changes.
        viewModel {
            GKAuthViewModel(
                get(),
                get()
            )
        }
    }
}
