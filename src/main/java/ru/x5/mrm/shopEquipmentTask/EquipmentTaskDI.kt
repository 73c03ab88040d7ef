/*
 * Registers the equipment task screen's dependencies with Koin, all inside the scope of
 * EquipmentTaskActivity. Each get() fills one constructor argument by matching its parameter type
 * against the definitions Koin can reach from this scope. The order of the definitions does not
 * matter, because Koin builds each one only when it is first requested.
 */
package ru.x5.mrm.shopEquipmentTask

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.shopEquipmentTask.data.EquipmentTaskApi
import ru.x5.mrm.shopEquipmentTask.data.EquipmentTaskRepository
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentQRCodeInteractor
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskInteractor
import ru.x5.mrm.shopEquipmentTask.domain.UpdateTaskUseCase
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskActivity
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskItemsStateHelper
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskStateManager
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskViewModel

val equipmentTaskModule = module {
    // Scoped definitions live as long as one activity scope, so a new scope gets its own
    // instances.
    scope<EquipmentTaskActivity> {
        scoped<EquipmentTaskStateManager> {
            // The five get() calls map in order to the constructor's positional parameters.
            EquipmentTaskStateManager(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        scoped<EquipmentTaskItemsStateHelper>() {
            EquipmentTaskItemsStateHelper(
                get(),
                get()
            )
        }

        scoped<PrinterSettingsInteractor> {
            PrinterSettingsInteractor(
                get()
            )
        }

        scoped<PrintSettingsRepository> {
            PrintSettingsRepository(
                get()
            )
        }

        scoped<UpdateTaskUseCase> {
            UpdateTaskUseCase(
                get(),
                get()
            )
        }

        scoped {
            // Retrofit is not defined here, so the API can be created only if another loaded
            // module supplies it.
            get<Retrofit>().create(EquipmentTaskApi::class.java)
        }

        scoped {
            EquipmentTaskRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        scoped {
            EquipmentTaskInteractor(
                get()
            )
        }

        scoped {
            EquipmentQRCodeInteractor()
        }

        // The ViewModel follows the ViewModel lifecycle, and its eight arguments come from the
        // definitions above or from other loaded modules.
        viewModel {
            EquipmentTaskViewModel(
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
    }
}
