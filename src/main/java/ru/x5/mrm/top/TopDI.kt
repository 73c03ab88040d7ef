/*
 * Registers the Koin dependency graph for the top screen, tied to a scope owned by TopActivity.
 * Inside that scope the API client, repository, interactor and state manager are each created once
 * and reused, while the view model is rebuilt on every request. The view model receives the scoped
 * state manager and interactor, so view models from one activity scope share them.
 */
package ru.x5.mrm.top

import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.create

import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.dao.TopDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.top.data.TopRepository
import ru.x5.mrm.top.data.api.TopApi
import ru.x5.mrm.top.domain.TopInteractor
import ru.x5.mrm.top.ui.main.TopActivity
import ru.x5.mrm.top.ui.main.TopStateManager
import ru.x5.mrm.top.ui.main.TopViewModel
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val topModule = module {

    scope<TopActivity> {
        scoped {
            // Retrofit is not defined in this module, so another loaded module must provide it.
            get<Retrofit>().create<TopApi>()
        }
        scoped {
            TopRepository(
                get<GkApi>(), get<TopApi>(), get<TopDao>(), get<TaskDao>(),
                get<GkAuthApi>(), get<ProfileDao>(), get<PromoProvider>(),
                get()
            )
        }
        scoped {
            get<Retrofit>().create<InventoryLocalApi>()
        }
        scoped {
            TopInteractor(get<TopRepository>(), get<UserPermissionProvider>())
        }
        scoped {
            TopStateManager(
                get<IconProvider>(),
                get<TaskUtils>(),
                get<UserProvider>(),
                get<TaskDataProvider>(),
                get<ResourceDelegate>()
            )
        }
        // Unlike the scoped entries above, factory returns a new TopViewModel on each resolution.
        factory {
            TopViewModel(get<TopStateManager>(), get<TopInteractor>())
        }
    }
}
