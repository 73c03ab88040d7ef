/*
 * Shows the detail screen for whichever widget is open, by reading the current child from a
 * details component and drawing that child's own screen. The composable watches the component's
 * state and, on each new value, matches the child's type to pick one Content composable. Each
 * import of Content brings in a separate function for one receiver type, and Kotlin chooses among
 * them by that type. Almost every branch passes the same back handler and, where one is given, a
 * modifier tagged with a WidgetType. When no child is set, nothing is drawn.
 */
package ru.x5.dalnetra.reporting.presentation.components.detailWidget

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.Content
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.widgetEntryPoint
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.DefaultLossesTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.DefaultSrtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.DefaultBakeryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.DefaultEbitdarForecastDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.DefaultEbitdarPreviousMonthDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.DefaultLossesMonthDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.DefaultPromoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component.ResourceDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.DefaultTwoPiDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.DefaultLocalInventoryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.DefaultCafeFrontMarginDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.DefaultCafeLossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.DefaultExpiredProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.DefaultGoodsStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.DefaultGoodsWithoutMovementDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.DefaultLossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.DefaultPriceVerificationDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.DefaultQuicklyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.DefaultRtoDailyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.DefaultWriteOffDetailComponent

/**
 * Draws the detail screen for the child held in the component's state. It has no layout of its
 * own: each branch hands drawing to a Content composable with the child's component as receiver.
 * Every back callback is bound to component::onBackClick, even though the child screens name that
 * parameter onBack, onBackClick, onBackButtonClick or onBackClicked. In most branches the modifier
 * passed down comes from Modifier.widgetEntryPoint with the same WidgetType that is also passed as
 * widgetType, so the tag on the screen and the type it reports match.
 */
@Composable
fun WidgetDetailsContent(
    component: WidgetDetailsComponent,
    modifier: Modifier = Modifier
) {

    // collectAsState with no initial value is the StateFlow form, so the first composition already
    // gets the flow's current value rather than an empty state. The by delegation reads
    // State.value, so each new state emitted by the component recomposes this function and runs
    // the match below again with the new child.
    val model by component.state.collectAsState()

    // The smart cast on child is what picks the Content overload. Where a branch casts
    // child.component to a concrete class such as DefaultWriteOffDetailComponent, the Content
    // chosen is the one for that class, and the cast needs the runtime object to be that class;
    // any other class throws ClassCastException during composition. Two children can share one
    // component class and differ only in the WidgetType passed, for example WriteOffDetail with
    // WRITE_OFF_TSX and WriteOffDetailTSHD with WRITE_OFF_TSHD. The cluster branches also pass the
    // child's onNavigateToStoreDetail, so store navigation comes from the child, not from the
    // component.
    when (val child = model.child) {
        is DetailsChild.RtoForecast -> child.component.Content(
            onBackClick = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.RTO_FORECAST_TSX),
            widgetType = WidgetType.RTO_FORECAST_TSX,
        )

        is DetailsChild.Npc -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.NPS_TSX),
            onBackButtonClick = component::onBackClick,
            widgetType = WidgetType.NPS_TSX,
        )

        is DetailsChild.MainIndicators -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.MAIN_RTO_TS5),
            onBack = component::onBackClick,
            widgetType = WidgetType.MAIN_RTO_TS5,
        )

        is DetailsChild.RTOTS5Forecast -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.RTO_FORECAST_TS5),
            onBack = component::onBackClick,
            widgetType = WidgetType.RTO_FORECAST_TS5,
        )

        is DetailsChild.ResourceRequirement -> (child.component as ResourceDetailsComponent).Content(
            onBackClick = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5),
            widgetType = WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5
        )

        is DetailsChild.RtoDailyDetail -> (child.component as DefaultRtoDailyDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.RTO_DAILY_TSX),
            onBack = component::onBackClick,
            widgetType = WidgetType.RTO_DAILY_TSX,
        )

        is DetailsChild.LossesDetail -> (child.component as DefaultLossesDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.LOSSES_TSX),
            onBack = component::onBackClick,
            widgetType = WidgetType.LOSSES_TSX,
        )

        is DetailsChild.ExpiredProductsDetail -> (child.component as DefaultExpiredProductsDetailComponent).Content(
            onBack = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.EXPIRED_PRODUCTS_TSX),
            widgetType = WidgetType.EXPIRED_PRODUCTS_TSX,
        )

        is DetailsChild.GoodsWithoutMovementDetail -> (child.component as DefaultGoodsWithoutMovementDetailComponent).Content(
            onBack = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.GOODS_WITHOUT_MOVEMENT_TSX),
            widgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
        )

        is DetailsChild.GoodsStockDetail -> (child.component as DefaultGoodsStockDetailComponent).Content(
            onBack = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.GOODS_STOCK_TSX),
            widgetType = WidgetType.GOODS_STOCK_TSX,
        )

        is DetailsChild.LocalInventoryDetail -> (child.component as DefaultLocalInventoryDetailComponent).Content(
            onBack = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.LOCAL_INVENTORY_TS5),
        )

        is DetailsChild.CafeLossesDetail -> (child.component as DefaultCafeLossesDetailComponent).Content(
            onBack = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.CAFE_LOSSES_TSX),
            widgetType = WidgetType.CAFE_LOSSES_TSX,
        )

        is DetailsChild.CafeFrontMarginDetail -> (child.component as DefaultCafeFrontMarginDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CAFE_FRONT_MARGIN_TSX),
            widgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
            onBackClick = component::onBackClick,
        )

        is DetailsChild.CafeRtoCompleteDetail -> child.component.Content(
            onBack = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.CAFE_RTO_COMPLETE_TSX),
            widgetType = WidgetType.CAFE_RTO_COMPLETE_TSX,
        )

        is DetailsChild.QuicklyDetail -> (child.component as DefaultQuicklyDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.QUICKLY_TSX),
            onBack = component::onBackClick,
            widgetType = WidgetType.QUICKLY_TSX,
        )

        is DetailsChild.LossesMonthDetailTS5 -> (child.component as DefaultLossesMonthDetailComponent).Content(
            onBackButtonClick = component::onBackClick,
            modifier = Modifier.widgetEntryPoint(WidgetType.LOSSES_MONTH_TS5),
            widgetType = WidgetType.LOSSES_MONTH_TS5,
        )

        is DetailsChild.NpcTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.NPS_TS5),
            onBackButtonClick = component::onBackClick,
            widgetType = WidgetType.NPS_TS5,
        )

        is DetailsChild.BakeryDetailTS5 -> (child.component as DefaultBakeryDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.BAKERY_TS5),
            onBackButtonClick = component::onBackClick,
            widgetType = WidgetType.BAKERY_TS5,
        )

        is DetailsChild.LossesDetailTSHD -> (child.component as DefaultLossesTSHDDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.LOSSES_TSHD),
            onBack = component::onBackClick,
            widgetType = WidgetType.LOSSES_TSHD,
        )

        is DetailsChild.WriteOffDetail -> (child.component as DefaultWriteOffDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.WRITE_OFF_TSX),
            onBack = component::onBackClick,
            widgetType = WidgetType.WRITE_OFF_TSX,
        )

        is DetailsChild.WriteOffDetailTSHD -> (child.component as DefaultWriteOffDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.WRITE_OFF_TSHD),
            onBack = component::onBackClick,
            widgetType = WidgetType.WRITE_OFF_TSHD,
        )

        is DetailsChild.RtoDailyDetailTSHD -> (child.component as DefaultRtoDailyDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.RTO_DAILY_TSHD),
            onBack = component::onBackClick,
            widgetType = WidgetType.RTO_DAILY_TSHD,
        )

        is DetailsChild.EbitdarForecastTS5Detail -> (child.component as DefaultEbitdarForecastDetailTS5Component).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.EBITDAR_FORECAST_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.EBITDAR_FORECAST_TS5,
        )

        is DetailsChild.EbitdarPreviousMonthTS5Detail -> (child.component as DefaultEbitdarPreviousMonthDetailTS5Component).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.EBITDAR_PREVIOUS_MONTH_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5,
        )

        is DetailsChild.PriceVerificationDetail -> (child.component as DefaultPriceVerificationDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.PRICE_VERIFICATION_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.PRICE_VERIFICATION_TSX,
        )

        is DetailsChild.PromoTS5Detail -> (child.component as DefaultPromoDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.PROMO_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.PROMO_TS5,
        )

        is DetailsChild.SrtoTSHDDetail -> (child.component as DefaultSrtoDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.AVG_RTO_TSHD),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.AVG_RTO_TSHD,
        )

        is DetailsChild.ServiceSpeedTSHDDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.SERVICE_SPEED_TSHD),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.SERVICE_SPEED_TSHD,
        )

        is DetailsChild.TwoPiTS5Detail -> (child.component as DefaultTwoPiDetailComponent).Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.TWO_PI_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.TWO_PI_TS5,
        )

        is DetailsChild.RtoDailyDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.RTO_DAILY_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.RTO_DAILY_TS5,
        )

        is DetailsChild.ApelsinCardDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.APELSIN_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.APELSIN_TS5,
        )

        is DetailsChild.OosDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.OOS_TS5),
            onBack = component::onBackClick,
            widgetType = WidgetType.OOS_TS5,
        )

        is DetailsChild.ApelsinCardDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.APELSIN_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.APELSIN_TSX,
        )

        is DetailsChild.VirtualStockDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.VIRTUAL_STOCK_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.VIRTUAL_STOCK_TSX,
        )

        is DetailsChild.CashierSpeedDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CASHIER_SPEED_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.CASHIER_SPEED_TS5,
        )

        is DetailsChild.ExpressDeliveryRtoDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.EXPRESS_DELIVERY_RTO_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5,
        )

        is DetailsChild.DefectRateDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.DEFECT_RATE_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.DEFECT_RATE_TS5,
        )

        is DetailsChild.ExpiresProductsDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.EXPIRED_PRODUCTS_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.EXPIRED_PRODUCTS_TSX,
        )

        is DetailsChild.ApelsinReferralDetailTS5 -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.APELSIN_REFERRAL_TS5),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.APELSIN_REFERRAL_TS5,
        )

        is DetailsChild.ApelsinReferralDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.APELSIN_REFERRAL_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.APELSIN_REFERRAL_TSX,
        )

        is DetailsChild.OnlineSalesTSHDDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.ONLINE_SALES_TSHD),
            widgetType = WidgetType.ONLINE_SALES_TSHD,
            onBackClick = component::onBackClick,
        )

        is DetailsChild.PerformanceDetailTSHD -> child.component.Content(
            widgetType = WidgetType.PERFORMANCE_TSHD,
            onBackClick = component::onBackClick,
        )

        is DetailsChild.BakeryDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.BAKERY_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.BAKERY_TSX,
        )

        is DetailsChild.EbitdarPreviousMonthDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.EBITDAR_PREVIOUS_MONTH_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
        )

        is DetailsChild.RtoDailyClusterDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_RTO_DAILY_TS5),
            onBackClick = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
            widgetType = WidgetType.CLUSTER_RTO_DAILY_TS5,
        )

        is DetailsChild.RtoDailyClusterDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_RTO_DAILY_TSX),
            onBackClick = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
        )

        is DetailsChild.ResourceRequirementTsxDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.RESOURCE_REQUIREMENT_TSX),
            onBack = component::onBackClick,
            widgetType = WidgetType.RESOURCE_REQUIREMENT_TSX,
        )

        is DetailsChild.RtoForecastClusterDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_RTO_FORECAST_TS5),
            onBackClick = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
        )

        is DetailsChild.NpsDetailTSHD -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.NPS_TSHD),
            widgetType = WidgetType.NPS_TSHD,
            onBackClick = component::onBackClick,
        )

        is DetailsChild.ApelsinTSXClusterDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_APELSIN_TSX),
            onBackClick = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
            widgetType = WidgetType.CLUSTER_APELSIN_TSX,
        )

        is DetailsChild.ApelsinTS5ClusterDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_APELSIN_TS5),
            onBackClicked = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
            widgetType = WidgetType.CLUSTER_APELSIN_TS5,
        )

        is DetailsChild.LossesTS5ClusterDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_LOSSES_TS5),
            onBackClicked = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
            widgetType = WidgetType.CLUSTER_LOSSES_TS5,
        )

        is DetailsChild.EbitdarPrevClusterDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CLUSTER_EBITDAR_TS5),
            onBackClicked = component::onBackClick,
            onNavigateToStoreDetail = child.onNavigateToStoreDetail,
            widgetType = WidgetType.CLUSTER_EBITDAR_TS5,
        )

        is DetailsChild.FishDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.FISH_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.FISH_TSX,
        )

        is DetailsChild.PoultryDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.POULTRY_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.POULTRY_TSX,
        )

        is DetailsChild.MeatDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.MEAT_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.MEAT_TSX,
        )

        is DetailsChild.CookingDetailTSX -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.COOKING_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.COOKING_TSX,
        )

        is DetailsChild.CafeProductionDetail -> child.component.Content(
            modifier = Modifier.widgetEntryPoint(WidgetType.CAFE_PRODUCTION_TSX),
            onBackClick = component::onBackClick,
            widgetType = WidgetType.CAFE_PRODUCTION_TSX,
        )

        // No child has been opened yet, so there is no detail screen to draw.
        null -> Unit
    }
}
