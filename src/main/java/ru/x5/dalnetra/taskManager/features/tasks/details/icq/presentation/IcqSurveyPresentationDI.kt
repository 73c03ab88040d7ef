/*
 * Koin bindings that live in each ICQ screen component's scope rather than globally. The detail
 * scope holds three printing use cases and its analytics; the question and archive scopes hold
 * only analytics. Every analytics implementation takes the shared Analytics, TimeSource.Monotonic
 * for measuring durations, and the provider from the resolving call's parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation

import kotlin.time.TimeSource
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachments.domain.PrintAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqArchiveAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqArchiveAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqSurveyDetailAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqSurveyDetailAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.DefaultIcqArchiveComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.DefaultIcqSurveyDetailComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.GetDefaultSystemPrinterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.DefaultIcqQuestionComponent

/**
 * Presentation bindings of the ICQ survey: each screen's analytics (built with the context provider
 * its component hands in by `parametersOf`) and the detail screen's printing, in the screen
 * component's scope. The survey use cases are in `icqSurveyDomainModule`.
 */
val icqSurveyPresentationModule = module {

    // scoped gives one instance per open scope, so each detail component gets its own use cases,
    // dropped when that scope closes.
    scope<DefaultIcqSurveyDetailComponent> {
        scoped { FetchPrintersUseCase(get()) }
        scoped { GetDefaultSystemPrinterUseCase(get()) }
        scoped { PrintAttachmentUseCase(get()) }

        // Built on first resolution; params.get fails if that caller passed no
        // IcqAnalyticsContextProvider, and later resolutions in the same scope return the cached
        // instance and ignore new parameters.
        scoped<IcqSurveyDetailAnalytics> { params ->
            IcqSurveyDetailAnalyticsImpl(get<Analytics>(), TimeSource.Monotonic, params.get<IcqAnalyticsContextProvider>())
        }
    }

    // Same analytics pattern as the detail scope, without printing bindings.
    scope<DefaultIcqQuestionComponent> {
        scoped<IcqQuestionAnalytics> { params ->
            IcqQuestionAnalyticsImpl(get<Analytics>(), TimeSource.Monotonic, params.get<IcqAnalyticsContextProvider>())
        }
    }

    scope<DefaultIcqArchiveComponent> {
        scoped<IcqArchiveAnalytics> { params ->
            IcqArchiveAnalyticsImpl(get<Analytics>(), TimeSource.Monotonic, params.get<IcqAnalyticsContextProvider>())
        }
    }
}
