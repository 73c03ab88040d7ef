/*
 * Wires the profile screen's Koin graph inside the ProfileActivity scope: the Retrofit-created
 * ProfileApi feeds ProfileRepository, which feeds ProfileInteractor, while printer settings come
 * from SettingsDao through PrintSettingsRepository. ProfileViewModel receives these pieces along
 * with ProfileStateManager, LogOutInteractor and PrintBadgeUseCase.
 */
package ru.x5.mrm.profile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.print.qr.domain.PrintBadgeUseCase
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.profile.data.ProfileApi
import ru.x5.mrm.profile.data.ProfileRepository
import ru.x5.mrm.profile.domain.ProfileInteractor
import ru.x5.mrm.profile.ui.ProfileActivity
import ru.x5.mrm.profile.ui.ProfileStateManager
import ru.x5.mrm.profile.ui.ProfileViewModel
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val profileModule = module {
    // Each scoped definition yields one instance per ProfileActivity scope, so a new activity
    // scope builds new ones.
    scope<ProfileActivity> {

        // Retrofit's create builds the ProfileApi implementation from its annotations at runtime.
        scoped { get<Retrofit>().create(ProfileApi::class.java) }

        // Definitions resolve lazily on first get, so their order in this block does not matter; a
        // get for an unregistered type fails only then.
        scoped { ProfileRepository(get<AppDatabase>(), get<ProfileApi>(), get<UserProvider>()) }

        scoped { ProfileInteractor(get<ProfileRepository>(), get<IconProvider>()) }

        scoped { PrintSettingsRepository(get<SettingsDao>()) }

        scoped { PrinterSettingsInteractor(get<PrintSettingsRepository>()) }

        scoped {
            ProfileStateManager(
                get<UserProvider>(),
                get<ResourceDelegate>(),
                get<IconProvider>(),
                get<ShiftResourceProvider>(),
                get<RetailConfigProvider>(),
                get<UserPermissionProvider>()
            )
        }

        // Declared inside the scope, so the view model can resolve the activity-scoped
        // ProfileStateManager, ProfileInteractor and PrinterSettingsInteractor.
        viewModel {
            ProfileViewModel(
                get<ProfileStateManager>(),
                get<ProfileInteractor>(),
                get<LogOutInteractor>(),
                get<PrinterSettingsInteractor>(),
                get<PrintBadgeUseCase>()
            )
        }
    }
}
