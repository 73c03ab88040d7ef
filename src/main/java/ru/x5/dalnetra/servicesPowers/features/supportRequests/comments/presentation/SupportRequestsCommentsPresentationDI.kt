/*
 * Registers with Koin the objects the support-request comments screen uses, all inside a scope
 * tied to DefaultSupportRequestsCommentsComponent, so each scope gets its own instances, created
 * on first request and dropped when that scope closes. Constructor arguments come from the
 * container, except that the analytics entry needs a SupportRequestsBackend passed as a parameter
 * when it is resolved.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.GetCommentsFlowUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.GetCommentsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.RefreshCommentsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.SendCommentUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.analytics.SupportRequestsCommentsAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

val supportRequestCommentsPresentationModule = module {
    // These definitions can be resolved only through a scope of this component type.
    scope<DefaultSupportRequestsCommentsComponent> {
        scopedOf(::GetUserEmployeeUseCase)

        // Attachment
        scopedOf(::GetInternalAttachmentFileInfoUseCase)

        // Each comment use case exists once per scope, so all consumers within one component share
        // the same instance.
        scopedOf(::GetCommentsUseCase)
        scopedOf(::RefreshCommentsUseCase)
        scopedOf(::GetCommentsFlowUseCase)
        scopedOf(::SendCommentUseCase)

        // Analytics
        scoped { (backend: SupportRequestsBackend) -> SupportRequestsCommentsAnalytics(get(), backend) }
    }
}
