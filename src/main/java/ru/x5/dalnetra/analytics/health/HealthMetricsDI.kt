/*
 * Declares a Koin module for the health analytics feature. It loads shared store data, health data
 * and analytics definitions, then registers use cases inside scopes keyed by presentation
 * component types. Each scopedOf builds its use case through constructor injection and keeps one
 * instance per open scope. A component can therefore get these use cases only from its own scope,
 * because none of them is declared at root level here.
 */
package ru.x5.dalnetra.analytics.health

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.analytics.health.data.healthMetricsDataModule
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadAllStoresClusterUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterBlockScoresUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthBlocksUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthStoresTableUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterWidgetDataUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadHealthWebViewHtmlUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreBlockScoresUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreMetricScoresUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreMetricsTableUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreWidgetDataUseCase
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.DefaultClusterHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.DefaultClusterInfoBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.di.analyticsModule
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.DefaultClusterHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.DefaultMetricHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.DefaultStoreHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.DefaultStoreHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.webview.DefaultHealthWebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.DefaultHealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.DefaultStoreHealthWidgetComponent
import ru.x5.dalnetra.aura.common.features.store.data.storeCommonDataModule
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.storeGroup.GetUserStoreGroupsUseCase

val healthMetricsModule = module {
    // Included modules load along with this one, so their definitions are available when the
    // scoped use cases below are built by constructor injection.
    includes(
        storeCommonDataModule,
        healthMetricsDataModule,
        analyticsModule,
    )

    // The scope qualifier is the component class, so a scope for that type must exist before these
    // definitions can resolve.
    scope<DefaultClusterHealthBlockComponent> {
        scopedOf(::GetUserStoreGroupsUseCase)
    }

    scope<DefaultHealthWidgetComponent> {
        scopedOf(::LoadClusterWidgetDataUseCase)
    }

    // These use case classes also appear in other scopes, and each scope builds its own instance.
    // The cluster screen and the widget scope never share one LoadClusterWidgetDataUseCase.
    scope<DefaultClusterHealthComponent> {
        scopedOf(::LoadAllStoresClusterUseCase)
        scopedOf(::LoadClusterHealthStoresTableUseCase)
        scopedOf(::GetUserStoreGroupsUseCase)
        scopedOf(::LoadClusterHealthBlocksUseCase)
        scopedOf(::LoadClusterWidgetDataUseCase)
    }

    scope<DefaultClusterInfoBlockComponent> {
        scopedOf(::LoadClusterBlockScoresUseCase)
    }

    scope<DefaultStoreHealthBlockComponent> {
        scopedOf(::GetSelectedStoreSapCodeUseCase)
    }

    scope<DefaultStoreHealthWidgetComponent> {
        scopedOf(::LoadStoreWidgetDataUseCase)
        // GetSelectedStoreSapCodeUseCase is declared again here because a scoped definition is
        // visible only inside its own scope, not inside DefaultStoreHealthBlockComponent's.
        scopedOf(::GetSelectedStoreSapCodeUseCase)
    }

    scope<DefaultStoreHealthComponent> {
        scopedOf(::LoadStoreUseCase)
        scopedOf(::LoadStoreWidgetDataUseCase)
        scopedOf(::LoadStoreBlockScoresUseCase)
        scopedOf(::LoadStoreMetricScoresUseCase)
    }

    // Closing this metric screen scope drops both of these instances.
    scope<DefaultMetricHealthComponent> {
        scopedOf(::LoadStoreMetricsTableUseCase)
        scopedOf(::LoadStoreBlockScoresUseCase)
    }

    // A web view component resolves its HTML loader only from its own scope.
    scope<DefaultHealthWebViewComponent> {
        scopedOf(::LoadHealthWebViewHtmlUseCase)
    }
}
