/*
 * Registers the analytics object and use cases that the markdown creation component resolves, all
 * bound to that component's Koin scope rather than to the application.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.AddMarkdownCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.AddMarkdownUnreadCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.CreateMarkdownUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteAllMarkdownCisesUseCase
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownCreationAnalytics
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

val markdownCreationModule = module {
    // Each scope instance for this component keeps its own copy of every object below, created on
    // first request and dropped when the scope closes.
    scope<DefaultMarkdownCreationComponent> {
        // scopedOf builds each object through its constructor and asks Koin for the constructor's
        // parameters, so those must be declared here or in a parent scope.
        scopedOf(::MarkdownCreationAnalytics)
        scopedOf(::CreateMarkdownUseCase)
        scopedOf(::AddMarkdownCisUseCase)
        scopedOf(::AddMarkdownUnreadCisUseCase)
        scopedOf(::ResolveBarcodeUseCase)
        scopedOf(::SubscribeOnPrintSettingsUseCase)
        scopedOf(::DeleteAllMarkdownCisesUseCase)
        scopedOf(::FetchPrintersUseCase)
    }
}
