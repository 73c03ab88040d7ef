/*
 * Registers, in a Koin module, the introductory task use cases, URL validator and analytics
 * helpers, each tied to the lifetime of a screen component. Definitions under
 * scope<DefaultIntroductoryTaskComponent> create one instance per open scope of that component,
 * and the instance is dropped when that scope closes. The list component's scope gets only its own
 * analytics helper. Every get() is resolved by type from the scope or from definitions visible to
 * it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.CompleteIntroductoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.GetDefaultSystemPrinterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.LoadIntroductoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.PrintDocumentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.ReadTaskFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.SendAttachmentToPcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.SendToPcFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.StartIntroductoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskAttachmentsAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskDetailAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskListAnalytics

val introductoryTaskPresentationModule = module {

  scope<DefaultIntroductoryTaskComponent> {
    scoped { LoadIntroductoryTaskUseCase(get()) }
    scoped { StartIntroductoryTaskUseCase(get()) }
    scoped { CompleteIntroductoryTaskUseCase(get()) }

    scoped { FetchPrintersUseCase(get()) }
    scoped { GetDefaultSystemPrinterUseCase(get()) }
    // Each get() is matched by the type of its constructor parameter, so two parameters of the
    // same type would receive the same definition.
    scoped { PrintDocumentUseCase(get(), get()) }

    scoped { DownloadPdfUseCase(get()) }

    scoped { SendAttachmentToPcUseCase(get(), get(), get()) }
    scoped { SendToPcFeatureToggleUseCase(get()) }
    scoped { ReadTaskFeatureToggleUseCase(get()) }

    // The type argument binds the interface, so requests for WhitelistUrlValidator get this
    // implementation; without it only the concrete class would be registered.
    scoped<WhitelistUrlValidator> { AuraWhitelistUrlValidator() }

    // The explicit Analytics type fixes which definition is requested for the constructor.
    scoped { ReadTaskDetailAnalytics(get<Analytics>()) }
    scoped { ReadTaskAttachmentsAnalytics(get<Analytics>()) }
  }

  // This is a separate scope, so instances resolved here cannot see the detail use cases above.
  scope<DefaultIntroductoryTaskListComponent> {
    scoped { ReadTaskListAnalytics(get<Analytics>()) }
  }
}
