/*
 * Registers Koin definitions for support request creation: use cases scoped to the creation view
 * model, plus the employee ID search view model with its own scoped search use case. Each scoped
 * definition yields one instance per scope instance.
 */
package ru.x5.una.features.supportRequests.creation.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.una.features.employees.common.domain.useCase.SearchEmployeeByPersonNumberUseCase
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.creation.domain.useCase.CreateSupportRequestUseCase
import ru.x5.una.features.supportRequests.creation.domain.useCase.GetSupportTemplateUseCase
import ru.x5.una.features.supportRequests.creation.domain.useCase.UpdateSupportTemplateWithEmployeeInfoUseCase
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.EmployeeIdSearchViewModel
import ru.x5.una.features.supportRequests.creation.presentation.screen.SupportRequestCreationViewModel

val supportRequestCreationPresentationModule = module {
    // These definitions resolve only from a scope tied to SupportRequestCreationViewModel;
    // scopedOf fills each constructor's parameters from Koin.
    scope<SupportRequestCreationViewModel> {
        scopedOf(::CreateSupportRequestUseCase)
        scopedOf(::GetSupportTemplateUseCase)
        scopedOf(::GetUserProfileUseCase)
        scopedOf(::GetInternalAttachmentFileInfoUseCase)
        scopedOf(::UpdateSupportTemplateWithEmployeeInfoUseCase)
    }

    // Koin builds this view model through the constructor reference, resolving its parameters from
    // the graph.
    viewModelOf(::EmployeeIdSearchViewModel)
    // The search use case is reachable only inside this view model's scope.
    scope<EmployeeIdSearchViewModel> {
        scopedOf(::SearchEmployeeByPersonNumberUseCase)
    }
}
