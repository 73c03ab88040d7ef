/*
 * Declares a Koin module that wires the planning-tasks feature into three scopes, one per screen
 * component, so each screen's API client, repository, state manager and view model live only as
 * long as that activity or fragment. Retrofit, PlanningTaskDao and ResourceDelegate are not
 * declared here and must come from another loaded module.
 */
package ru.x5.mrm.planningTasks

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.planningTasks.data.PlanningTasksApi
import ru.x5.mrm.planningTasks.data.PlanningTasksRepository
import ru.x5.mrm.planningTasks.details.data.PlanningTasksDetailsApi
import ru.x5.mrm.planningTasks.details.data.PlanningTasksDetailsRepository
import ru.x5.mrm.planningTasks.details.domain.PlanningTasksDetailsInteractor
import ru.x5.mrm.planningTasks.details.ui.PlanningTasksDetailsActivity
import ru.x5.mrm.planningTasks.details.ui.PlanningTasksDetailsStateManager
import ru.x5.mrm.planningTasks.details.ui.PlanningTasksDetailsViewModel
import ru.x5.mrm.planningTasks.list.domain.PlanningTasksListInteractor
import ru.x5.mrm.planningTasks.list.ui.PlanningTasksListFragment
import ru.x5.mrm.planningTasks.list.ui.PlanningTasksListStateManager
import ru.x5.mrm.planningTasks.list.ui.PlanningTasksListViewModel
import ru.x5.mrm.planningTasks.ui.PlanningTasksActivity
import ru.x5.mrm.planningTasks.ui.PlanningTasksStateManager
import ru.x5.mrm.planningTasks.ui.PlanningTasksViewModel
import ru.x5.mrm.resources.ResourceDelegate

val planningTasksModule = module {

    scope<PlanningTasksActivity> {
        // Retrofit generates the API implementation once per activity scope; the details scope
        // below builds its own separate instance rather than sharing this one.
        scoped<PlanningTasksApi> { get<Retrofit>().create(PlanningTasksApi::class.java) }
        scoped { PlanningTasksRepository(get<PlanningTaskDao>(), get<PlanningTasksApi>()) }
        scoped { PlanningTasksStateManager() }
        viewModel { PlanningTasksViewModel(get()) }
    }

    scope<PlanningTasksListFragment> {
        // The untyped get() calls are resolved by constructor parameter type, so each needed type
        // must be reachable from this fragment's scope or its parents.
        scoped { PlanningTasksListInteractor(get()) }
        scoped { PlanningTasksListStateManager(get<ResourceDelegate>()) }
        viewModel { PlanningTasksListViewModel(get(), get()) }
    }

    scope<PlanningTasksDetailsActivity> {
        scoped<PlanningTasksDetailsApi> { get<Retrofit>().create(PlanningTasksDetailsApi::class.java) }
        scoped { PlanningTasksDetailsRepository(get<PlanningTasksDetailsApi>(), get<PlanningTaskDao>()) }
        scoped { PlanningTasksDetailsInteractor(get()) }
        scoped { PlanningTasksDetailsStateManager(get<ResourceDelegate>()) }
        viewModel { PlanningTasksDetailsViewModel(get(), get()) }
    }

}
