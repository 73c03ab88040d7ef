/*
 * Koin definitions that wire the dependencies of two screens, each grouped in a scope keyed to its
 * activity class, so that scoped objects are shared within one scope instance and released when it
 * closes. Each constructor argument is resolved by type through get().
 */
package ru.x5.mrm.settings

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.settings.data.EmployeeRepository
import ru.x5.mrm.settings.data.SettingsApi
import ru.x5.mrm.settings.data.SettingsRepository
import ru.x5.mrm.settings.delegationEmployeeList.data.EmployeesDelegationApi
import ru.x5.mrm.settings.delegationEmployeeList.data.EmployeesDelegationRepository
import ru.x5.mrm.settings.delegationEmployeeList.domain.EmployeesDelegationInteractor
import ru.x5.mrm.settings.delegationEmployeeList.ui.EmployeesDelegationActivity
import ru.x5.mrm.settings.delegationEmployeeList.ui.EmployeesDelegationStateManager
import ru.x5.mrm.settings.delegationEmployeeList.ui.EmployeesDelegationViewModel
import ru.x5.mrm.settings.domain.SettingsInteractor
import ru.x5.mrm.settings.domain.UpdateSettingsUseCase
import ru.x5.mrm.settings.ui.SettingsActivity
import ru.x5.mrm.settings.ui.SettingsStateManager
import ru.x5.mrm.settings.ui.SettingsViewModel

val settingsModule = module {
    scope<SettingsActivity> {
        // Retrofit builds the API implementation when this is first resolved. Retrofit is not
        // declared here, so another module must register it or resolution fails.
        scoped { get<Retrofit>().create(SettingsApi::class.java) }
        scoped { SettingsStateManager(get(),get()) }
        scoped { SettingsRepository(get(),get(),get(), get(),get()) }
        scoped { EmployeeRepository(get()) }
        scoped { SettingsInteractor(get(),get()) }
        scoped { UpdateSettingsUseCase(get()) }
        // Declaring the view model inside the scope lets its get() calls reach the scoped
        // definitions above.
        viewModel { SettingsViewModel(get(), get(), get()) }
    }
    scope<EmployeesDelegationActivity> {
        // This scope repeats the settings pattern, so the delegation screen gets its own API
        // instance and repository instead of sharing the settings ones.
        scoped { get<Retrofit>().create(EmployeesDelegationApi::class.java) }
        scoped { EmployeesDelegationStateManager(get(),get(), get(), get()) }
        scoped { EmployeesDelegationRepository(get(),get()) }
        scoped { EmployeesDelegationInteractor(get()) }
        viewModel { EmployeesDelegationViewModel(get(), get()) }
    }
}
