/*
 * Koin module for schedule dependencies; month-screen objects are scoped to the fragment, so each
 * fragment scope gets its own interactor, state manager and view model.
 */
package ru.x5.mrm.schedule

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.x5.mrm.schedule.month.ScheduleMonthFragment
import ru.x5.mrm.schedule.month.ScheduleMonthInteractor
import ru.x5.mrm.schedule.month.ScheduleMonthInteractorImpl
import ru.x5.mrm.schedule.month.ScheduleMonthStateManager
import ru.x5.mrm.schedule.month.ScheduleMonthViewModel
import ru.x5.mrm.schedule.ui.ScheduleActivity

val scheduleModule = module {
    scope<ScheduleActivity> {

    }

    scope<ScheduleMonthFragment> {
        // Koin resolves both constructor arguments from other definitions by their types.
        scoped<ScheduleMonthInteractor> { ScheduleMonthInteractorImpl(get(), get()) }

        scoped { ScheduleMonthStateManager() }

        viewModel { ScheduleMonthViewModel(get(), get()) }
    }
}
