/*
 * Sets up Koin dependency injection for the promo calendar screen and its filter screen, giving
 * each activity its own scope. Within a scope, each `scoped` instance is created once per scope
 * instance and reused. The chain runs from the Retrofit API to the repository, then the
 * interactor, then the view model. Each `get()` resolves a constructor argument by its type.
 */
package ru.x5.mrm.promoCalendar

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.promoCalendar.data.PromoCalendarRepository
import ru.x5.mrm.promoCalendar.data.api.PromoCalendarApi
import ru.x5.mrm.promoCalendar.domain.PromoCalendarInteractor
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.promoCalendar.ui.PromoCalendarStateManager
import ru.x5.mrm.promoCalendar.ui.PromoCalendarViewModel
import ru.x5.mrm.promoCalendar.ui.filter.PromoCalendarFilterActivity
import ru.x5.mrm.promoCalendar.ui.filter.PromoCalendarFilterStateManager
import ru.x5.mrm.promoCalendar.ui.filter.PromoCalendarFilterViewModel

internal val promoCalendarModule = module {
    scope<PromoCalendarActivity> {
        // Retrofit is not declared here, so it resolves from a wider definition; each calendar
        // scope gets its own API proxy.
        scoped { this.get<Retrofit>().create(PromoCalendarApi::class.java) }
        scoped {
            // `promoApi` resolves to the scoped API above; every other argument resolves from
            // wider definitions by type.
            PromoCalendarRepository(
                gkApi = this.get(),
                promoApi = this.get(),
                photoItemRepository = this.get(),
                promoDao = this.get(),
                categoryDao = this.get(),
                employeeDao = this.get(),
                departmentDao = this.get(),
                promoProvider = this.get(),
                priceTagDao = this.get()
            )
        }
        // Takes the repository of this same scope, so the interactor and view model share one
        // repository.
        scoped { PromoCalendarInteractor(promoRepository = this.get()) }
        scoped { PromoCalendarStateManager(resourceDelegate = this.get()) }

        // Print settings are declared only in the calendar scope, so the filter scope cannot
        // resolve them.
        scoped { PrintSettingsRepository(this.get()) }
        scoped { PrinterSettingsInteractor(this.get()) }

        // Inside the scope, the state manager, interactor and printer settings come from the
        // scoped definitions above.
        viewModel {
            PromoCalendarViewModel(
                stateManager = this.get(),
                interactor = this.get(),
                singlePrintPriceTagUseCase = this.get(),
                printerSettingsInteractor = this.get(),
                userProvider = this.get(),
            )
        }
    }
    scope<PromoCalendarFilterActivity> {
        // Repeats the calendar's definitions so the filter activity builds its own instances
        // instead of sharing the calendar's.
        scoped { this.get<Retrofit>().create(PromoCalendarApi::class.java) }
        scoped {
            PromoCalendarRepository(
                gkApi = this.get(),
                promoApi = this.get(),
                photoItemRepository = this.get(),
                promoDao = this.get(),
                categoryDao = this.get(),
                employeeDao = this.get(),
                departmentDao = this.get(),
                promoProvider = this.get(),
                priceTagDao = this.get()
            )
        }
        scoped { PromoCalendarInteractor(promoRepository = this.get()) }
        scoped { PromoCalendarFilterStateManager(resourceDelegate = this.get()) }

        // Needs only the filter state manager and the interactor.
        viewModel {
            PromoCalendarFilterViewModel(
                stateManager = this.get(),
                interactor = this.get()
            )
        }
    }
}
