/*
 * Koin module that registers use cases and analytics for three presentation components, each in
 * its own scope so the instances live and die with that component. The repositories and Analytics
 * are fetched with get() but not declared here, so another loaded module must provide them. A
 * scoped definition is built once per scope instance and shared by everything that resolves it
 * inside that scope.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchAllEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.SearchEmployeeByPersonNumberUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.CreateSupportRequestUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.GetSupportTemplateUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.UpdateSupportTemplateWithEmployeeInfoUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics.SupportRequestCreationAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.DefaultEmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.DefaultSupportObserversSearchComponent

val supportRequestCreationPresentationModule = module {

    // Opening a new creation component scope builds fresh use case instances, and closing it
    // releases them.
    scope<DefaultSupportRequestsCreationComponent> {
        scoped { CreateSupportRequestUseCase(get<CreateSupportRequestRepository>()) }

        scoped { GetSupportTemplateUseCase(get<GetSupportTemplateRepository>()) }

        scoped { GetUserEmployeeUseCase(get<EmployeesRepository>()) }

        scoped { GetInternalAttachmentFileInfoUseCase(get<AttachmentRepository>()) }

        // GetUserEmployeeUseCase comes from the scoped definition above, so this use case and any
        // direct consumer share one instance within the scope.
        scoped { UpdateSupportTemplateWithEmployeeInfoUseCase(get<GetUserEmployeeUseCase>()) }

        // The backend is passed in as a parameter when the analytics instance is requested
        scoped { (backend: SupportRequestsBackend) ->
            SupportRequestCreationAnalytics(get<Analytics>(), backend)
        }
    }

    scope<DefaultEmployeeIdSearchComponent> {
        scoped { GetSelectedStoreSapCodeUseCase(get<StoreRepository>()) }
        // The SAP code use case comes from the definition just above in this same scope, and the
        // employees repository comes from outside the module.
        scoped { SearchEmployeeByPersonNumberUseCase(get<GetSelectedStoreSapCodeUseCase>(), get<EmployeesRepository>()) }
    }

    scope<DefaultSupportObserversSearchComponent> {
        // Only the observers search component's scope declares FetchAllEmployeesUseCase, so the
        // other two scopes cannot resolve it from this module.
        scoped { FetchAllEmployeesUseCase(get<EmployeesRepository>()) }
    }
}
