/*
 * Declares a Koin dependency module that makes the printing screen's use cases available to
 * DefaultPrintAttachmentsComponent. Each use case is built from exactly one dependency that Koin
 * looks up when the use case is first requested, and Koin keeps one instance per component scope.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.attachments.domain.PrintAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SavePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnSystemPrintersUseCase

// Use cases scoped to the lifetime of a DefaultPrintAttachmentsComponent
val printAttachmentsPresentationModule: Module = module {
    // These definitions can only be resolved from a scope created for a
    // DefaultPrintAttachmentsComponent, and each such scope holds its own instances until it is
    // closed.
    scope<DefaultPrintAttachmentsComponent> {
        // Each get() resolves the constructor's single argument by its expected type, searching
        // this scope and then the root definitions.
        scoped { FetchPrintersUseCase(get()) }
        scoped { SubscribeOnSystemPrintersUseCase(get()) }
        scoped { SubscribePrintSettingsUseCase(get()) }
        scoped { GetAttachmentUseCase(get()) }
        scoped { PrintAttachmentUseCase(get()) }
        scoped { SavePrintSettingsUseCase(get()) }
        scoped { SubscribeOnPrintersUseCase(get()) }
    }
}
