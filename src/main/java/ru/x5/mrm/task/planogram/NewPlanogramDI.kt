/*
 * Registers the planogram screen's objects with Koin under the scope of NewPlanogramActivity, so
 * each scoped object is built once per activity scope and shared by everything resolved in it. The
 * API is made from Retrofit, and the remaining objects are assembled from the graph by constructor
 * type.
 */
package ru.x5.mrm.task.planogram

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.task.planogram.data.NewPlanogramRepository
import ru.x5.mrm.task.planogram.data.api.NewPlanogramApi
import ru.x5.mrm.task.planogram.domain.NewPlanogramInteractor
import ru.x5.mrm.task.planogram.domain.PlanogramQRInteractor
import ru.x5.mrm.task.planogram.ui.NewPlanogramActivity
import ru.x5.mrm.task.planogram.ui.NewPlanogramStateManager
import ru.x5.mrm.task.planogram.ui.NewPlanogramViewModel

val newPlanogramModule = module {
    scope<NewPlanogramActivity> {
        // Retrofit is looked up by type in the Koin graph; resolution fails when no Retrofit
        // definition is reachable.
        scoped { (get<Retrofit>()).create(NewPlanogramApi::class.java) }

        scoped {
            // Each get() is matched to a constructor parameter by its type.
            NewPlanogramRepository(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }

        scoped {
            NewPlanogramInteractor(
                    get(),
                    get()
            )
        }

        scoped {
            NewPlanogramStateManager(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }

        scoped {
            PlanogramQRInteractor()
        }

        // The view model is created through Koin's viewModel definition, so its lifetime follows
        // Android's ViewModel store.
        viewModel {
            NewPlanogramViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }
    }
}
