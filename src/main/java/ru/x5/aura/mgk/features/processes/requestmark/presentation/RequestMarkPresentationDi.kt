/*
 * Builds a Koin module that gives each request-mark screen component its own scope of use cases
 * and analytics helpers. Each use case is built from a repository, and each analytics helper from
 * the shared Analytics service, all resolved with get at creation time. A scoped definition is
 * created lazily the first time it is requested inside that component's scope, and it is reused
 * until that scope is closed. The list scope combines list, write-off, print and goods lookups.
 * The creation scope holds mark entry and DataMatrix parsing, and the filter scope holds only
 * analytics.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation

import org.koin.dsl.module
import ru.x5.aura.mgk.features.goods.domain.repository.GoodsRepository
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetExciseMarkKindsUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetExciseMarkTypesUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetExciseStampPictureUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetRequestMarkFilterInfoUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetRequestMarkListUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.ParseDataMatrixUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostMarkPrintUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostProblemStampsToWriteOffUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostRequestMarkUseCase
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkCreationAnalytics
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkFilterAnalytics
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkListAnalytics
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.DefaultRequestMarkCreationComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.DefaultRequestMarkFilterComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.DefaultRequestMarkListComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The module must be loaded into Koin together with definitions for RequestMarkRepository,
 * PrintSettingsRepository, GoodsRepository and Analytics; otherwise any get below fails with a
 * missing-definition error when the scoped value is first requested.
 */
val requestMarkPresentationDi = module {
    // Instances here live once per list component scope, so two list components each get separate
    // use cases and analytics objects.
    scope<DefaultRequestMarkListComponent> {
        scoped { GetRequestMarkFilterInfoUseCase(get<RequestMarkRepository>()) }
        scoped { GetRequestMarkListUseCase(get<RequestMarkRepository>()) }
        scoped { PostProblemStampsToWriteOffUseCase(get<RequestMarkRepository>()) }
        scoped { PostMarkPrintUseCase(get<RequestMarkRepository>()) }
        // Both print-settings use cases share the same PrintSettingsRepository resolution, so they
        // observe and fetch through one repository.
        scoped { SubscribeOnPrintSettingsUseCase(get<PrintSettingsRepository>()) }
        scoped { GetGoodsUseCase(get<GoodsRepository>()) }
        scoped { RequestMarkListAnalytics(get<Analytics>()) }
        scoped { FetchPrintersUseCase(get<PrintSettingsRepository>()) }
    }
    // The creation scope owns request submission, the lookups of excise kinds, types and stamp
    // pictures, and barcode parsing; none of these is visible from the list or filter scopes.
    scope<DefaultRequestMarkCreationComponent> {
        scoped { PostRequestMarkUseCase(get<RequestMarkRepository>()) }
        scoped { GetExciseMarkKindsUseCase(get<RequestMarkRepository>()) }
        scoped { GetExciseMarkTypesUseCase(get<RequestMarkRepository>()) }
        scoped { GetExciseStampPictureUseCase(get<RequestMarkRepository>()) }
        scoped { ParseDataMatrixUseCase(get<RequestMarkRepository>()) }
        scoped { RequestMarkCreationAnalytics(get<Analytics>()) }
    }
    // The filter component resolves only its analytics here, so any other dependency it requests
    // must come from elsewhere.
    scope<DefaultRequestMarkFilterComponent> {
        scoped { RequestMarkFilterAnalytics(get<Analytics>()) }
    }
}
