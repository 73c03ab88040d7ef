/*
 * Defines a closed set of detail variants, each a data class that only carries an already-built
 * detail component and, for the cluster variants at the end, also a callback that takes a String.
 * Code that receives a DetailsChild can branch on its concrete class to choose what to show.
 * Because the interface is sealed, the compiler checks any exhaustive when over it, so every
 * variant added here must also be handled in each such when. No variant has a body, so each holds
 * nothing beyond its constructor properties.
 */
package ru.x5.dalnetra.reporting.presentation.components.detailWidget

import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.LossesTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.DefaultNpsTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.DefaultOnlineSalesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.DefaultPerformanceDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.SrtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.DefaultApelsinCardTS5DetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.BakeryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.DefaultCashierSpeedDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefaultDefectRateDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.EbitdarForecastDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.EbitdarPreviousMonthDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.DefaultExpressDeliveryRtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DefaultMainIndicatorDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.DefaultNpcDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.DefaultOosDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.PromoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component.DefaultResourceDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component.DefaultRtoDailyTS5DetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component.DefaultRTOForecastDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.TwoPiDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.DefaultApelsinReferralDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.DefaultApelsinTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.DefaultEbitdarPrevClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.DefaultLossesTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.DefaultRtoDailyClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.DefaultRtoForecastClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.LocalInventoryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.DefaultApelsinCardTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.DefaultBakeryTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.CafeLossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.DefaultRtoCompleteDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.DefaultApelsinTSXClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.DefaultEbitdarPrevDetailTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.ExpiredProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.DefaultExpiresProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.GoodsStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.GoodsWithoutMovementDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.LossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.DefaultMeatDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.DefaultNpcTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.DefaultCafeProductionDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.DefaultCookingTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.DefaultFishTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.DefaultPoultryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.QuicklyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component.DefaultResourceRequirementTsxDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.RtoDailyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.DefaultRtoForecastDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.DefaultVirtualStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.WriteOffDetailComponent

/**
 * With no members, the interface serves only as a common type. The concrete class is all that
 * tells one variant from another, which matters most where two variants wrap the same component
 * type.
 */
sealed interface DetailsChild {

    /**
     * The variant and component names do not follow the same suffix pattern: Npc wraps the
     * TSX-named DefaultNpcTSXDetailComponent, while NpcTS5 wraps DefaultNpcDetailComponent from
     * the ts5 package. Match on the variant class, not on the component name.
     */
    data class Npc(
        val component: DefaultNpcTSXDetailComponent
    ) : DetailsChild

    data class NpcTS5(
        val component: DefaultNpcDetailComponent
    ) : DetailsChild

    data class LossesDetail(
        val component: LossesDetailComponent
    ) : DetailsChild

    /**
     * RtoDailyDetail and RtoDailyDetailTSHD both wrap RtoDailyDetailComponent. The caller's choice
     * of class is the only distinction. Generated equals first checks the class, so an
     * RtoDailyDetail never equals an RtoDailyDetailTSHD, even when both hold the same component.
     */
    data class RtoDailyDetail(
        val component: RtoDailyDetailComponent
    ) : DetailsChild

    data class RtoDailyDetailTS5(
        val component: DefaultRtoDailyTS5DetailComponent
    ) : DetailsChild

    /**
     * This has the same component type as RtoDailyDetail. A when that reads only
     * component.javaClass could not tell the two apart, so branch on this class itself.
     */
    data class RtoDailyDetailTSHD(
        val component: RtoDailyDetailComponent
    ) : DetailsChild

    /**
     * This wraps the tsx forecast component. RTOTS5Forecast and RtoForecastClusterDetail wrap
     * different forecast component types, so the three are not interchangeable.
     */
    data class RtoForecast(
        val component: DefaultRtoForecastDetailComponent
    ) : DetailsChild

    data class ExpressDeliveryRtoDetailTS5(
        val component: DefaultExpressDeliveryRtoDetailComponent
    ) : DetailsChild

    /**
     * The TSX and TS5 previous-month variants wrap two unrelated component types,
     * DefaultEbitdarPrevDetailTSXComponent here and EbitdarPreviousMonthDetailTS5Component below.
     */
    data class EbitdarPreviousMonthDetailTSX(
        val component: DefaultEbitdarPrevDetailTSXComponent
    ) : DetailsChild


    data class EbitdarPreviousMonthTS5Detail(
        val component: EbitdarPreviousMonthDetailTS5Component
    ) : DetailsChild

    data class EbitdarForecastTS5Detail(
        val component: EbitdarForecastDetailTS5Component
    ) : DetailsChild

    /**
     * This wraps the ts4 losses component. LossesDetail, LossesMonthDetailTS5 and
     * LossesTS5ClusterDetail each wrap a different losses type.
     */
    data class LossesDetailTSHD(
        val component: LossesTSHDDetailComponent
    ) : DetailsChild

    data class LossesMonthDetailTS5(
        val component: LossesMonthDetailComponent
    ) : DetailsChild

    data class NpsDetailTSHD(
        val component: DefaultNpsTSHDDetailComponent
    ) : DetailsChild

    data class SrtoTSHDDetail(
        val component: SrtoDetailComponent
    ) : DetailsChild

    data class OnlineSalesTSHDDetail(
        val component: DefaultOnlineSalesDetailComponent
    ) : DetailsChild

    data class PerformanceDetailTSHD(
        val component: DefaultPerformanceDetailComponent
    ) : DetailsChild

    data class ExpiresProductsDetailTSX(
        val component: DefaultExpiresProductsDetailComponent
    ) : DetailsChild

    /**
     * As with the other variants, data-class equals, hashCode and toString here rest only on the
     * component, so their results depend on how that component type defines those methods.
     */
    data class MainIndicators(
        val component: DefaultMainIndicatorDetailsComponent
    ) : DetailsChild

    data class RTOTS5Forecast(
        val component: DefaultRTOForecastDetailsComponent
    ) : DetailsChild


    /**
     * The one-line form declares the same shape as the multi-line variants: one component property
     * and nothing else.
     */
    data class BakeryDetailTS5(val component: BakeryDetailComponent) : DetailsChild

    data class BakeryDetailTSX(val component: DefaultBakeryTSXDetailComponent) : DetailsChild

    data class ApelsinCardDetailTSX(val component: DefaultApelsinCardTSXDetailComponent) : DetailsChild

    /**
     * The TSX and TS5 Apelsin card variants wrap different component classes, unlike the Apelsin
     * referral pair further down.
     */
    data class ApelsinCardDetailTS5(val component: DefaultApelsinCardTS5DetailComponent) : DetailsChild


    data class PromoTS5Detail(
        val component: PromoDetailComponent
    ) : DetailsChild

    data class LocalInventoryDetail(
        val component: LocalInventoryDetailComponent
    ) : DetailsChild

    data class QuicklyDetail(
        val component: QuicklyDetailComponent
    ) : DetailsChild

    data class PriceVerificationDetail(
        val component: PriceVerificationDetailComponent
    ) : DetailsChild

    /**
     * WriteOffDetailTSHD and WriteOffDetail both wrap WriteOffDetailComponent. As with the daily
     * RTO pair, the class chosen at creation is the only thing that separates them.
     */
    data class WriteOffDetailTSHD(
        val component: WriteOffDetailComponent
    ) : DetailsChild

    data class WriteOffDetail(
        val component: WriteOffDetailComponent
    ) : DetailsChild

    data class OosDetailTS5(
        val component: DefaultOosDetailComponent
    ) : DetailsChild

    data class DefectRateDetailTS5(
        val component: DefaultDefectRateDetailComponent
    ) : DetailsChild

    data class CashierSpeedDetailTS5(
        val component: DefaultCashierSpeedDetailComponent
    ) : DetailsChild

    data class ServiceSpeedTSHDDetail(
        val component: ServiceSpeedDetailComponent
    ) : DetailsChild

    data class TwoPiTS5Detail(val component: TwoPiDetailComponent) : DetailsChild

    data class PoultryDetailTSX(val component: DefaultPoultryDetailComponent) : DetailsChild

    data class FishDetailTSX(val component: DefaultFishTSXDetailComponent) : DetailsChild

    /**
     * ResourceRequirement wraps the ts5 DefaultResourceDetailsComponent.
     * ResourceRequirementTsxDetail wraps a separate tsx type.
     */
    data class ResourceRequirement(val component: DefaultResourceDetailsComponent) : DetailsChild

    data class ResourceRequirementTsxDetail(
        val component: DefaultResourceRequirementTsxDetailComponent
    ) : DetailsChild


    data class MeatDetailTSX(val component: DefaultMeatDetailComponent) : DetailsChild

    data class GoodsStockDetail(val component: GoodsStockDetailComponent) : DetailsChild

    data class GoodsWithoutMovementDetail(
        val component: GoodsWithoutMovementDetailComponent
    ) : DetailsChild

    /**
     * ApelsinReferralDetailTS5 and ApelsinReferralDetailTSX share
     * DefaultApelsinReferralDetailComponent from the tsAll package. Only the variant class marks
     * which one was built.
     */
    data class ApelsinReferralDetailTS5(
        val component: DefaultApelsinReferralDetailComponent
    ) : DetailsChild

    data class ApelsinReferralDetailTSX(
        val component: DefaultApelsinReferralDetailComponent
    ) : DetailsChild

    /**
     * Cooking, fish and poultry each have their own component type under the tsx production
     * package.
     */
    data class CookingDetailTSX(val component: DefaultCookingTSXDetailComponent) : DetailsChild

    data class VirtualStockDetailTSX(
        val component: DefaultVirtualStockDetailComponent
    ) : DetailsChild


    /**
     * The four Cafe variants each wrap a distinct component from the tsx cafe or production
     * packages. CafeLossesDetail is separate from the other losses variants.
     */
    data class CafeFrontMarginDetail(
        val component: CafeFrontMarginDetailComponent
    ) : DetailsChild

    data class CafeProductionDetail(
        val component: DefaultCafeProductionDetailComponent
    ) : DetailsChild

    data class CafeRtoCompleteDetail(
        val component: DefaultRtoCompleteDetailComponent
    ) : DetailsChild

    data class CafeLossesDetail(
        val component: CafeLossesDetailComponent
    ) : DetailsChild

    /**
     * ExpiredProductsDetail wraps ExpiredProductsDetailComponent, which is a different type from
     * the DefaultExpiresProductsDetailComponent held by ExpiresProductsDetailTSX.
     */
    data class ExpiredProductsDetail(
        val component: ExpiredProductsDetailComponent
    ) : DetailsChild

    /**
     * From here on, each variant also stores onNavigateToStoreDetail, which it only holds and
     * exposes to whoever renders it; it never calls the callback itself. Kotlin compares function
     * values by reference, so two instances built with the same component but separately created
     * lambdas are not equal and usually hash differently.
     */
    data class ApelsinTS5ClusterDetail(
        val component: DefaultApelsinTS5ClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

    /**
     * This has the same two-property shape as ApelsinTS5ClusterDetail but a TSX cluster component
     * type. The String passed to the callback is whatever the caller supplies; nothing here checks
     * it.
     */
    data class ApelsinTSXClusterDetail(
        val component: DefaultApelsinTSXClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

    /**
     * The component type is written with its full package because the simple name
     * DefaultRtoDailyClusterDetailComponent is already imported from the tsAll cluster package for
     * RtoDailyClusterDetail. These are two distinct types that share one simple name.
     */
    data class RtoDailyClusterDetailTSX(
        val component: ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.DefaultRtoDailyClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

    /**
     * This component comes from the tsAll cluster ebitdarPrev package and is unrelated to the
     * component held by EbitdarPreviousMonthDetailTSX.
     */
    data class EbitdarPrevClusterDetail(
        val component: DefaultEbitdarPrevClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

    data class RtoForecastClusterDetail(
        val component: DefaultRtoForecastClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

    /**
     * As in every cluster variant, copy() keeps the same callback reference unless a new one is
     * passed, so a copied instance still compares equal to the original.
     */
    data class LossesTS5ClusterDetail(
        val component: DefaultLossesTS5ClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

    /**
     * This uses the imported tsAll DefaultRtoDailyClusterDetailComponent. Passing the tsx type
     * here, or the tsAll type to RtoDailyClusterDetailTSX, fails to compile.
     */
    data class RtoDailyClusterDetail(
        val component: DefaultRtoDailyClusterDetailComponent,
        val onNavigateToStoreDetail: (String) -> Unit
    ) : DetailsChild

}
