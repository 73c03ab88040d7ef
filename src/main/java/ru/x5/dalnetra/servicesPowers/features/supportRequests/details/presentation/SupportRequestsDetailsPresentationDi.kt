/*
 * Declares a Koin module that gives the support-request details screen and its complaint screen
 * their own use cases and analytics. Each definition is scoped, so it is created once per scope
 * instance tied to that component type and then reused until the scope closes.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.DownloadAttachmentUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.FetchAttachmentListUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.FetchSupportRequestDetailedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.FetchSupportRequestFullInfoUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.FetchSupportRequestLastCommentUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.SendSupportRequestComplaintUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics.SupportRequestsDetailsAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.DefaultSupportRequestsComplaintComponent

val supportRequestDetailedPresentationModule = module {
    scope<DefaultSupportRequestsDetailsComponent> {
        // Every get() is resolved by type from this scope or from the root, so each dependency
        // needs a definition reachable from there.
        scoped {
            DownloadAttachmentUseCase(get())
        }
        scoped {
            FetchAttachmentListUseCase(get())
        }
        scoped {
            FetchSupportRequestDetailedUseCase(get())
        }
        scoped {
            FetchSupportRequestLastCommentUseCase(get())
        }
        scoped {
            // Four constructor dependencies are resolved by type, so adding another definition of
            // any of those types here changes which instance is injected.
            FetchSupportRequestFullInfoUseCase(get(), get(), get(), get())
        }
        scoped {
            GetUserEmployeeUseCase(get())
        }
        // The backend is passed in as a parameter when the analytics instance is requested
        scoped { (backend: SupportRequestsBackend) ->
            SupportRequestsDetailsAnalytics(get(), backend)
        }
    }
    // Definitions in this scope are separate from the details scope, so the complaint component
    // cannot resolve the details use cases through it.
    scope<DefaultSupportRequestsComplaintComponent> {
        scoped {
            SendSupportRequestComplaintUseCase(get(), get())
        }
        scoped {
            GetInternalAttachmentFileInfoUseCase(get())
        }
    }
}
