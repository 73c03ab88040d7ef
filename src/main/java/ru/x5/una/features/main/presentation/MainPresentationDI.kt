/*
 * Registers a Koin module that wires the two home screen view models to the use cases they
 * consume. Each use case is built from a repository or from other use cases, and each is bound
 * inside the scope of the view model that consumes it. Repositories are resolved with get, so a
 * reachable definition for each must exist when the scope first asks for it, or resolution fails
 * at that moment.
 */
package ru.x5.una.features.main.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.x5.una.features.awards.domain.repository.AwardsRepository
import ru.x5.una.features.awards.domain.useCase.FetchAwardGroupsUseCase
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository
import ru.x5.una.features.employees.common.domain.useCase.FetchEmployeeShortenedUseCase
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository
import ru.x5.una.features.employees.profile.domain.useCase.FetchUserProfileShortenedUseCase
import ru.x5.una.features.main.domain.GetUserUpcomingTasksUseCase
import ru.x5.una.features.main.domain.GetUserUpcomingTasksV2UseCase
import ru.x5.una.features.main.domain.GetWrsPortalUseCase
import ru.x5.una.features.main.presentation.screen.MainViewModel
import ru.x5.una.features.main.presentation.v2.MainV2ViewModel
import ru.x5.una.features.portals.domain.repository.PortalsRepository
import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository
import ru.x5.una.features.processes.common.domain.useCase.FetchPrimaryProcessesUseCase
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository
import ru.x5.una.features.tasks.common.domain.useCase.GetAdministrationTasksCountersUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetTasksUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetUserTasksTotalCounterUseCase
import ru.x5.una.loggers.homeEnter.homeEnterLoggerModule
import ru.x5.una.providers.printQueue.printQueueProviderModule
import ru.x5.una.providers.taskRouter.taskRouterProviderModule

val mainPresentationModule = module {
    // Including these modules loads their definitions whenever this module is loaded, so callers
    // only need to register this one.
    includes(homeEnterLoggerModule)
    includes(taskRouterProviderModule)
    includes(printQueueProviderModule)

    // Scoped definitions yield one instance per scope instance, so each MainViewModel scope builds
    // its own use cases and shares them only within that scope.
    scope<MainViewModel> {
        scoped<GetTasksUseCase> { GetTasksUseCase(get<TasksCommonRepository>()) }
        scoped<GetUserUpcomingTasksUseCase> { GetUserUpcomingTasksUseCase(get<GetTasksUseCase>()) }
        // GetPortalsUseCase is declared on the next line, which is fine because Koin resolves get
        // lazily when the instance is first requested, not in declaration order.
        scoped<GetWrsPortalUseCase> { GetWrsPortalUseCase(get<GetPortalsUseCase>()) }
        scoped<GetPortalsUseCase> { GetPortalsUseCase(get<PortalsRepository>()) }
        scoped<FetchEmployeeShortenedUseCase> {
            FetchEmployeeShortenedUseCase(get<EmployeesRepository>())
        }
        // Resolves FetchEmployeeShortenedUseCase from this same scope, so the profile use case and
        // any direct consumer share one employee use case instance.
        scoped<FetchUserProfileShortenedUseCase> {
            FetchUserProfileShortenedUseCase(
                get<ProfileRepository>(),
                get<FetchEmployeeShortenedUseCase>(),
            )
        }
    }

    // Built with no constructor arguments, so its dependencies come only from the scope below
    // rather than from constructor injection.
    viewModel<MainV2ViewModel> { MainV2ViewModel() }

    scope<MainV2ViewModel> {
        scoped<GetTasksUseCase> { GetTasksUseCase(get<TasksCommonRepository>()) }
        scoped<GetAdministrationTasksCountersUseCase> { GetAdministrationTasksCountersUseCase(get<TasksCommonRepository>()) }
        scoped<FetchPrimaryProcessesUseCase> {
            FetchPrimaryProcessesUseCase(
                get<ProcessesCommonRepository>()
            )
        }
        scoped<GetUserTasksTotalCounterUseCase> { GetUserTasksTotalCounterUseCase(get<TasksCommonRepository>()) }
        scoped<GetUserUpcomingTasksV2UseCase> {
            GetUserUpcomingTasksV2UseCase(
                get<GetTasksUseCase>(),
                get<GetUserTasksTotalCounterUseCase>()
            )
        }
        // These repeat the MainViewModel bindings, but the two scopes never share instances.
        scoped<FetchEmployeeShortenedUseCase> {
            FetchEmployeeShortenedUseCase(get<EmployeesRepository>())
        }
        scoped<FetchUserProfileShortenedUseCase> {
            FetchUserProfileShortenedUseCase(
                get<ProfileRepository>(),
                get<FetchEmployeeShortenedUseCase>(),
            )
        }
        scoped<FetchAwardGroupsUseCase> { FetchAwardGroupsUseCase(get<AwardsRepository>()) }

    }

}
