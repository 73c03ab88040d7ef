/*
 * Koin module giving the ASUZ screen component its configuration use case, screen analytics and
 * attachment download use case, each built from a dependency resolved from the graph.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository.AttachmentDownloadRepository
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase.DownloadAttachmentUseCase
import ru.x5.dalnetra.aura.features.asuz.domain.repository.AsuzRepository
import ru.x5.dalnetra.aura.features.asuz.domain.useCase.GetAsuzConfigurationUseCase
import ru.x5.dalnetra.aura.features.asuz.presentation.analytics.AsuzScreenAnalytics
import ru.x5.dalnetra.aura.features.asuz.presentation.components.DefaultAsuzScreenComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val asuzPresentationModule = module {
    // Scoped to DefaultAsuzScreenComponent: one instance per scope, released when it closes; each
    // get fails if its type isn't declared.
    scope<DefaultAsuzScreenComponent> {
        scoped { GetAsuzConfigurationUseCase(get<AsuzRepository>()) }
        scoped { AsuzScreenAnalytics(get<Analytics>()) }
        scoped { DownloadAttachmentUseCase(get<AttachmentDownloadRepository>()) }
    }
}
