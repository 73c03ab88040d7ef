/*
 * Builds the detail screen for one reporting widget. The constructor receives a WidgetDetailType
 * key, and initialization maps that key to one concrete detail component wrapped in a matching
 * DetailsChild variant. Each detail component gets its own Decompose child context, derived from
 * this component and named after the widget's WidgetType key. The chosen child, or null when the
 * key has no detail screen here, is written once into the MVI state. Back navigation goes to the
 * caller's onBack, either through onBackClick or through the children that receive it, and cluster
 * children also get a store-navigation callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.detailWidget

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext

import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.WidgetDetailsComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.WidgetDetailsComponent.State
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.DefaultLossesTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.DefaultNpsTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.DefaultOnlineSalesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.DefaultPerformanceDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.DefaultServiceSpeedDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.DefaultSrtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.DefaultApelsinCardTS5DetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.DefaultBakeryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.DefaultCashierSpeedDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefaultDefectRateDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.DefaultEbitdarForecastDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.DefaultEbitdarPreviousMonthDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.DefaultExpressDeliveryRtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.DefaultLossesMonthDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DefaultMainIndicatorDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.DefaultNpcDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.DefaultOosDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.DefaultPromoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component.DefaultResourceDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component.DefaultRtoDailyTS5DetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component.DefaultRTOForecastDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.DefaultTwoPiDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.DefaultApelsinReferralDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.DefaultApelsinTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.DefaultEbitdarPrevClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.DefaultLossesTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.DefaultRtoDailyClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.DefaultRtoForecastClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.DefaultLocalInventoryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.DefaultApelsinCardTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.DefaultBakeryTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.DefaultCafeFrontMarginDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.DefaultCafeLossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.DefaultRtoCompleteDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.DefaultApelsinTSXClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.DefaultEbitdarPrevDetailTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.DefaultExpiredProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.DefaultExpiresProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.DefaultGoodsStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.DefaultGoodsWithoutMovementDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.DefaultLossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.DefaultMeatDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.DefaultNpcTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.DefaultPriceVerificationDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.DefaultCafeProductionDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.DefaultCookingTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.DefaultFishTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.DefaultPoultryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.DefaultQuicklyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component.DefaultResourceRequirementTsxDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.DefaultRtoDailyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.DefaultRtoForecastDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.DefaultVirtualStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.DefaultWriteOffDetailComponent

/**
 * Holds at most one widget detail child, chosen from key. The third type argument is Nothing, so
 * no value of that type can ever be produced; output goes through State and the callbacks. key is
 * exposed through WidgetDetailsComponent. onNavigateToStoreDetail defaults to null and is read
 * only by the cluster branches, which replace null with an empty lambda.
 */
class DefaultWidgetDetailsComponent(
    componentContext: ComponentContext,
    override val key: WidgetDetailType,
    private val onBack: () -> Unit,
    private val onNavigateToStoreDetail: ((String) -> Unit)? = null
) : DefaultMviComponent<Intent, State, Nothing>(
    componentContext = componentContext,
    initialState = State()
), WidgetDetailsComponent {

    /**
     * Runs once per instance, after the superclass has set up State() and after the constructor
     * properties are assigned, so key, onBack and onNavigateToStoreDetail are already usable here.
     * The child is therefore built eagerly at construction, not when it is first shown.
     */
    init {
        // Branches written with is match key subtypes that carry a sap, and read key.sap through a
        // smart cast. The other branches compare key by equality with fixed values such as
        // WidgetDetailType.TSX.Losses. The result is a nullable DetailsChild, because two branches
        // yield null. Example: for TSX.RtoForecast the first branch runs and passes the context,
        // onBack and key.sap positionally; for TS5.RtoForecast no onBack is passed at all.
        val childComponent = when (key) {
            is WidgetDetailType.TSX.RtoForecast -> DetailsChild.RtoForecast(
                DefaultRtoForecastDetailComponent(
                    detailsChild(this, WidgetType.RTO_FORECAST_TSX.key),
                    onBack,
                    key.sap
                )
            )

            is WidgetDetailType.TS5.RtoForecast -> DetailsChild.RTOTS5Forecast(
                DefaultRTOForecastDetailsComponent(
                    detailsChild(this, WidgetType.RTO_FORECAST_TS5.key),
                    sap = key.sap
                )
            )

            is WidgetDetailType.TSX.RtoDaily -> DetailsChild.RtoDailyDetail(
                DefaultRtoDailyDetailComponent(
                    componentContext = detailsChild(this, WidgetType.RTO_DAILY_TSX.key),
                    screen = ReportingScreen.RtoDailyDetailTSX,
                    sap = key.sap
                )
            )

            is WidgetDetailType.TS5.LossesMonth -> DetailsChild.LossesMonthDetailTS5(
                DefaultLossesMonthDetailComponent(
                    detailsChild(this, WidgetType.LOSSES_MONTH_TS5.key),
                    key.sap
                )
            )

            is WidgetDetailType.TS5.RtoDaily -> DetailsChild.RtoDailyDetailTS5(
                DefaultRtoDailyTS5DetailComponent(
                    detailsChild(this, WidgetType.RTO_DAILY_TS5.key),
                    onBack = onBack,
                    sap = key.sap
                )
            )

            is WidgetDetailType.TS5.EbitdarPreviousMonth -> DetailsChild.EbitdarPreviousMonthTS5Detail(
                DefaultEbitdarPreviousMonthDetailTS5Component(
                    detailsChild(this,WidgetType.EBITDAR_PREVIOUS_MONTH_TS5.key),
                    sap = key.sap
                )
            )

            // A named componentContext argument is followed by a positional screen. Kotlin allows
            // this only because the named argument stands in its own position, so reordering this
            // constructor's parameters would break the call.
            WidgetDetailType.TSX.Losses -> DetailsChild.LossesDetail(
                DefaultLossesDetailComponent(
                    componentContext = detailsChild(this, WidgetType.LOSSES_TSX.key),
                    ReportingScreen.LossesDetailTSX
                )
            )

            // The TSX NPS child and the TS5 NPC child below receive only their child context, with
            // no screen value and no onBack.
            WidgetDetailType.TSX.Nps -> DetailsChild.Npc(
                DefaultNpcTSXDetailComponent(
                    detailsChild(this, WidgetType.NPS_TSX.key),
                )
            )

            WidgetDetailType.TS5.NPC -> DetailsChild.NpcTS5(
                DefaultNpcDetailComponent(
                    detailsChild(this, WidgetType.NPS_TS5.key),
                )
            )

            // Passes ReportingScreen.RtoDailyDetailTS5 as the screen even though the context key
            // is MAIN_RTO_TS5. This is the only branch in the mapping that uses that screen value.
            WidgetDetailType.TS5.MainRto -> DetailsChild.MainIndicators(
                DefaultMainIndicatorDetailsComponent(
                    detailsChild(this, WidgetType.MAIN_RTO_TS5.key),
                    ReportingScreen.RtoDailyDetailTS5
                )
            )

            // This child receives only its context, with neither a screen value nor onBack.
            WidgetDetailType.TS5.ResourceRequirementAndMan -> DetailsChild.ResourceRequirement(
                DefaultResourceDetailsComponent(
                    detailsChild(this, WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5.key)
                )
            )

            WidgetDetailType.TSX.ExpiredProducts -> DetailsChild.ExpiredProductsDetail(
                DefaultExpiredProductsDetailComponent(
                    detailsChild(this, WidgetType.EXPIRED_PRODUCTS_TSX.key),
                    ReportingScreen.ExpiredProductsDetailTSX
                )
            )

            // Like several TSX branches around it, this one passes the context from the WidgetType
            // key and then a ReportingScreen constant, with no back callback.
            WidgetDetailType.TSX.Quickly -> DetailsChild.QuicklyDetail(
                DefaultQuicklyDetailComponent(
                    detailsChild(this, WidgetType.QUICKLY_TSX.key),
                    ReportingScreen.QuicklyDetailTSX
                )
            )

            WidgetDetailType.TSX.GoodsWithoutMovement -> DetailsChild.GoodsWithoutMovementDetail(
                DefaultGoodsWithoutMovementDetailComponent(
                    detailsChild(this, WidgetType.GOODS_WITHOUT_MOVEMENT_TSX.key),
                    ReportingScreen.GoodsWithoutMovementDetailTSX
                )
            )

            WidgetDetailType.TSX.GoodsStock -> DetailsChild.GoodsStockDetail(
                DefaultGoodsStockDetailComponent(
                    detailsChild(this, WidgetType.GOODS_STOCK_TSX.key),
                    ReportingScreen.GoodsStockDetailTSX
                )
            )

            // DefaultWriteOffDetailComponent is shared with the TSCH.WriteOff branch below. Only
            // the context key, the screen value and the DetailsChild wrapper differ, so a change
            // to its constructor must be made in both calls.
            WidgetDetailType.TSX.WriteOff -> DetailsChild.WriteOffDetail(
                DefaultWriteOffDetailComponent(
                    detailsChild(this, WidgetType.WRITE_OFF_TSX.key),
                    ReportingScreen.WriteOffDetailTSX,
                    onBack
                )
            )

            // The screen constant is used as it stands, PriceVerificationDetailTCX, and onBack is
            // passed third, positionally.
            WidgetDetailType.TSX.PriceVerification -> DetailsChild.PriceVerificationDetail(
                DefaultPriceVerificationDetailComponent(
                    detailsChild(this, WidgetType.PRICE_VERIFICATION_TSX.key),
                    ReportingScreen.PriceVerificationDetailTCX,
                    onBack
                )
            )

            // TSCH keys map to WidgetType keys and screens with the TSHD suffix. This child and
            // TSCH.LocalInventory are the only TSCH children built without onBack.
            WidgetDetailType.TSCH.Losses -> DetailsChild.LossesDetailTSHD(
                DefaultLossesTSHDDetailComponent(
                    detailsChild(this, WidgetType.LOSSES_TSHD.key),
                    ReportingScreen.LossesDetailTSHD
                )
            )

            // Same component class as TSX.WriteOff, but wrapped as WriteOffDetailTSHD, so
            // consumers of the state can tell the two apart by variant.
            WidgetDetailType.TSCH.WriteOff -> DetailsChild.WriteOffDetailTSHD(
                DefaultWriteOffDetailComponent(
                    detailsChild(this, WidgetType.WRITE_OFF_TSHD.key),
                    ReportingScreen.WriteOffDetailTSHD,
                    onBack
                )
            )

            // Reuses DefaultRtoDailyDetailComponent from the TSX.RtoDaily branch, but with named
            // arguments that supply onBack and omit sap. The TSX branch does the reverse, so both
            // omitted parameters must have default values in that constructor.
            WidgetDetailType.TSCH.RtoDaily -> DetailsChild.RtoDailyDetailTSHD(
                DefaultRtoDailyDetailComponent(
                    componentContext = detailsChild(this, WidgetType.RTO_DAILY_TSHD.key),
                    screen = ReportingScreen.RtoDailyDetailTSHD,
                    onBack = onBack
                )
            )

            // Only the context is passed. TS5.EbitdarForecast is matched by equality rather than
            // by is, so no sap is available here, unlike the TS5.EbitdarPreviousMonth branch.
            WidgetDetailType.TS5.EbitdarForecast -> DetailsChild.EbitdarForecastTS5Detail(
                DefaultEbitdarForecastDetailTS5Component(
                    detailsChild(this, WidgetType.EBITDAR_FORECAST_TS5.key),
                )
            )

            // Promo receives onBack as its second argument and no screen value.
            WidgetDetailType.TS5.Promo -> DetailsChild.PromoTS5Detail(
                DefaultPromoDetailComponent(
                    detailsChild(this, WidgetType.PROMO_TS5.key),
                    onBack
                )
            )

            // The TS5 bakery passes a screen but no onBack. The BakeryTSX branch further down
            // passes both to a different component class.
            WidgetDetailType.TS5.Bakery -> DetailsChild.BakeryDetailTS5(
                DefaultBakeryDetailComponent(
                    detailsChild(this, WidgetType.BAKERY_TS5.key),
                    ReportingScreen.BakeryDetailTS5
                )
            )

            WidgetDetailType.TS5.TwoPi -> DetailsChild.TwoPiTS5Detail(
                DefaultTwoPiDetailComponent(
                    detailsChild(this, WidgetType.TWO_PI_TS5.key),
                    onBack
                )
            )

            // The child context name is built from WidgetType.AVG_RTO_TSHD.key, so this Srto
            // child's Decompose state is scoped under that key's name.
            WidgetDetailType.TSCH.Srto -> DetailsChild.SrtoTSHDDetail(
                DefaultSrtoDetailComponent(
                    detailsChild(this, WidgetType.AVG_RTO_TSHD.key),
                    ReportingScreen.SrtoDetailTSHD,
                    onBack
                )
            )

            is WidgetDetailType.TS5.ApelsinCard -> DetailsChild.ApelsinCardDetailTS5(
                DefaultApelsinCardTS5DetailComponent(
                    detailsChild(this, WidgetType.APELSIN_TS5.key),
                    ReportingScreen.ApelsinCardDetailTS5,
                    key.sap,
                    onBack
                )
            )

            // TS5, TSX and TSCH LocalInventory all produce the same LocalInventoryDetail variant
            // with the same component class. They differ only in the context key and the
            // ReportingScreen passed in.
            WidgetDetailType.TS5.LocalInventory -> DetailsChild.LocalInventoryDetail(
                DefaultLocalInventoryDetailComponent(
                    detailsChild(this, WidgetType.LOCAL_INVENTORY_TS5.key),
                    ReportingScreen.LocalInventoryDetailTS5
                )
            )

            // Context and onBack only; there is no screen value.
            WidgetDetailType.TS5.ExpressDeliveryRto -> DetailsChild.ExpressDeliveryRtoDetailTS5(
                DefaultExpressDeliveryRtoDetailComponent(
                    detailsChild(this, WidgetType.EXPRESS_DELIVERY_RTO_TS5.key),
                    onBack
                )
            )

            // Same variant and component as the TS5 LocalInventory branch, with the TSX key and
            // screen.
            WidgetDetailType.TSX.LocalInventory -> DetailsChild.LocalInventoryDetail(
                DefaultLocalInventoryDetailComponent(
                    detailsChild(this, WidgetType.LOCAL_INVENTORY_TSX.key),
                    ReportingScreen.LocalInventoryDetailTSX
                )
            )

            is WidgetDetailType.TSX.ApelsinCard -> DetailsChild.ApelsinCardDetailTSX(
                DefaultApelsinCardTSXDetailComponent(
                    detailsChild(this, WidgetType.APELSIN_TSX.key),
                    ReportingScreen.ApelsinCardDetailTSX,
                    key.sap,
                    onBack
                )
            )

            // CashierSpeed and DefectRate below share the same shape: context plus onBack, with no
            // screen.
            WidgetDetailType.TS5.CashierSpeed -> DetailsChild.CashierSpeedDetailTS5(
                DefaultCashierSpeedDetailComponent(
                    detailsChild(this, WidgetType.CASHIER_SPEED_TS5.key),
                    onBack
                )
            )

            WidgetDetailType.TS5.DefectRate -> DetailsChild.DefectRateDetailTS5(
                DefaultDefectRateDetailComponent(
                    detailsChild(this, WidgetType.DEFECT_RATE_TS5.key),
                    onBack
                )
            )

            // Screen value but no onBack.
            WidgetDetailType.TS5.Oos -> DetailsChild.OosDetailTS5(
                DefaultOosDetailComponent(
                    detailsChild(this, WidgetType.OOS_TS5.key),
                    ReportingScreen.OosDetailTS5
                )
            )

            // A separate widget from ExpiredProducts above, with its own component, key and
            // screen. Unlike that branch, this one also receives onBack.
            WidgetDetailType.TSX.ExpiresProducts -> DetailsChild.ExpiresProductsDetailTSX(
                DefaultExpiresProductsDetailComponent(
                    detailsChild(this, WidgetType.EXPIRES_PRODUCTS_TSX.key),
                    ReportingScreen.ExpiresProductsDetailTSX,
                    onBack
                )
            )

            // Context and onBack only.
            WidgetDetailType.TSX.VirtualStock -> DetailsChild.VirtualStockDetailTSX(
                DefaultVirtualStockDetailComponent(
                    detailsChild(this, WidgetType.VIRTUAL_STOCK_TSX.key),
                    onBack
                )
            )

            // DefaultApelsinReferralDetailComponent serves both TS5 and TSX. The two branches
            // differ in context key, screen value and DetailsChild variant.
            WidgetDetailType.TS5.ApelsinReferral -> DetailsChild.ApelsinReferralDetailTS5(
                DefaultApelsinReferralDetailComponent(
                    detailsChild(this, WidgetType.APELSIN_REFERRAL_TS5.key),
                    ReportingScreen.ApelsinReferralDetailTS5,
                    onBack
                )
            )

            WidgetDetailType.TSX.ApelsinReferral -> DetailsChild.ApelsinReferralDetailTSX(
                DefaultApelsinReferralDetailComponent(
                    detailsChild(this, WidgetType.APELSIN_REFERRAL_TSX.key),
                    ReportingScreen.ApelsinReferralDetailTSX,
                    onBack
                )
            )


            // CafeTraffic is listed explicitly but yields no child, just like keys caught by else.
            // The state's child then becomes null.
            WidgetDetailType.TSX.CafeTraffic -> null
            // The cafe losses, RTO-complete and front-margin branches pass context and screen
            // without onBack. The CafeProduction branch near the end also passes onBack.
            WidgetDetailType.TSX.CafeLosses -> DetailsChild.CafeLossesDetail(
                DefaultCafeLossesDetailComponent(
                    detailsChild(this, WidgetType.CAFE_LOSSES_TSX.key),
                    ReportingScreen.CafeLossesDetailTSX
                )
            )

            WidgetDetailType.TSX.CafeRtoComplete -> DetailsChild.CafeRtoCompleteDetail(
                DefaultRtoCompleteDetailComponent(
                    detailsChild(this, WidgetType.CAFE_RTO_COMPLETE_TSX.key),
                    ReportingScreen.CafeRtoCompleteDetailTSX
                )
            )

            WidgetDetailType.TSX.CafeFrontMargin -> DetailsChild.CafeFrontMarginDetail(
                DefaultCafeFrontMarginDetailComponent(
                    detailsChild(this, WidgetType.CAFE_FRONT_MARGIN_TSX.key),
                    ReportingScreen.CafeFrontMarginDetailTSX
                )
            )

            // OnlineSales, ServiceSpeed and Performance for TSCH each pass context, screen and
            // onBack in that order.
            WidgetDetailType.TSCH.OnlineSales -> DetailsChild.OnlineSalesTSHDDetail(
                DefaultOnlineSalesDetailComponent(
                    detailsChild(this, WidgetType.ONLINE_SALES_TSHD.key),
                    ReportingScreen.OnlineSalesDetailTSHD,
                    onBack
                )
            )

            // The third branch that yields LocalInventoryDetail, here with the TSHD key and
            // screen.
            WidgetDetailType.TSCH.LocalInventory -> DetailsChild.LocalInventoryDetail(
                DefaultLocalInventoryDetailComponent(
                    detailsChild(this, WidgetType.LOCAL_INVENTORY_TSHD.key),
                    ReportingScreen.LocalInventoryDetailTSHD
                )
            )

            WidgetDetailType.TSCH.ServiceSpeed -> DetailsChild.ServiceSpeedTSHDDetail(
                DefaultServiceSpeedDetailComponent(
                    detailsChild(this, WidgetType.SERVICE_SPEED_TSHD.key),
                    ReportingScreen.ServiceSpeedDetailTSHD,
                    onBack
                )
            )

            WidgetDetailType.TSCH.Performance -> DetailsChild.PerformanceDetailTSHD(
                DefaultPerformanceDetailComponent(
                    detailsChild(this, WidgetType.PERFORMANCE_TSHD.key),
                    ReportingScreen.PerformanceDetailTSHD,
                    onBack
                )
            )
            // The TSX bakery uses its own component class and variant, and unlike the TS5 bakery
            // it receives onBack.
            WidgetDetailType.TSX.BakeryTSX -> DetailsChild.BakeryDetailTSX(
                DefaultBakeryTSXDetailComponent(
                    detailsChild(this, WidgetType.BAKERY_TSX.key),
                    ReportingScreen.BakeryDetailTSX,
                    onBack
                )
            )

            // Cluster branches are the only ones that use onNavigateToStoreDetail, and they hand
            // it to the DetailsChild wrapper rather than to the component. When the caller gave
            // null, the elvis operator supplies an empty lambda, so the wrapper always gets a
            // non-null callback and invoking it simply does nothing.
            WidgetDetailType.TS5.RtoDailyClusterDetail -> DetailsChild.RtoDailyClusterDetail(
                DefaultRtoDailyClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_RTO_DAILY_TS5.key),
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}
            )

            // Written fully qualified because the imported DefaultRtoDailyClusterDetailComponent
            // is the tsAll.cluster class used in the TS5 branch above. This TSX class has the same
            // simple name but lives in the tsx.cluster package.
            WidgetDetailType.TSX.RtoDailyClusterDetail -> DetailsChild.RtoDailyClusterDetailTSX(
                ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.DefaultRtoDailyClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_RTO_DAILY_TSX.key),
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}
            )

            // Passes context, screen and onBack, wrapped as EbitdarPreviousMonthDetailTSX.
            WidgetDetailType.TSX.EbitdarPrev -> DetailsChild.EbitdarPreviousMonthDetailTSX(
                DefaultEbitdarPrevDetailTSXComponent(
                    detailsChild(this, WidgetType.EBITDAR_PREVIOUS_MONTH_TSX.key),
                    ReportingScreen.EbitdarPreviousMonthDetailTSX,
                    onBack
                )
            )

            // Passes context, screen and onBack like the other TSCH children that take a back
            // callback.
            WidgetDetailType.TSCH.Nps -> DetailsChild.NpsDetailTSHD(
                DefaultNpsTSHDDetailComponent(
                    detailsChild(this, WidgetType.NPS_TSHD.key),
                    ReportingScreen.NpsDetailTSHD,
                    onBack
                )
            )

            // The fourth argument is an empty lambda, so whatever callback
            // DefaultResourceRequirementTsxDetailComponent takes in that position does nothing
            // when created from this host.
            WidgetDetailType.TSX.ResourceRequirement -> DetailsChild.ResourceRequirementTsxDetail(
                DefaultResourceRequirementTsxDetailComponent(
                    detailsChild(this, WidgetType.RESOURCE_REQUIREMENT_TSX.key),
                    ReportingScreen.ResourceRequirementTsxDetail,
                    onBack,
                    {}
                )
            )

            // The TS5 and TSX forecast clusters share both the component class and the
            // RtoForecastClusterDetail variant. Apart from the context key, the boolean second
            // argument, false here and true in the TSX branch, is the only thing that
            // distinguishes them.
            WidgetDetailType.TS5.RtoForecastClusterDetail -> DetailsChild.RtoForecastClusterDetail(
                DefaultRtoForecastClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_RTO_FORECAST_TS5.key),
                    false,
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}
            )

            WidgetDetailType.TSX.RtoForecastClusterDetail -> DetailsChild.RtoForecastClusterDetail(
                DefaultRtoForecastClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_RTO_FORECAST_TSX.key),
                    true,
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}
            )

            // Apelsin clusters use separate component classes and variants for TSX and TS5, but
            // both get onBack and the store callback in the same way.
            WidgetDetailType.TSX.ApelsinTSXCluster -> DetailsChild.ApelsinTSXClusterDetail(
                DefaultApelsinTSXClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_APELSIN_TSX.key),
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}
            )

            WidgetDetailType.TS5.ApelsinClusterDetail -> DetailsChild.ApelsinTS5ClusterDetail(
                DefaultApelsinTS5ClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_APELSIN_TS5.key),
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}

            )

            // Like every cluster branch, the losses cluster receives onBack in the component and
            // the store callback in the wrapper.
            WidgetDetailType.TS5.LossesTS5Cluster -> DetailsChild.LossesTS5ClusterDetail(
                DefaultLossesTS5ClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_LOSSES_TS5.key),
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}

            )

            WidgetDetailType.TS5.EbitdarPrevCluster -> DetailsChild.EbitdarPrevClusterDetail(
                DefaultEbitdarPrevClusterDetailComponent(
                    detailsChild(this, WidgetType.CLUSTER_EBITDAR_TS5.key),
                    onBack
                ),
                onNavigateToStoreDetail = onNavigateToStoreDetail ?: {}

            )

            // The production branches from here on (fish, poultry, meat, cooking and cafe
            // production) each pass context, screen and onBack in that order.
            WidgetDetailType.TSX.FishTSX -> DetailsChild.FishDetailTSX(
                DefaultFishTSXDetailComponent(
                    detailsChild(this, WidgetType.FISH_TSX.key),
                    ReportingScreen.FishDetailTSX,
                    onBack
                )
            )

            WidgetDetailType.TSX.Poultry -> DetailsChild.PoultryDetailTSX(
                DefaultPoultryDetailComponent(
                    detailsChild(this, WidgetType.POULTRY_TSX.key),
                    ReportingScreen.PoultryDetailTSX,
                    onBack
                )
            )

            WidgetDetailType.TSX.Meat -> DetailsChild.MeatDetailTSX(
                DefaultMeatDetailComponent(
                    detailsChild(this, WidgetType.MEAT_TSX.key),
                    ReportingScreen.MeatDetailTSX,
                    onBack
                )
            )

            WidgetDetailType.TSX.Cooking -> DetailsChild.CookingDetailTSX(
                DefaultCookingTSXDetailComponent(
                    detailsChild(this, WidgetType.COOKING_TSX.key),
                    ReportingScreen.CookingDetailTSX,
                    onBack
                )
            )

            WidgetDetailType.TSX.CafeProduction -> DetailsChild.CafeProductionDetail(
                DefaultCafeProductionDetailComponent(
                    detailsChild(this, WidgetType.CAFE_PRODUCTION_TSX.key),
                    ReportingScreen.CafeProductionDetailTSX,
                    onBack
                )
            )

            else -> null
        }
        // Runs after the when, so the state changes exactly once during construction. copy keeps
        // every other field of the current state and replaces only child, setting it to null for
        // unmapped keys.
        updateState {
            it.copy(child = childComponent)
        }
    }

    /**
     * Calls the constructor's onBack and does nothing else. Children that received onBack call
     * that same callback, so both paths lead to the same navigation.
     */
    override fun onBackClick() {
        onBack()
    }

    override fun handleIntent(intent: Intent) {
        TODO("Not yet implemented")
    }

    /**
     * Derives a Decompose child context named details_ followed by the widget key, so the child's
     * lifecycle, saved state and back handling are scoped under that name within componentContext.
     * Only one when branch runs per instance, so this is called at most once and the name cannot
     * collide with a sibling. Registering the same key twice under one parent would fail in
     * Decompose's state keeper.
     */
    private fun detailsChild(componentContext: ComponentContext, key: String) =
        componentContext.childContext("details_${key}")
}
