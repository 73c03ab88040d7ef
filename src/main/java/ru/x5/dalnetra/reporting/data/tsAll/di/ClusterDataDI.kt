/*
 * Wires the cluster-level reporting data layer into Koin: each top-level module binds domain
 * repository interfaces to data implementations, and their API interfaces to HTTP-backed classes.
 * Resolution runs from repository to API to the shared HttpClient, so every API built here
 * receives the client registered under the qualifier "AuraHttpPrivateApiClient" plus the
 * CurrentClusterProvider. Neither dependency is declared in these modules, so another loaded
 * module must define them before any singleton here is first requested. Because `single`
 * definitions are built lazily on first lookup, definition order inside a module does not matter,
 * and each instance is reused for the container's lifetime.
 */
package ru.x5.dalnetra.reporting.data.tsAll.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentClusterProvider
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.api.ApelsinTS5ClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.api.ApelsinTS5ClusterDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.repository.ApelsinTS5ClusterDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget.ApelsinClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget.ApelsinClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget.ApelsinClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget.AvgCheckClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget.AvgCheckClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget.AvgCheckClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget.EbitdarForecastClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget.EbitdarForecastClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget.EbitdarForecastClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.api.EbitdarPrevClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.api.EbitdarPrevClusterDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.repository.EbitdarPrevClusterDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget.EbitdarPrevClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget.EbitdarPrevClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget.EbitdarPrevClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.api.LossesTS5ClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.api.LossesTS5ClusterDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.repository.LossesTS5ClusterDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget.LossesClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget.LossesClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget.LossesClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget.NpsClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget.NpsClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget.NpsClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget.RtoDailyClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget.RtoDailyClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget.RtoDailyClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailTsxApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailTsxApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget.RtoForecastClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget.RtoForecastClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget.RtoForecastClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget.RtoForecastClusterTsxApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget.RtoForecastClusterTsxApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget.TrafficClusterApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget.TrafficClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget.TrafficClusterRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.repository.ApelsinTS5ClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.ApelsinClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.AvgCheckClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.EbitdarForecastClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.repository.EbitdarPrevClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.repository.EbitdarPrevClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LossesClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.repository.LossesTS5ClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.NpsClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.RtoDailyClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.RtoForecastClusterRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.TrafficClusterRepository

/**
 * Forecast RTO widget module: unlike most modules here, its repository depends on two APIs, a
 * plain one and a Tsx one, and both are defined in this same module so the repository resolves
 * without any other feature module.
 */
val rtoForecastClusterDataModule = module {
    single<RtoForecastClusterRepository> {
        // Each get is resolved by its interface type, so the two arguments cannot pick up each
        // other's binding; if either API definition were removed from this module, building the
        // repository would fail at its first lookup rather than at startup.
        RtoForecastClusterRepositoryImpl(
            get<RtoForecastClusterApi>(),
            get<RtoForecastClusterTsxApi>(),
        )
    }

    single<RtoForecastClusterApi> {
        RtoForecastClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    single<RtoForecastClusterTsxApi> {
        // Resolves the same client qualifier and provider type as the plain forecast API above;
        // only the implementation class differs.
        RtoForecastClusterTsxApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Detail-screen counterpart of the forecast module above, with the same two-API shape; it is a
 * separate module, so loading one does not make the other's bindings available.
 */
val rtoForecastClusterDetailDataModule = module {
    single<RtoForecastClusterDetailRepository> {
        // As in the widget module, the repository's two dependencies must both be bound here or in
        // another loaded module, otherwise creating it fails on first request.
        RtoForecastClusterDetailRepositoryImpl(
            get<RtoForecastClusterDetailApi>(),
            get<RtoForecastClusterDetailTsxApi>(),
        )
    }

    single<RtoForecastClusterDetailApi> {
        RtoForecastClusterDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    single<RtoForecastClusterDetailTsxApi> {
        RtoForecastClusterDetailTsxApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Daily RTO keeps widget and detail bindings in one module, each repository wrapping a single API,
 * so loading this module registers both pairs at once.
 */
val rtoDailyClusterDataModule = module {
    single<RtoDailyClusterRepository> {
        RtoDailyClusterRepositoryImpl(get<RtoDailyClusterApi>())
    }

    single<RtoDailyClusterApi> {
        RtoDailyClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    single<RtoDailyClusterDetailRepository> {
        // The detail repository resolves its own detail API, not the widget API above, so the
        // widget and detail sides get independent API singletons.
        RtoDailyClusterDetailRepositoryImpl(get<RtoDailyClusterDetailApi>())
    }

    single<RtoDailyClusterDetailApi> {
        RtoDailyClusterDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Tsx variant of the daily RTO bindings. Its interfaces share simple names with the tsAll classes
 * imported at the top of the file, so every type here is written fully qualified; Koin keys
 * definitions by the full class, so this module and the tsAll one can be loaded together without
 * their bindings clashing.
 */
val rtoDailyClusterTsxDataModule = module {
    single<ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.RtoDailyClusterRepository> {
        // The explicit, fully qualified type argument keeps this lookup on the tsx API bound just
        // below rather than on the tsAll API imported by simple name.
        ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget.RtoDailyClusterRepositoryImpl(get<ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget.RtoDailyClusterApi>())
    }

    single<ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget.RtoDailyClusterApi> {
        ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget.RtoDailyClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    // Detail pair of the tsx variant, built the same way as its widget pair: the repository takes
    // only its matching tsx detail API.
    single<ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailRepository> {
        ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailRepositoryImpl(get<ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailApi>())
    }

    single<ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailApi> {
        ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Traffic module: a single repository over a single API, with no detail bindings, so only the
 * widget repository can be requested from it.
 */
val trafficClusterDataModule = module {
    single<TrafficClusterRepository> {
        TrafficClusterRepositoryImpl(get<TrafficClusterApi>())
    }

    single<TrafficClusterApi> {
        TrafficClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Average-check module has the same one-repository, one-API shape as traffic, with the same client
 * qualifier and cluster provider.
 */
val avgCheckClusterDataModule = module {
    single<AvgCheckClusterRepository> {
        AvgCheckClusterRepositoryImpl(get<AvgCheckClusterApi>())
    }

    single<AvgCheckClusterApi> {
        AvgCheckClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Apelsin module holds a widget pair and a TS5 detail pair; the detail repository depends only on
 * the detail API, so each pair resolves independently of the other.
 */
val apelsinClusterDataModule = module {
    single<ApelsinClusterRepository> {
        ApelsinClusterRepositoryImpl(get<ApelsinClusterApi>())
    }

    single<ApelsinClusterApi> {
        ApelsinClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    single<ApelsinTS5ClusterDetailRepository> {
        // The TS5 detail repository and its API are bound in this same module, so requesting the
        // detail repository never needs the widget bindings above.
        ApelsinTS5ClusterDetailRepositoryImpl(get<ApelsinTS5ClusterDetailApi>())
    }

    single<ApelsinTS5ClusterDetailApi> {
        ApelsinTS5ClusterDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

}

/**
 * EbitdarPrev module follows the same widget-plus-detail layout as the apelsin module, each
 * repository wrapping exactly one API.
 */
val ebitdarPrevClusterDataModule = module {
    single<EbitdarPrevClusterRepository> {
        EbitdarPrevClusterRepositoryImpl(get<EbitdarPrevClusterApi>())
    }

    single<EbitdarPrevClusterApi> {
        EbitdarPrevClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    single<EbitdarPrevClusterDetailRepository> {
        // A request for this detail repository creates its detail API on first use, even if the
        // widget repository above was never requested, because each single is built only when
        // looked up.
        EbitdarPrevClusterDetailRepositoryImpl(get<EbitdarPrevClusterDetailApi>())
    }

    single<EbitdarPrevClusterDetailApi> {
        EbitdarPrevClusterDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * EBITDAR forecast module binds a widget repository and API only; unlike the RTO forecast module,
 * the repository takes one API, not a plain and a Tsx pair.
 */
val ebitdarForecastClusterDataModule = module {
    single<EbitdarForecastClusterRepository> {
        EbitdarForecastClusterRepositoryImpl(get<EbitdarForecastClusterApi>())
    }

    single<EbitdarForecastClusterApi> {
        EbitdarForecastClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}

/**
 * Losses module pairs a widget repository with a TS5 detail repository, each backed by its own API
 * singleton.
 */
val lossesClusterDataModule = module {
    single<LossesClusterRepository> {
        LossesClusterRepositoryImpl(get<LossesClusterApi>())
    }

    single<LossesClusterApi> {
        LossesClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

    single<LossesTS5ClusterDetailRepository> {
        // Like the other detail repositories, it depends solely on its detail API, which in turn
        // needs the qualified HttpClient and the CurrentClusterProvider from elsewhere in the
        // container.
        LossesTS5ClusterDetailRepositoryImpl(get<LossesTS5ClusterDetailApi>())
    }

    single<LossesTS5ClusterDetailApi> {
        LossesTS5ClusterDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }

}

/**
 * NPS module is the last single-pair module: one repository over one API built from the shared
 * qualified client and cluster provider.
 */
val npsClusterDataModule = module {
    single<NpsClusterRepository> {
        NpsClusterRepositoryImpl(get<NpsClusterApi>())
    }

    single<NpsClusterApi> {
        NpsClusterApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<CurrentClusterProvider>(),
        )
    }
}
