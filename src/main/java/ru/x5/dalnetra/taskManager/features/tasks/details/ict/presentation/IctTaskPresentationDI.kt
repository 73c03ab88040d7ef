/*
 * Registers a Koin module whose definitions live only inside the scope bound to
 * DefaultIctTaskComponent, so each use case, the URL validator and the analytics object is built
 * once per component scope and shared by everything resolved from that scope. Each dependency
 * passed with get() is looked up by type in that scope or its parents. The analytics binding also
 * needs a caller-supplied context parameter and picks its clock through a named qualifier.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeSubtaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteTaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.GetDefaultSystemPrinterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.LoadIctTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.PrintDocumentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.SendAttachmentToPcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.SendToPcFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.UploadSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.UploadTaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalyticsImpl
import kotlin.time.TimeSource

/**
 * Registering a TimeSource under this qualifier makes the analytics use that clock instead of the
 * monotonic default.
 */
val ICT_ANALYTICS_TIME_SOURCE: StringQualifier = named("ict_analytics_time_source")

// Uses the qualified time source if one is registered, otherwise the monotonic one.
private fun Scope.analyticsTimeSource(): TimeSource =
    getOrNull<TimeSource>(ICT_ANALYTICS_TIME_SOURCE) ?: TimeSource.Monotonic

val ictTaskPresentationModule = module {
    // These definitions can only be resolved from a scope created for a DefaultIctTaskComponent,
    // and they are dropped when that scope is closed.
    scope<DefaultIctTaskComponent> {
        // Each scoped block runs lazily on first request in a scope. The resulting instance is
        // reused for every later request in that same scope.
        scoped {
            LoadIctTaskUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped {
            DownloadPdfUseCase(
                repository = get(),
            )
        }

        scoped {
            ChangeTaskStateUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped {
            ChangeSubtaskStateUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped {
            UploadTaskAttachmentUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped {
            DeleteTaskAttachmentUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped {
            UploadSubtaskAttachmentUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped {
            DeleteSubtaskAttachmentUseCase(
                repository = get(),
                storeInfoStorage = get(),
            )
        }

        // Positional get() calls are resolved by the type of each constructor parameter, so
        // argument order only has to match the constructor signature.
        scoped { GetDefaultSystemPrinterUseCase(get()) }
        scoped { FetchPrintersUseCase(get()) }
        scoped { PrintDocumentUseCase(get(), get()) }
        scoped {
            SendAttachmentToPcUseCase(
                sendToPcRepository = get(),
                fileRepository = get(),
                storeInfoStorage = get(),
            )
        }
        scoped { SendToPcFeatureToggleUseCase(get()) }

        // Only the WhitelistUrlValidator type is bound here, so consumers must request the
        // interface. Requesting AuraWhitelistUrlValidator directly finds no definition.
        scoped<WhitelistUrlValidator> { AuraWhitelistUrlValidator() }

        // The first resolution must pass an IctAnalyticsContextProvider through parametersOf, or
        // params.get fails. Because the binding is scoped, later requests reuse that first
        // instance and ignore any new parameters.
        scoped<IctTaskAnalytics> { params ->
            IctTaskAnalyticsImpl(
                analytics = get(),
                timeSource = analyticsTimeSource(),
                context = params.get<IctAnalyticsContextProvider>(),
            )
        }
    }
}
