/*
 * Declares Koin modules that register cluster report use cases for dependency injection, one
 * module per metric. Each definition is a factory, so Koin builds a new use case on every request
 * and resolves its single constructor argument with get() from whatever definition of that type is
 * loaded. These definitions take effect only once their module is loaded into a Koin application,
 * and resolving a use case fails if its dependency has no definition.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.usecase.LoadApelsinTS5ClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.LoadApelsinClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.LoadAvgCheckClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.LoadEbitdarForecastClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.usecase.LoadEbitdarPrevClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.usecase.LoadEbitdarPrevClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LoadLossesClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.usecase.LoadLossesTS5ClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.LoadNpsClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.LoadRtoDailyClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.LoadRtoDailyClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.LoadRtoForecastClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.LoadRtoForecastClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.LoadTrafficClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.usecase.LoadApelsinTSXClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.usecase.LoadApelsinTSXClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.usecase.LoadAvgCheckClusterUseCase as LoadAvgCheckClusterTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.LoadRtoDailyClusterDetailUseCase as LoadRtoDailyClusterDetailTsxUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.LoadRtoDailyClusterUseCase as LoadRtoDailyClusterTsxUseCase

/**
 * Being a factory rather than a single, each injection receives its own instance, so no use case
 * object is shared between callers.
 */
val rtoForecastClusterPresentationModule = module {
    factory { LoadRtoForecastClusterUseCase(get()) }
}

val rtoForecastClusterDetailPresentationModule = module {
    factory { LoadRtoForecastClusterDetailUseCase(get()) }
}

val rtoDailyClusterPresentationModule = module {
    factory { LoadRtoDailyClusterUseCase(get()) }
    factory { LoadRtoDailyClusterDetailUseCase(get()) }
}

/**
 * The tsx classes are imported under aliases because they share simple names with the tsAll ones;
 * Koin keys definitions by class, so both pairs coexist without overriding each other.
 */
val rtoDailyClusterTsxPresentationModule = module {
    factory { LoadRtoDailyClusterTsxUseCase(get()) }
    factory { LoadRtoDailyClusterDetailTsxUseCase(get()) }
}

val trafficClusterPresentationModule = module {
    factory { LoadTrafficClusterUseCase(get()) }
}

val avgCheckClusterPresentationModule = module {
    factory { LoadAvgCheckClusterUseCase(get()) }
}

/**
 * Registers the tsx average check class through its alias; the tsAll class with the same simple
 * name is in avgCheckClusterPresentationModule.
 */
val avgCheckClusterTSXPresentationModule = module {
    factory { LoadAvgCheckClusterTSXUseCase(get()) }
}

/**
 * Also registers the TSX apelsin detail use case, while the TSX apelsin widget use case sits in
 * apelsinTSXClusterPresentationModule, so both modules must be loaded to resolve the whole TSX
 * apelsin set.
 */
val apelsinClusterPresentationModule = module {
    factory { LoadApelsinClusterUseCase(get()) }
    factory { LoadApelsinTSXClusterDetailUseCase(get()) }
    factory { LoadApelsinTS5ClusterDetailUseCase(get()) }
}

val ebitdarPrevClusterPresentationModule = module {
    factory { LoadEbitdarPrevClusterUseCase(get()) }
    factory { LoadEbitdarPrevClusterDetailUseCase(get()) }
}

val ebitdarForecastClusterPresentationModule = module {
    factory { LoadEbitdarForecastClusterUseCase(get()) }
}

/**
 * Only the TS5 detail variant is registered for losses.
 */
val lossesClusterPresentationModule = module {
    factory { LoadLossesClusterUseCase(get()) }
    factory { LoadLossesTS5ClusterDetailUseCase(get()) }
}

val npsClusterPresentationModule = module {
    factory { LoadNpsClusterUseCase(get()) }
}

val apelsinTSXClusterPresentationModule = module {
    factory { LoadApelsinTSXClusterUseCase(get()) }
}
