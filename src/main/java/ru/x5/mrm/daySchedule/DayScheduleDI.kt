/*
 * Koin module that wires the day-schedule screens: one set of bindings belongs to the
 * DayScheduleActivity scope and another to the DayFragment scope. Each scope builds the chain API
 * or DAO, then repository, interactor and view model through get() lookups, and every scoped
 * binding gives one instance per scope.
 */
package ru.x5.mrm.daySchedule

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.database.dao.DayScheduleDao
import ru.x5.mrm.daySchedule.day.data.DayRepository
import ru.x5.mrm.daySchedule.day.domain.DayInteractor
import ru.x5.mrm.daySchedule.day.ui.DayFragment
import ru.x5.mrm.daySchedule.day.ui.DayStateManager
import ru.x5.mrm.daySchedule.day.ui.DayViewModel
import ru.x5.mrm.daySchedule.main.data.DayScheduleRepository
import ru.x5.mrm.daySchedule.main.data.api.DayScheduleApi
import ru.x5.mrm.daySchedule.main.domain.DayScheduleInteractor
import ru.x5.mrm.daySchedule.main.ui.DayScheduleActivity
import ru.x5.mrm.daySchedule.main.ui.DayScheduleStateManager
import ru.x5.mrm.daySchedule.main.ui.DayScheduleViewModel

val dayScheduleModule = module {
    scope<DayScheduleActivity>{
        // The API is created from whichever Retrofit the container resolves, once per activity
        // scope.
        scoped<DayScheduleApi> {
            val retrofit: Retrofit = get()
            retrofit.create(DayScheduleApi::class.java)
        }
        scoped<DayScheduleRepository> { DayScheduleRepository(get(), get()) }
        scoped<DayScheduleInteractor> { DayScheduleInteractor(get()) }
        scoped<DayScheduleStateManager> {
            DayScheduleStateManager()
        }
        viewModel<DayScheduleViewModel> {
            DayScheduleViewModel(get(), get())
        }
    }
    scope<DayFragment>{
        // The DAO type is named explicitly here, while the other lookups infer their type from the
        // constructor parameter.
        scoped<DayRepository> { DayRepository(get<DayScheduleDao>()) }
        scoped<DayInteractor> { DayInteractor(get()) }
        scoped<DayStateManager> { DayStateManager(get()) }
        // The view model is registered inside the fragment scope, so get() can reach that scope's
        // interactor and state manager.
        viewModel<DayViewModel> { DayViewModel(get(), get()) }
    }
}
