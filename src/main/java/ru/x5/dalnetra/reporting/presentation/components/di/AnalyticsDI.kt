/*
 * Registers, in one Koin module, how to build the analytics helper for each reporting screen,
 * widget, block and detail component. Every definition is a factory, so each request produces a
 * fresh object instead of a shared one. Each constructor gets its first argument from the
 * container through get(), matched by that constructor parameter's type. Many definitions also
 * take one value from the caller, a ReportingScreen or in one case a Boolean, which must be passed
 * with parametersOf when the object is requested. The module keeps no state of its own and only
 * needs to be loaded into Koin before any of these types are requested.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.analytics.BottomSheetAnalytics
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.analytics.CalendarBottomSheetAnalytics
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.analytics.ReportingBlockAnalytics
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.analytics.ReportingWidgetScreenAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.analytics.LossesTSHDDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.analytics.NpsTSHDDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.analytics.OnlineSalesDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.analytics.PerformanceDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.analytics.ServiceSpeedDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.analytics.SrtoDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.analytics.ApelsinCardTS5DetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.analytics.BakeryDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.analytics.CashierSpeedDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.analytics.DefectRateDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.analytics.EbitdarForecastDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.analytics.EbitdarPreviousMonthDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.analytics.ExpressDeliveryRtoDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.analytics.LossesMonthDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.analytics.MainIndicatorDetailsComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.analytics.NpcDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.analytics.OosDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.analytics.PromoDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.analytics.ResourceDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.analytics.RtoDailyDetailTS5ComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.analytics.RTOForecastDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.analytics.TwoPiDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.analytics.ApelsinReferralDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.analytics.ApelsinTS5ClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.analytics.EbitdarPrevClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.analytics.LossesTS5ClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.analytics.RtoDailyClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.analytics.RtoForecastClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.analytics.LocalInventoryDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.analytics.ApelsinCardTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.analytics.BakeryTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.analytics.CafeFrontMarginDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.analytics.CafeLossesDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.analytics.RtoCompleteDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.analytics.ApelsinTSXClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.analytics.EbitdarPrevTSXComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.analytics.ExpiredProductsDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.analytics.ExpiresProductsDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.analytics.GoodsStockDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.analytics.GoodsWithoutMovementDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.analytics.LossesDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.analytics.MeatDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.analytics.NpcTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.analytics.PriceVerificationDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.analytics.CafeProductionDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.analytics.CookingTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.analytics.FishTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.analytics.PoultryDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.analytics.QuicklyDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.analytics.ResourceRequirementTsxDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.analytics.RtoDailyDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.analytics.RtoForecastDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.analytics.VirtualStockDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.analytics.WriteOffDetailComponentAnalytics

/**
 * Until this module value is loaded into the Koin application, the container cannot build any of
 * the types below, and requests for them fail.
 */
val analyticsModule = module {
    // A definition without a lambda parameter needs nothing from the caller, so a plain get or
    // inject of the type is enough; factory never caches, so two requests yield two separate
    // instances.
    factory { ReportingWidgetScreenAnalytics(get()) }
    factory { ReportingBlockAnalytics(get()) }
    // The destructured parameter binds the first value passed through parametersOf, so a request
    // for BottomSheetAnalytics without a ReportingScreen fails at resolution instead of producing
    // an instance. Because the screen arrives at request time rather than being fixed here, one
    // class can serve whichever screen asks for it.
    factory { (analyticsScreen: ReportingScreen) ->
        BottomSheetAnalytics(get(), analyticsScreen)
    }
    factory { ResourceDetailComponentAnalytics(get()) }
    // RTOForecastDetailComponentAnalytics here and RtoForecastDetailComponentAnalytics on the next
    // line are different classes from different packages, as the imports show, so the two
    // definitions are registered separately and neither replaces the other.
    factory { RTOForecastDetailComponentAnalytics(get()) }
    factory { RtoForecastDetailComponentAnalytics(get()) }
    factory { EbitdarForecastDetailComponentAnalytics(get()) }
    factory { EbitdarPreviousMonthDetailComponentAnalytics(get()) }
    factory { EbitdarPrevClusterDetailAnalytics(get()) }
    factory { LossesMonthDetailComponentAnalytics(get()) }
    // The ts5 bakery helper takes its screen from the caller, as does the tsx
    // BakeryTSXDetailComponentAnalytics further down; they are separate types with separate
    // definitions.
    factory { (analyticsScreen: ReportingScreen) ->
        BakeryDetailComponentAnalytics(get(), analyticsScreen)
    }
    factory { NpcDetailComponentAnalytics(get()) }
    factory { (analyticsScreen: ReportingScreen) ->
        MainIndicatorDetailsComponentAnalytics(get(), analyticsScreen)
    }
    // The lambda parameter is named screen here and analyticsScreen above; that name is local to
    // the lambda, so what matters is that the first value passed is a ReportingScreen.
    factory { (screen: ReportingScreen) ->
        CalendarBottomSheetAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        RtoDailyDetailComponentAnalytics(get(), screen)
    }
    // This RtoDailyClusterDetailAnalytics is the one imported from the tsAll cluster package, and
    // it takes no caller value.
    factory { RtoDailyClusterDetailAnalytics(get()) }
    // This factory takes a Boolean instead of a screen, so callers must pass parametersOf(true) or
    // parametersOf(false); for example parametersOf(true) reaches the constructor as isTsx = true
    // in the second position.
    factory { (isTsx: Boolean) ->
        RtoForecastClusterDetailAnalytics(get(), isTsx)
    }
    // Written with its full package name because the simple name RtoDailyClusterDetailAnalytics is
    // already bound by the tsAll import; Koin keys definitions by class, so this tsx cluster type
    // and the one two entries above are both available.
    factory { ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.analytics.RtoDailyClusterDetailAnalytics(get()) }
    // The screen is passed as a named argument, which binds it to the constructor parameter called
    // screen wherever that parameter sits in the signature.
    factory { (screen: ReportingScreen) ->
        WriteOffDetailComponentAnalytics(get(), screen = screen)
    }
    factory { (screen: ReportingScreen) ->
        LossesDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        ExpiredProductsDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        GoodsWithoutMovementDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        GoodsStockDetailComponentAnalytics(get(), screen)
    }
    // LocalInventoryDetailComponentAnalytics comes from the tsAll package, yet it is registered
    // the same way as the tsx helpers around it, with a caller-supplied screen.
    factory { (screen: ReportingScreen) ->
        LocalInventoryDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        CafeLossesDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        RtoCompleteDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        CafeFrontMarginDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        QuicklyDetailComponentAnalytics(get(), screen)
    }
    // PromoDetailComponentAnalytics takes no caller value; its lambda reads no parameters, so it
    // is built the same way however it is requested.
    factory { PromoDetailComponentAnalytics(get()) }
    factory { (screen: ReportingScreen) ->
        PriceVerificationDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        SrtoDetailComponentAnalytics(get(), screen)
    }
    // The tsx NPS helper takes no screen, while the ts4 NpsTSHDDetailComponentAnalytics registered
    // further down requires one, so each call site must match its own type's definition.
    factory { NpcTSXDetailComponentAnalytics(get()) }
    factory { (screen: ReportingScreen) ->
        ServiceSpeedDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        LossesTSHDDetailComponentAnalytics(get(), screen)
    }
    factory { TwoPiDetailComponentAnalytics(get()) }
    // The ts5 daily RTO helper is built without a screen, unlike the tsx
    // RtoDailyDetailComponentAnalytics registered above, which requires one.
    factory { RtoDailyDetailTS5ComponentAnalytics(get()) }
    // The ts5 and tsx card helpers in this entry and the next are distinct classes with separate
    // definitions, and both require a ReportingScreen.
    factory { (screen: ReportingScreen) ->
        ApelsinCardTS5DetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        ApelsinCardTSXDetailComponentAnalytics(get(), screen)
    }
    // The tsx cluster card helper takes no caller value, in contrast to the per-store tsx card
    // helper just above.
    factory { ApelsinTSXClusterDetailAnalytics(get()) }
    factory { VirtualStockDetailComponentAnalytics(get()) }
    factory { CashierSpeedDetailComponentAnalytics(get()) }
    factory { ExpressDeliveryRtoDetailComponentAnalytics(get()) }
    factory { DefectRateDetailComponentAnalytics(get()) }
    factory { (screen: ReportingScreen) ->
        ExpiresProductsDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        ApelsinReferralDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        OosDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        ResourceRequirementTsxDetailComponentAnalytics(get(), screen)
    }
    factory { (screen: ReportingScreen) ->
        OnlineSalesDetailComponentAnalytics(get(), screen)
    }
    // PerformanceDetailComponentAnalytics and the ts5 losses cluster helper on the next line need
    // only the container-supplied argument.
    factory { PerformanceDetailComponentAnalytics(get()) }
    factory { LossesTS5ClusterDetailAnalytics(get()) }
    factory { (screen: ReportingScreen) ->
        BakeryTSXDetailComponentAnalytics(get(), screen)
    }
    // As with the write-off helper, the screen goes in by name, so it reaches the constructor
    // parameter called screen regardless of its position.
    factory { (screen: ReportingScreen) ->
        EbitdarPrevTSXComponentAnalytics(get(), screen = screen)
    }
    factory { (screen: ReportingScreen) ->
        NpsTSHDDetailComponentAnalytics(get(), screen)
    }
    // The ts5 cluster card helper mirrors the tsx cluster one above: built without a screen.
    factory { ApelsinTS5ClusterDetailAnalytics(get()) }
    factory { (screen: ReportingScreen) ->
        FishTSXDetailComponentAnalytics(get(), screen)
    }
    // Poultry and meat helpers take no caller value, while the fish, cooking and cafe production
    // helpers around them each require a ReportingScreen.
    factory { PoultryDetailComponentAnalytics(get()) }
    factory { MeatDetailComponentAnalytics(get()) }
    factory { (screen: ReportingScreen) ->
        CookingTSXDetailComponentAnalytics(get(), screen)
    }
    // Last definition in the module; any further analytics type has to be added as its own factory
    // entry here before it can be injected, with a parameter lambda only if its constructor needs
    // values the container cannot supply.
    factory { (screen: ReportingScreen) ->
        CafeProductionDetailComponentAnalytics(get(), screen)
    }

}
