/*
 * Koin module that wires the reassignment feature into three separate scopes, each building its
 * own API client from an externally provided Retrofit, plus a repository and interactor. Instances
 * live as long as their scope, so the activity, the bottom sheet and the named scope never share
 * them.
 */
package ru.x5.mrm.reassign

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.reassign.data.ReassignApi
import ru.x5.mrm.reassign.data.ReassignRepository
import ru.x5.mrm.reassign.domain.ReassignInteractor
import ru.x5.mrm.reassign.ui.ReassignActivity
import ru.x5.mrm.reassign.ui.ReassignStateManager
import ru.x5.mrm.reassign.ui.ReassignViewModel
import ru.x5.mrm.reassign.ui.bottomSheet.EmployeeReassignBottomSheet
import ru.x5.mrm.reassign.ui.bottomSheet.EmployeeReassignStateManager
import ru.x5.mrm.reassign.ui.bottomSheet.EmployeeReassignViewModel
import ru.x5.mrm.reassign.ui.compose.TaskReassignStateManager

val reassignModule = module {
    // Each get() argument is resolved by type on first request, from this scope or from root
    // definitions.
    scope<ReassignActivity> {
        scoped {get<Retrofit>().create(ReassignApi::class.java)}
        scoped { ReassignRepository(get(), get(), get()) }
        scoped { ReassignInteractor(get()) }
        scoped { ReassignStateManager(get(), get(), get(), get()) }
        viewModel { ReassignViewModel(get(), get()) }
    }

    scope<EmployeeReassignBottomSheet> {
        scoped {get<Retrofit>().create(ReassignApi::class.java)}
        scoped { ReassignRepository(get(), get(), get()) }
        scoped { ReassignInteractor(get()) }
        scoped { EmployeeReassignStateManager(get(), get(), get()) }
        viewModel { EmployeeReassignViewModel(get(), get()) }
    }

    // Identified by a string qualifier rather than a type and declares no view model; the state
    // manager may come before the repository because definitions resolve lazily.
    scope(named("taskReassign")){
        scoped {get<Retrofit>().create(ReassignApi::class.java)}
        scoped { TaskReassignStateManager( get()) }
        scoped { ReassignRepository(get(), get(), get()) }
        scoped { ReassignInteractor(get()) }
    }
}
