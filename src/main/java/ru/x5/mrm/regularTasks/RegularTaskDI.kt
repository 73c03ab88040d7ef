/*
 * Registers Koin definitions for the regular-task screen: two Retrofit API clients feed
 * repositories, which the interactor, state manager and view model receive.
 */
package ru.x5.mrm.regularTasks

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.regularTasks.data.CommentsRepository
import ru.x5.mrm.regularTasks.data.RegularTaskApi
import ru.x5.mrm.regularTasks.data.RegularTaskRepository
import ru.x5.mrm.regularTasks.domain.RegularTaskInteractor
import ru.x5.mrm.regularTasks.ui.RegularTaskActivity
import ru.x5.mrm.regularTasks.ui.RegularTaskStateManager
import ru.x5.mrm.regularTasks.ui.RegularTaskViewModel

val regularTaskModule = module {

    // Each definition here is created once per RegularTaskActivity scope and dropped when that
    // scope closes.
    scope<RegularTaskActivity> {
        // Resolution fails unless a Retrofit instance is available to this scope.
        scoped<RegularTaskApi> { get<Retrofit>().create(RegularTaskApi::class.java) }
        scoped<CommentsApi> { get<Retrofit>().create(CommentsApi::class.java) }
        scoped<RegularTaskRepository> { RegularTaskRepository(get(), get()) }
        scoped<CommentsRepository> { CommentsRepository(get(), get(), get()) }
        scoped<RegularTaskInteractor> { RegularTaskInteractor(get(), get()) }
        scoped<RegularTaskStateManager> { RegularTaskStateManager(get(), get(), get(), get(), get()) }
        // Each get() is resolved by parameter type, so a new constructor parameter needs a
        // matching definition.
        viewModel<RegularTaskViewModel> { RegularTaskViewModel(get(), get(), get()) }
    }
}
