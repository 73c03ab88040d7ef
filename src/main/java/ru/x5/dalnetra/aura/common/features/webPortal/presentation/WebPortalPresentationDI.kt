/*
 * Koin module that builds a new use case or analytics instance on every request.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase.DownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.analytics.WebPortalAnalytics

val webPortalPresentationModule = module {
    factoryOf(::GetUserEmployeeUseCase)
    factoryOf(::DownloadAttachmentUseCase)
    // Callers must supply the Screen as a resolution parameter; the first constructor argument is
    // resolved from the graph.
    factory { (screen: Screen) -> WebPortalAnalytics(get(), screen) }
}
