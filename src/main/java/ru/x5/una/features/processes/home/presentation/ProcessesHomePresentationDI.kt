/*
 * Declares Koin bindings for the processes home screens. Each use case is scoped to a view model
 * type and built once per scope instance. Each gets ProcessesCommonRepository from the graph, so
 * that binding must come from another module.
 */
package ru.x5.una.features.processes.home.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository
import ru.x5.una.features.processes.common.domain.useCase.FetchAllProcessesUseCase
import ru.x5.una.features.processes.common.domain.useCase.GetAvailableProcessesUseCase
import ru.x5.una.features.processes.common.domain.useCase.UpdatePrimaryProcessesOrderUseCase
import ru.x5.una.features.processes.home.presentation.screen.ProcessesHomeViewModel
import ru.x5.una.features.processes.home.presentation.v2.ProcessesV2ViewModel

internal val processesHomePresentationModule = module {
    // This use case resolves only inside a ProcessesHomeViewModel scope, not from the root scope.
    scope<ProcessesHomeViewModel> {
        scoped {
            GetAvailableProcessesUseCase(
                processesCommonRepository = get<ProcessesCommonRepository>()
            )
        }
    }
    // This view model takes no constructor arguments, so this factory injects none of the scoped
    // use cases into it.
    viewModel {
        ProcessesV2ViewModel()
    }

    scope<ProcessesV2ViewModel> {
        scoped {
            FetchAllProcessesUseCase(
                repository = get<ProcessesCommonRepository>()
            )
        }
        scoped {
            UpdatePrimaryProcessesOrderUseCase(
                repository = get<ProcessesCommonRepository>()
            )
        }
    }
}
