/*
 * Registers the markdown-list analytics helper and the markdown, goods, barcode and print-settings
 * use cases in a Koin scope tied to DefaultMarkdownListComponent, so that component can get them
 * by constructor injection.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.ActivateMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.CancelMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.ChangeMarkdownPriceUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.GetMarkdownListUseCase
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownListAnalytics
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

val markdownListModule = module {
    // These definitions resolve only inside a scope created for a DefaultMarkdownListComponent;
    // within one such scope each type is built once and reused, and a new scope builds new
    // instances.
    scope<DefaultMarkdownListComponent> {
        // scopedOf calls the referenced constructor, filling each parameter with get() from this
        // scope or the root definitions; a parameter type with no definition fails when the
        // instance is first requested.
        scopedOf(::MarkdownListAnalytics)
        scopedOf(::GetMarkdownListUseCase)
        scopedOf(::GetGoodsUseCase)
        scopedOf(::DeleteMarkdownsUseCase)
        scopedOf(::CancelMarkdownsUseCase)
        scopedOf(::ActivateMarkdownsUseCase)
        scopedOf(::ChangeMarkdownPriceUseCase)
        scopedOf(::DeleteMarkdownCisUseCase)
        scopedOf(::ResolveBarcodeUseCase)
        scopedOf(::SubscribeOnPrintSettingsUseCase)
        scopedOf(::FetchPrintersUseCase)
    }
}
