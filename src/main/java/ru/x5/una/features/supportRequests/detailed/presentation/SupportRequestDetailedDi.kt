/*
 * Declares a Koin module that registers the support-request detail and complaint view models, each
 * with its own scope of use cases. The use cases are declared only as scoped definitions, so Koin
 * can resolve them only from a scope of the matching view model type, not from the root scope.
 */
package ru.x5.una.features.supportRequests.detailed.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.detailed.domain.useCase.DownloadAttachmentUseCase
import ru.x5.una.features.supportRequests.detailed.domain.useCase.FetchAttachmentListUseCase
import ru.x5.una.features.supportRequests.detailed.domain.useCase.FetchSupportRequestDetailedUseCase
import ru.x5.una.features.supportRequests.detailed.domain.useCase.FetchSupportRequestFullInfoUseCase
import ru.x5.una.features.supportRequests.detailed.domain.useCase.FetchSupportRequestLastCommentUseCase
import ru.x5.una.features.supportRequests.detailed.domain.useCase.SendSupportRequestComplaintUseCase
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.SupportRequestComplaintViewModel
import ru.x5.una.features.supportRequests.detailed.presentation.screen.SupportRequestDetailedViewModel

val supportRequestDetailedUiModule = module {
    viewModelOf(::SupportRequestDetailedViewModel)
    // Each scope instance of this type gets one instance of each use case below, created on first
    // request and dropped when that scope closes.
    scope<SupportRequestDetailedViewModel> {
        scopedOf(::DownloadAttachmentUseCase)
        scopedOf(::FetchAttachmentListUseCase)
        scopedOf(::FetchSupportRequestDetailedUseCase)
        scopedOf(::FetchSupportRequestLastCommentUseCase)
        scopedOf(::FetchSupportRequestFullInfoUseCase)
        // This profile use case is bound only inside this scope here.
        scopedOf(::GetUserProfileUseCase)
    }

    viewModelOf(::SupportRequestComplaintViewModel)
    // Complaint use cases sit in a separate scope and are not shared with the detail view model's
    // scope.
    scope<SupportRequestComplaintViewModel>() {
        scopedOf(::SendSupportRequestComplaintUseCase)
        scopedOf(::GetInternalAttachmentFileInfoUseCase)
    }
}
