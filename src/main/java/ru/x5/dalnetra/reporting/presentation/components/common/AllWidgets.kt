/*
 * Builds the lists of report widgets that a screen can host: getStoreWidgets covers the
 * store-level TSX, TS5 and TSHD widgets, and getClusterWidgets covers the cluster-level ones. Each
 * WidgetEntry ties a WidgetType to a createComponent lambda, a renderContent lambda, a postRefresh
 * lambda and a sortOrder. createComponent builds the widget component from the ComponentContext
 * that childContextProvider returns for the type's key. renderContent and postRefresh later get
 * that same component typed as Any and downcast it, to draw its content or to post its refresh
 * intent. The composable *WidgetEntry functions at the end draw a single component the same way,
 * under a fixed WidgetEntry_<TYPE> test tag.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import unnamed.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.content.Content
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.content.Content
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.content.Content
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.content.Content
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component.DefaultLossesWidgetTS4Component
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component.LossesWidgetTS4Component
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.component.DefaultNpsTSHDComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.component.NpsTSHDComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component.DefaultOnlineSalesComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component.OnlineSalesComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.component.DefaultPerformanceWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.component.PerformanceWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component.DefaultServiceSpeedComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component.ServiceSpeedComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.DefaultSrtoComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.SrtoComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component.ApelsinCardTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component.DefaultApelsinCardTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component.BakeryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component.DefaultBakeryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.CashierSpeedWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.DefaultCashierSpeedWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component.DefaultDefectRateWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component.DefectRateWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component.DefaultEbitdarForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component.EbitdarForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.component.DefaultEbitdarPreviousMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.component.EbitdarPreviousMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.DefaultExpressDeliveryRtoWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component.DefaultFivePWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component.FivePWidgetIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.DefaultLossesInterInventoryTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.LossesInterInventoryTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.DefaultLossesMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.DefaultTS5MainIndicatorComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorType
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorUIIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component.DefaultNpsTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component.NpsTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.DefaultOosWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.OosIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.component.DefaultOpexFactTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.component.OpexFactTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.DefaultOpexTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.OpexTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.DefaultPromoTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.PromoTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.DefaultResourceRequirementComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component.DefaultRtoDailyWidgetTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component.RtoDailyWidgetTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.DefaultRtoForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.RtoForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.DefaultTwoPiTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.component.ApelsinClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.component.DefaultApelsinClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.component.AvgCheckClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.component.DefaultAvgCheckClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.component.DefaultEbitdarForecastClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.component.EbitdarForecastClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component.DefaultEbitdarPrevClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component.EbitdarPrevClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.component.DefaultLossesClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.component.LossesClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.component.DefaultNpsClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.component.NpsClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.component.DefaultRtoDailyClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.component.RtoDailyClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.component.DefaultRtoForecastClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.component.RtoForecastClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.DefaultTrafficClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.TrafficClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.DefaultLocalInventoryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryIntent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.DefaultApelsinCardTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.DefaultBakeryTSXWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.DefaultCoffeeCupsSoldWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.DefaultCafeFrontMarginWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.DefaultCafeLossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.DefaultRtoCompleteWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component.DefaultShareCafeWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component.ShareCafeWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.DefaultCafeTrafficWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.component.ApelsinTSXClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.component.DefaultApelsinTSXClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.AvgCheckTSXClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.DefaultAvgCheckTSXClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.DefaultEbitdarPrevTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component.DefaultExpiresProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component.ExpiresProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.DefaultGoodsStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.DefaultGoodsWithoutMovementWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component.DefaultLossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component.LossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.DefaultMeatTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.component.DefaultNpsComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.component.NpsComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component.DefaultPriceVerificationComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component.PriceVerificationComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component.CafeProductionWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component.DefaultCafeProductionWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component.CookingWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component.DefaultCookingWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component.DefaultFishWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component.FishWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component.DefaultPoultryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component.PoultryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component.DefaultQuicklyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component.QuicklyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.DefaultResourceRequirementTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.DefaultRtoDailyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.RtoDailyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component.DefaultRtoForecastComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component.RtoForecastComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.component.DefaultVirtualStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.component.VirtualStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffUiIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.content.Content as LocalInventoryContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.content.Content as BakeryTSXContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.content.Content as CoffeeCupsSoldContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.content.Content as CafeFrontMarginContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.content.Content as CafeLossesContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.content.Content as RtoCompleteContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.content.Content as ShareCafeContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.content.Content as CafeTrafficContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.content.Content as ExpiresProductsContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.content.Content as GoodsStockContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.content.Content as GoodsWithoutMovementContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.content.Content as VirtualStockContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.content.Content as TrafficTs5Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content.Content as NpsTs5Content
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.TargetProgressOverview
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.content.Content as RtoForecastTs5Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.content.Content as EbitdarPrevTsxContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.content.Content as MeatTsxContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.content.Content as CafeProductionContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.content.Content as CookingContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.content.Content as PoultryContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.content.Content as ResourceRequirementTsxContent
import unnamed.Content as FishContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.content.Content as ApelsinCardContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.content.Content as BakeryContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.content.Content as CashierSpeedContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.content.Content as EbitdarForecastContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.content.Content as EbitdarPreviousMonthContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.content.Content as LossesInterInventoryContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.content.Content as LossesMonthContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.content.Content as OpexFactContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.content.Content as OpexForecastContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.content.Content as PromoContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.content.Content as RtoDailyContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.content.Content as TwoPiContent

/**
 * Функция формирования списка всех зарегистрированных виджетов для магазинного окружения
 *
 * @param childContextProvider ComponentContext для дочерних компонентов
 */
fun getStoreWidgets(
    childContextProvider: (String) -> ComponentContext,
): List<WidgetEntry> {
    // Each call builds a new list, but it creates no components. Every createComponent lambda only
    // captures childContextProvider and calls it when the entry is asked for its component, so no
    // ComponentContext is requested until then. Store entries for the TSX, TS5 and TSHD formats
    // sit in this one list and are told apart only by their WidgetType. Their sortOrder values
    // come from three separate enums: TSXWidgetOrder, TS5WidgetOrder and TSHDWidgetOrder. Each
    // entry's three lambdas must agree on the component class, because render and refresh recover
    // the type only by casting.
    return listOf(
        WidgetEntry(
            type = WidgetType.RTO_FORECAST_TSX,
            createComponent = { DefaultRtoForecastComponent(childContextProvider(WidgetType.RTO_FORECAST_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoForecastComponent
                TimingLogger("RTO_FORECAST_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The cast to RtoForecastComponent comes first because Kotlin picks among the
                    // many imported Content extensions by the receiver's static type; without it
                    // no Content overload would apply to Any. The cast throws ClassCastException
                    // if renderContent receives a component that this entry's createComponent did
                    // not build. The test tag is appended to the caller's modifier, so UI tests
                    // find this widget as WidgetEntry_RTO_FORECAST_TSX. The whole call runs inside
                    // TimingLogger, which gets this entry's label and the
                    // LoggingConfig.isTimingsEnabled flag.
                    component.Content(modifier = modifier.testTag("WidgetEntry_RTO_FORECAST_TSX"), navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as RtoForecastComponent).postIntent(RtoForecastComponent.Intent.Refresh)
            },
            sortOrder = TSXWidgetOrder.RTO_FORECAST.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RTO_DAILY_TSX,
            createComponent = {
                DefaultRtoDailyWidgetComponent(childContextProvider(WidgetType.RTO_DAILY_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoDailyWidgetComponent
                TimingLogger("RTO_DAILY_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // RTO_DAILY_TSHD below uses this same class pairing: both entries build
                    // DefaultRtoDailyWidgetComponent and render through RtoDailyWidgetComponent.
                    // Each asks childContextProvider for its own type key, so the two instances
                    // get contexts under different keys. Refresh posts Intent.Refresh rather than
                    // RefreshClicked. Intent names differ from component to component, so take the
                    // name from the component itself when copying an entry.
                    component.Content(modifier = modifier.testTag("WidgetEntry_RTO_DAILY_TSX"), navigateToDetails = navigateToDetails)
                }

            },
            postRefresh = {
                (it as RtoDailyWidgetComponent).postIntent(RtoDailyWidgetComponent.Intent.Refresh)
            },
            sortOrder = TSXWidgetOrder.RTO_DAILY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.NPS_TSX,
            createComponent = { DefaultNpsComponent(childContextProvider(WidgetType.NPS_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as NpsComponent
                TimingLogger("NPS_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The sortOrder reads TSXWidgetOrder.NPC, not a constant spelled NPS, so a
                    // search for NPS in the order enum will not turn up this entry's position. The
                    // refresh lambda is written on one line but follows the same pattern as the
                    // others: cast to NpsComponent, then post NpsComponent.Intent.Refresh.
                    component.Content(modifier = modifier.testTag("WidgetEntry_NPS_TSX"), navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as NpsComponent).postIntent(NpsComponent.Intent.Refresh) },
            sortOrder = TSXWidgetOrder.NPC.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.PRICE_VERIFICATION_TSX,
            createComponent = {
                DefaultPriceVerificationComponent(childContextProvider(WidgetType.PRICE_VERIFICATION_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as PriceVerificationComponent
                TimingLogger("PRICE_VERIFICATION_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Unlike the RTO and NPS entries above, this component's refresh intent is
                    // Intent.RefreshClicked. The render cast and the refresh cast both target the
                    // PriceVerificationComponent interface, so any implementation that
                    // createComponent returns satisfies both lambdas.
                    component.Content(modifier = modifier.testTag("WidgetEntry_PRICE_VERIFICATION_TSX"), navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as PriceVerificationComponent).postIntent(PriceVerificationComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.PRICE_VERIFICATION.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOSSES_TSX,
            createComponent = {
                DefaultLossesWidgetComponent(childContextProvider(WidgetType.LOSSES_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as LossesWidgetComponent
                TimingLogger("LOSSES_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This entry uses the losses component from the tsx package. LOSSES_TSHD
                    // further down builds the separate LossesWidgetTS4Component, so the two
                    // classes are not interchangeable despite their similar names. The
                    // WRITE_OFF_TSX, EXPIRED_PRODUCTS_TSX, APELSIN_TSX and QUICKLY_TSX entries
                    // that follow call Content directly, without a TimingLogger wrapper.
                    component.Content(modifier = modifier.testTag("WidgetEntry_LOSSES_TSX"), navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as LossesWidgetComponent).postIntent(LossesWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.LOSSES.sortOrder
        ),

        WidgetEntry(
            type = WidgetType.WRITE_OFF_TSX,
            createComponent = { WidgetWriteOffComponent(childContextProvider(WidgetType.WRITE_OFF_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as WidgetWriteOffComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_WRITE_OFF_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as WidgetWriteOffComponent).postIntent(WidgetWriteOffUiIntent.Refresh)
            },
            sortOrder = TSXWidgetOrder.WRITE_OFF.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EXPIRED_PRODUCTS_TSX,
            createComponent = {
                ExpiredProductsWidgetComponent(childContextProvider(WidgetType.EXPIRED_PRODUCTS_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ExpiredProductsWidgetComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_EXPIRED_PRODUCTS_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as ExpiredProductsWidgetComponent).postIntent(ExpiredProductsIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.EXPIRED_PRODUCTS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.APELSIN_TSX,
            createComponent = { DefaultApelsinCardTSXComponent(childContextProvider(WidgetType.APELSIN_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as DefaultApelsinCardTSXComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_APELSIN_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as ApelsinCardTSXComponent).postIntent(ApelsinCardTSXComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.APELSIN_CARD.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.QUICKLY_TSX,
            createComponent = { DefaultQuicklyWidgetComponent(childContextProvider(WidgetType.QUICKLY_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as QuicklyWidgetComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_QUICKLY_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as QuicklyWidgetComponent).postIntent(QuicklyWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.QUICKLY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
            createComponent = {
                DefaultGoodsWithoutMovementWidgetComponent(childContextProvider(WidgetType.GOODS_WITHOUT_MOVEMENT_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as GoodsWithoutMovementWidgetComponent
                TimingLogger("GOODS_WITHOUT_MOVEMENT_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // GoodsWithoutMovementContent is the import alias for the goodsWithoutMovement
                    // content composable. Aliases are needed because every widget's content
                    // function is named Content, and two identically named imports with
                    // overlapping receivers would be ambiguous. This entry adds no test tag. The
                    // private GoodsWithoutMovementWidgetEntry near the end of the file is the
                    // variant that tags it WidgetEntry_GOODS_WITHOUT_MOVEMENT_TSX. Refresh posts
                    // the top-level GoodsWithoutMovementIntent.RefreshClicked rather than an
                    // intent nested in the component.
                    component.GoodsWithoutMovementContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as GoodsWithoutMovementWidgetComponent).postIntent(
                    GoodsWithoutMovementIntent.RefreshClicked
                )
            },
            sortOrder = TSXWidgetOrder.GOODS_WITHOUT_MOVEMENT.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.GOODS_STOCK_TSX,
            createComponent = {
                DefaultGoodsStockWidgetComponent(childContextProvider(WidgetType.GOODS_STOCK_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as GoodsStockWidgetComponent
                TimingLogger("GOODS_STOCK_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // GoodsStockContent is the alias for the goodsStock content composable. The
                    // caller's modifier is passed on unchanged, so in this list the widget carries
                    // no WidgetEntry tag of its own. GoodsStockWidgetEntry below tags it
                    // WidgetEntry_GOODS_STOCK_TSX. Refresh uses the standalone GoodsStockIntent
                    // type.
                    component.GoodsStockContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as GoodsStockWidgetComponent).postIntent(GoodsStockIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.GOODS_STOCK.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.VIRTUAL_STOCK_TSX,
            createComponent = {
                DefaultVirtualStockWidgetComponent(childContextProvider(WidgetType.VIRTUAL_STOCK_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as VirtualStockWidgetComponent
                TimingLogger("VIRTUAL_STOCK_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The refresh intent here is nested in the component interface as
                    // VirtualStockWidgetComponent.Intent.RefreshClicked. The goods-stock and
                    // goods-without-movement entries use separate top-level intent types instead.
                    // Check which form a component exposes before copying an entry, or the
                    // postRefresh lambda will not compile.
                    component.VirtualStockContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as VirtualStockWidgetComponent).postIntent(VirtualStockWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.VIRTUAL_STOCK.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOCAL_INVENTORY_TSX,
            createComponent = {
                DefaultLocalInventoryWidgetComponent(childContextProvider(WidgetType.LOCAL_INVENTORY_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as LocalInventoryWidgetComponent
                TimingLogger("LOCAL_INVENTORY_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // DefaultLocalInventoryWidgetComponent comes from the tsAll package and is
                    // built by three entries: this one, LOCAL_INVENTORY_TS5 and
                    // LOCAL_INVENTORY_TSHD. Each passes its own WidgetType key to
                    // childContextProvider, so the three instances get contexts under distinct
                    // keys. All three share the class, the LocalInventoryContent alias and the
                    // LocalInventoryIntent.RefreshClicked refresh.
                    component.LocalInventoryContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as LocalInventoryWidgetComponent).postIntent(LocalInventoryIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.LOCAL_INVENTORY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.SHARE_CAFE_TSX,
            createComponent = {
                DefaultShareCafeWidgetComponent(childContextProvider(WidgetType.SHARE_CAFE_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ShareCafeWidgetComponent
                TimingLogger("SHARE_CAFE_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // ShareCafeContent is the alias for the shareCafe content composable. Refresh
                    // posts the intent nested in ShareCafeWidgetComponent. Like the other aliased
                    // TSX entries here, it forwards the caller's modifier without adding a test
                    // tag.
                    component.ShareCafeContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as ShareCafeWidgetComponent).postIntent(ShareCafeWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.SHARE_CAFE.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EXPIRES_PRODUCTS_TSX,
            createComponent = {
                DefaultExpiresProductsWidgetComponent(childContextProvider(WidgetType.EXPIRES_PRODUCTS_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as DefaultExpiresProductsWidgetComponent
                component.ExpiresProductsContent(modifier = modifier, navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as ExpiresProductsWidgetComponent).postIntent(ExpiresProductsWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.EXPIRES_PRODUCTS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_TRAFFIC_TSX,
            createComponent = {
                DefaultCafeTrafficWidgetComponent(childContextProvider(WidgetType.CAFE_TRAFFIC_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CafeTrafficWidgetComponent
                component.CafeTrafficContent(modifier = modifier, navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as CafeTrafficWidgetComponent).postIntent(CafeTrafficIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.CAFE_TRAFFIC.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_LOSSES_TSX,
            createComponent = {
                DefaultCafeLossesWidgetComponent(childContextProvider(WidgetType.CAFE_LOSSES_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CafeLossesWidgetComponent
                component.CafeLossesContent(modifier = modifier, navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as CafeLossesWidgetComponent).postIntent(CafeLossesIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.CAFE_LOSSES.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_RTO_COMPLETE_TSX,
            createComponent = {
                DefaultRtoCompleteWidgetComponent(childContextProvider(WidgetType.CAFE_RTO_COMPLETE_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoCompleteWidgetComponent
                TimingLogger("CAFE_RTO_COMPLETE_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Among the cafe entries, CAFE_TRAFFIC_TSX and CAFE_LOSSES_TSX just above are
                    // not timed, while this one and those after it are wrapped in TimingLogger.
                    // The EXPIRES_PRODUCTS_TSX entry above casts to the concrete
                    // DefaultExpiresProductsWidgetComponent for rendering but to the
                    // ExpiresProductsWidgetComponent interface for refresh. Any other
                    // implementation returned there would refresh but would fail the render cast.
                    component.RtoCompleteContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as RtoCompleteWidgetComponent).postIntent(RtoCompleteIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.CAFE_RTO_COMPLETE.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.COFFEE_CUPS_SOLD_TSX,
            createComponent = { DefaultCoffeeCupsSoldWidgetComponent(childContextProvider(WidgetType.COFFEE_CUPS_SOLD_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CoffeeCupsSoldWidgetComponent
                TimingLogger("COFFEE_CUPS_SOLD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The TimingLogger label here is "COFFEE_CUPS_SOLD widget:", without the _TSX
                    // suffix, so log lines for this widget do not carry the full type name. This
                    // entry forwards navigateToDetails. CoffeeCupsSoldWidgetEntry near the end
                    // passes an empty lambda instead, so the two render paths differ in
                    // navigation.
                    component.CoffeeCupsSoldContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as CoffeeCupsSoldWidgetComponent).postIntent(CoffeeCupsSoldWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.COFFEE_CUPS_SOLD_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_FRONT_MARGIN_TSX,
            createComponent = { DefaultCafeFrontMarginWidgetComponent(childContextProvider(WidgetType.CAFE_FRONT_MARGIN_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CafeFrontMarginWidgetComponent
                TimingLogger("CAFE_FRONT_MARGIN widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The CafeFrontMarginContent alias resolves to the cafe frontMargin content
                    // composable. The intent for both render and refresh is nested in
                    // CafeFrontMarginWidgetComponent, and both casts target the interface.
                    component.CafeFrontMarginContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as CafeFrontMarginWidgetComponent).postIntent(CafeFrontMarginWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.CAFE_FRONT_MARGIN.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.BAKERY_TSX,
            createComponent = { DefaultBakeryTSXWidgetComponent(childContextProvider(WidgetType.BAKERY_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as BakeryTSXWidgetComponent
                TimingLogger("BakeryTSXWidgetComponent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // BakeryTSXContent is an extension on BakeryTSXWidgetComponent. The TS5 bakery
                    // entry further down uses a different component class and calls its content as
                    // a plain function that takes the component as a parameter. The TimingLogger
                    // label here is the class name rather than the WidgetType name.
                    component.BakeryTSXContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as BakeryTSXWidgetComponent).postIntent(BakeryTSXWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.BAKERY_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.MEAT_TSX,
            createComponent = { DefaultMeatTsxWidgetComponent(childContextProvider(WidgetType.MEAT_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as MeatTsxWidgetComponent
                TimingLogger("MeatTsxWidget widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The MeatTsxContent alias keeps this call apart from the other Content
                    // functions. The TimingLogger label "MeatTsxWidget widget:" does not match the
                    // MEAT_TSX type name, so search for the label itself when tracing timings.
                    component.MeatTsxContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as MeatTsxWidgetComponent).postIntent(MeatTsxWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.MEAT_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
            createComponent = { DefaultEbitdarPrevTSXComponent(childContextProvider(WidgetType.EBITDAR_PREVIOUS_MONTH_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as EbitdarPrevTSXComponent
                TimingLogger("EBITDAR_PREVIOUS_MONTH_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // EBITDAR_PREVIOUS_MONTH_TSX and EBITDAR_PREVIOUS_MONTH_TS5 are separate
                    // classes from separate packages. This one renders through the
                    // EbitdarPrevTsxContent alias and refreshes with Intent.Refresh. The TS5 one
                    // renders through component.Content and also posts its own Intent.Refresh.
                    component.EbitdarPrevTsxContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as EbitdarPrevTSXComponent).postIntent(EbitdarPrevTSXComponent.Intent.Refresh) },
            sortOrder = TSXWidgetOrder.EBITDAR_PREVIOUS_MONTH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RESOURCE_REQUIREMENT_TSX,
            createComponent = {
                DefaultResourceRequirementTsxWidgetComponent(childContextProvider(WidgetType.RESOURCE_REQUIREMENT_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ResourceRequirementTsxWidgetComponent
                TimingLogger("ResourceRequirementTsxWidgetComponent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // ResourceRequirementTsxWidgetComponent is the TSX resource widget. The TS5
                    // counterpart, RESOURCE_REQUIREMENT_AND_MAN_TS5, uses
                    // ResourceRequirementComponent, renders TargetProgressOverview instead of a
                    // content function, and refreshes through a different intent name.
                    component.ResourceRequirementTsxContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as ResourceRequirementTsxWidgetComponent).postIntent(ResourceRequirementTsxWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.RESOURCE_REQUIREMENT_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.FISH_TSX,
            createComponent = { DefaultFishWidgetComponent(childContextProvider(WidgetType.FISH_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as FishWidgetComponent
                TimingLogger("FishTSXWidgetContent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The other production widgets go through aliases, but this one calls
                    // component.Content. Kotlin resolves that call among the imported Content
                    // extensions by the FishWidgetComponent receiver type. The FishWidgetEntry
                    // helper near the end reaches its content through the FishContent alias
                    // instead.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as FishWidgetComponent).postIntent(FishWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.FISH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.POULTRY_TSX,
            createComponent = { DefaultPoultryWidgetComponent(childContextProvider(WidgetType.POULTRY_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as PoultryWidgetComponent
                TimingLogger("PoultryTSXWidgetContent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // PoultryContent is the alias for the production.poultry content composable.
                    // The sortOrder constant is POULTRY_TSX, while the fish entry above uses plain
                    // FISH, so the constant names in TSXWidgetOrder do not follow a single
                    // pattern.
                    component.PoultryContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as PoultryWidgetComponent).postIntent(PoultryWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.POULTRY_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.COOKING_TSX,
            createComponent = { DefaultCookingWidgetComponent(childContextProvider(WidgetType.COOKING_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CookingWidgetComponent
                TimingLogger("CookingTSXWidgetContent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // CookingContent is the alias for the production.cooking content composable.
                    // The refresh intent is nested in CookingWidgetComponent, like the other
                    // production widgets.
                    component.CookingContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as CookingWidgetComponent).postIntent(CookingWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.COOKING_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_PRODUCTION_TSX,
            createComponent = {
                DefaultCafeProductionWidgetComponent(childContextProvider(WidgetType.CAFE_PRODUCTION_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CafeProductionWidgetComponent
                TimingLogger("CAFE_PRODUCTION_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The extra parentheses around the intent in postRefresh are plain grouping
                    // and change nothing. The same holds for several TS5 entries below. This is
                    // the last TSX entry. From the next entry on, sortOrder comes from
                    // TS5WidgetOrder, and later from TSHDWidgetOrder.
                    component.CafeProductionContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as CafeProductionWidgetComponent).postIntent((CafeProductionWidgetComponent.Intent.RefreshClicked)) },
            sortOrder = TSXWidgetOrder.CAFE_PRODUCTION.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RTO_FORECAST_TS5,
            createComponent = { DefaultRtoForecastTS5Component(childContextProvider(WidgetType.RTO_FORECAST_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoForecastTS5Component
                TimingLogger("RTO_FORECAST_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This is the first TS5 entry. It renders with component.Content on
                    // RtoForecastTS5Component. The RtoForecastTs5Content alias is used only by
                    // RtoForecastTs5WidgetEntry at the end of the file. Neither this entry nor
                    // most TS5 entries add a test tag; the later TS5 entries from
                    // EXPRESS_DELIVERY_RTO onward add one inline.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as RtoForecastTS5Component).postIntent((RtoForecastTS5Component.Intent.RefreshClicked)) },
            sortOrder = TS5WidgetOrder.RTO_FORECAST.sortOrder
        ),

        WidgetEntry(
            type = WidgetType.MAIN_RTO_TS5,
            createComponent = {
                DefaultTS5MainIndicatorComponent(
                    childContextProvider(WidgetType.MAIN_RTO_TS5.key),
                    TS5MainIndicatorType.RTO
                )
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as TS5MainIndicatorComponent
                TimingLogger("mainIndicator widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // DefaultTS5MainIndicatorComponent takes a TS5MainIndicatorType as its second
                    // argument. MAIN_RTO_TS5, TRAFFIC_TS5 and AVG_CHECK_TS5 all build this class
                    // and differ only in key, indicator type (RTO, Traffic, AbgCheck) and
                    // sortOrder. All three use the TimingLogger label "mainIndicator widget:", so
                    // that label alone does not show which of them ran.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as TS5MainIndicatorComponent).postIntent((TS5MainIndicatorUIIntent.Refresh)) },
            sortOrder = TS5WidgetOrder.MAIN_INDICATORS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.TRAFFIC_TS5,
            createComponent = {
                DefaultTS5MainIndicatorComponent(
                    childContextProvider(WidgetType.TRAFFIC_TS5.key),
                    TS5MainIndicatorType.Traffic
                )
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as TS5MainIndicatorComponent
                TimingLogger("mainIndicator widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Refresh posts the top-level TS5MainIndicatorUIIntent.Refresh, so each of the
                    // three indicator entries receives the same intent value. Any difference in
                    // what gets reloaded can come only from the indicator type the component was
                    // built with.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as TS5MainIndicatorComponent).postIntent((TS5MainIndicatorUIIntent.Refresh)) },
            sortOrder = TS5WidgetOrder.TRAFFIC.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.AVG_CHECK_TS5,
            createComponent = {
                DefaultTS5MainIndicatorComponent(
                    childContextProvider(WidgetType.AVG_CHECK_TS5.key),
                    TS5MainIndicatorType.AbgCheck
                )
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as TS5MainIndicatorComponent
                TimingLogger("mainIndicator widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // TS5MainIndicatorType.AbgCheck is used as the enum constant is spelled.
                    // Renaming it means updating this createComponent call. The sortOrder comes
                    // from TS5WidgetOrder.AVG_CHECK, which is spelled differently from the
                    // indicator type.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as TS5MainIndicatorComponent).postIntent((TS5MainIndicatorUIIntent.Refresh)) },
            sortOrder = TS5WidgetOrder.AVG_CHECK.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.NPS_TS5,
            createComponent = { DefaultNpsTS5Component(childContextProvider(WidgetType.NPS_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as NpsTS5Component
                TimingLogger("NPS_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // NpsTS5Component is separate from the TSX NpsComponent and the TSHD
                    // NpsTSHDComponent. Each NPS entry casts to its own class, so the three cannot
                    // be swapped between entries.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as NpsTS5Component).postIntent(NpsTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.NPS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5,
            createComponent = {
                DefaultResourceRequirementComponent(childContextProvider(WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ResourceRequirementComponent
                TimingLogger("ResourceRequirement_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This entry renders TargetProgressOverview, which is imported directly rather
                    // than through a Content alias. Its named arguments are given in
                    // navigateToDetails, modifier order, which is harmless because they are named.
                    // Refresh posts Intent.RetryClicked, the only refresh in this file sent
                    // through an intent named Retry.
                    component.TargetProgressOverview(navigateToDetails = navigateToDetails, modifier = modifier)
                }
            },
            postRefresh = { (it as ResourceRequirementComponent).postIntent(ResourceRequirementComponent.Intent.RetryClicked) },
            sortOrder = TS5WidgetOrder.RESOURCE_REQUIREMENT.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EBITDAR_FORECAST_TS5,
            createComponent = {
                DefaultEbitdarForecastTS5Component(childContextProvider(WidgetType.EBITDAR_FORECAST_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as EbitdarForecastTS5Component
                TimingLogger("ebitdarForecastTS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The EbitdarForecastTS5Component render path is timed under the label
                    // "ebitdarForecastTS5 widget:". The refresh intent is nested in the component
                    // interface.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as EbitdarForecastTS5Component).postIntent((EbitdarForecastTS5Component.Intent.RefreshClicked)) },
            sortOrder = TS5WidgetOrder.EBITDAR_FORECAST.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.OPEX_FORECAST_TS5,
            createComponent = { DefaultOpexTS5Component(childContextProvider(WidgetType.OPEX_FORECAST_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as OpexTS5Component
                TimingLogger("opex widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The TimingLogger label "opex widget:" names neither the type nor the class.
                    // Keep it in mind when separating this from OPEX_FACT_TS5, whose label is
                    // "opex fact widget:".
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as OpexTS5Component).postIntent(OpexTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.OPEX_FORECAST.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5,
            createComponent = {
                DefaultEbitdarPreviousMonthTS5Component(childContextProvider(WidgetType.EBITDAR_PREVIOUS_MONTH_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as EbitdarPreviousMonthTS5Component
                TimingLogger("EbitdarPreviousMonth_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The previous-month EBITDA widget for TS5 refreshes with Intent.Refresh. Most
                    // TS5 entries use RefreshClicked, so this name cannot be assumed when adding
                    // similar entries.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = {
                (it as EbitdarPreviousMonthTS5Component).postIntent(EbitdarPreviousMonthTS5Component.Intent.Refresh)
            },
            sortOrder = TS5WidgetOrder.EBITDAR_PREVIOUS_MONTH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.OPEX_FACT_TS5,
            createComponent = { DefaultOpexFactTS5Component(childContextProvider(WidgetType.OPEX_FACT_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as OpexFactTS5Component
                TimingLogger("opex fact widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // OpexFactTS5Component comes from a package without the widget segment,
                    // ts5.opexFact.component. The render call still resolves through the imported
                    // Content extension for that receiver type.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as OpexFactTS5Component).postIntent(OpexFactTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.OPEX_FACT.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOSSES_MONTH_TS5,
            createComponent = { DefaultLossesMonthTS5Component(childContextProvider(WidgetType.LOSSES_MONTH_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as LossesMonthTS5Component
                TimingLogger("LossesMonth_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // LossesMonthTS5Component is a separate class from
                    // LossesInterInventoryTS5Component in the next entry. Both are TS5 losses
                    // views, but each casts and refreshes through its own interface.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as LossesMonthTS5Component).postIntent(LossesMonthTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.LOSSES_MONTH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOSSES_INTER_INVENTORY_TS5,
            createComponent = {
                DefaultLossesInterInventoryTS5Component(childContextProvider(WidgetType.LOSSES_INTER_INVENTORY_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as LossesInterInventoryTS5Component
                TimingLogger("LossesInterInventory_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The LossesInterInventoryTS5Component component and content come from
                    // ts5.lossesInterInventory, which has no widget segment in its package path.
                    // The refresh intent is nested in the component interface.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as LossesInterInventoryTS5Component).postIntent(LossesInterInventoryTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.LOSSES_INTER_INVENTORY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.PROMO_TS5,
            createComponent = { DefaultPromoTS5Component(childContextProvider(WidgetType.PROMO_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as PromoTS5Component
                TimingLogger("Promo_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The PromoTS5Component render path is timed under "Promo_TS5 Widget:".
                    // Refresh posts PromoTS5Component.Intent.RefreshClicked.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as PromoTS5Component).postIntent(PromoTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.PROMO.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.APELSIN_TS5,
            createComponent = { DefaultApelsinCardTS5Component(childContextProvider(WidgetType.APELSIN_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as DefaultApelsinCardTS5Component
                TimingLogger("Apelsin card TS5", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // As with APELSIN_TSX, the render cast targets the concrete
                    // DefaultApelsinCardTS5Component, while refresh casts to the
                    // ApelsinCardTS5Component interface. Only the Default class works on both
                    // paths. The TimingLogger label "Apelsin card TS5" has no trailing colon,
                    // unlike the others.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as ApelsinCardTS5Component).postIntent(ApelsinCardTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.APELSIN_CARD.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.BAKERY_TS5,
            createComponent = { DefaultBakeryWidgetComponent(childContextProvider(WidgetType.BAKERY_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as BakeryWidgetComponent
                TimingLogger("BakeryTS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // BakeryContent here is a plain composable that takes the component as a named
                    // parameter, not an extension with the component as its receiver. That is why
                    // the call does not start with component. BakeryWidgetComponent is the TS5
                    // bakery class, not the TSX BakeryTSXWidgetComponent.
                    BakeryContent(component = component, modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as BakeryWidgetComponent).postIntent(BakeryWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.BAKERY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.TWO_PI_TS5,
            createComponent = { DefaultTwoPiTS5Component(childContextProvider(WidgetType.TWO_PI_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as TwoPiTS5Component
                TimingLogger("TwoPiTS5Component widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // TwoPiTS5Component renders through component.Content. The TwoPiContent alias
                    // is used only by twoPiWidgetEntry below.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as TwoPiTS5Component).postIntent(TwoPiTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.TWO_PI.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RTO_DAILY_TS5,
            createComponent = { DefaultRtoDailyWidgetTS5Component(childContextProvider(WidgetType.RTO_DAILY_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoDailyWidgetTS5Component
                TimingLogger("RtoDailyWidgetTS5 Component  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // RtoDailyWidgetTS5Component is a TS5-specific class, separate from the TSX
                    // RtoDailyWidgetComponent that RTO_DAILY_TSX and RTO_DAILY_TSHD share. It
                    // refreshes with Intent.RefreshClicked rather than Intent.Refresh.
                    component.Content(modifier = modifier, navigateToDetails = navigateToDetails)
                }
        },
            postRefresh = { (it as RtoDailyWidgetTS5Component).postIntent(RtoDailyWidgetTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.RTO_DAILY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CASHIER_SPEED_TS5,
            createComponent = { DefaultCashierSpeedWidgetComponent(childContextProvider(WidgetType.CASHIER_SPEED_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as CashierSpeedWidgetComponent
                TimingLogger("CashierSpeedTS5 Component  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // CashierSpeedContent is the alias for the ts5.cashierSpeed content
                    // composable. The caller's modifier is forwarded without a test tag.
                    component.CashierSpeedContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as CashierSpeedWidgetComponent).postIntent(CashierSpeedWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.CASHIER_SPEED.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOCAL_INVENTORY_TS5,
            createComponent = { DefaultLocalInventoryWidgetComponent(childContextProvider(WidgetType.LOCAL_INVENTORY_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as LocalInventoryWidgetComponent
                TimingLogger("LOCAL_INVENTORY_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This is the TS5 use of the tsAll local inventory class. It differs from the
                    // TSX and TSHD entries only in its key, its TimingLogger label and its
                    // TS5WidgetOrder position.
                    component.LocalInventoryContent(modifier = modifier, navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as LocalInventoryWidgetComponent).postIntent(LocalInventoryIntent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.LOCAL_INVENTORY.sortOrder
            ),

        WidgetEntry(
            type = WidgetType.EXPRESS_DELIVERY_RTO_TS5,
            createComponent = { DefaultExpressDeliveryRtoWidgetComponent(childContextProvider(WidgetType.EXPRESS_DELIVERY_RTO_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ExpressDeliveryRtoWidgetComponent
                TimingLogger("ExpressDeliveryRtoWidgetComponent  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The test tag here is WidgetEntry_DELIVERY_ONLINE_TS5, which does not follow
                    // the type name EXPRESS_DELIVERY_RTO_TS5. UI tests must look the widget up by
                    // this exact string.
                    component.Content(modifier = modifier.testTag("WidgetEntry_DELIVERY_ONLINE_TS5"), navigateToDetails = navigateToDetails)
                }
            },
            postRefresh = { (it as ExpressDeliveryRtoWidgetComponent).postIntent(ExpressDeliveryRtoWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.EXPRESS_DELIVERY_RTO.sortOrder
        ),

    WidgetEntry(
        type = WidgetType.DEFECT_RATE_TS5,
        createComponent = { DefaultDefectRateWidgetComponent(childContextProvider(WidgetType.DEFECT_RATE_TS5.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as DefectRateWidgetComponent
            TimingLogger("DefectRateWidgetComponent  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // From this entry on, the indentation of the list shifts left, but the entries are
                // still elements of the same listOf call. The DEFECT_RATE_TS5 entry tags its
                // content WidgetEntry_DEFECT_RATE_TS5 and refreshes through the intent nested in
                // the component.
                component.Content(modifier = modifier.testTag("WidgetEntry_DEFECT_RATE_TS5"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = { (it as DefectRateWidgetComponent).postIntent(DefectRateWidgetComponent.Intent.RefreshClicked) },
        sortOrder = TS5WidgetOrder.DEFECT_RATE.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.OOS_TS5,
        createComponent = { DefaultOosWidgetComponent(childContextProvider(WidgetType.OOS_TS5.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as DefaultOosWidgetComponent
            TimingLogger("OosWidget widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // Both the render cast and the refresh cast target the concrete
                // DefaultOosWidgetComponent, so only that class can back this entry. Refresh posts
                // the top-level OosIntent.RefreshClicked.
                component.Content(modifier = modifier.testTag("WidgetEntry_OOS_TS5"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = { (it as DefaultOosWidgetComponent).postIntent(OosIntent.RefreshClicked) },
        sortOrder = TS5WidgetOrder.OOS.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.FIVE_P_TS5,
        createComponent = { DefaultFivePWidgetComponent(childContextProvider(WidgetType.FIVE_P_TS5.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as DefaultFivePWidgetComponent
            TimingLogger("FiveP widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // As with OOS, both casts require the concrete DefaultFivePWidgetComponent, and
                // refresh posts the top-level FivePWidgetIntent.RefreshClicked. This is the last
                // TS5 entry.
                component.Content(modifier = modifier.testTag("WidgetEntry_FIVE_P_TS5"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = { (it as DefaultFivePWidgetComponent).postIntent(FivePWidgetIntent.RefreshClicked) },
        sortOrder = TS5WidgetOrder.FIVE_P.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.RTO_DAILY_TSHD,
        createComponent = { DefaultRtoDailyWidgetComponent(childContextProvider(WidgetType.RTO_DAILY_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as RtoDailyWidgetComponent
            TimingLogger("RTO_DAILY_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // This is the first TSHD entry. It reuses the TSX RtoDaily classes, but under its
                // own key and with sortOrder from TSHDWidgetOrder. Its test tag,
                // WidgetEntry_RTO_DAILY_TSHD, separates it from the TSX instance in UI tests.
                component.Content(modifier = modifier.testTag("WidgetEntry_RTO_DAILY_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as RtoDailyWidgetComponent).postIntent(RtoDailyWidgetComponent.Intent.Refresh)
        },
        sortOrder = TSHDWidgetOrder.RTO_DAILY.sortOrder
    ),
    WidgetEntry(
        type = WidgetType.LOSSES_TSHD,
        createComponent = { DefaultLossesWidgetTS4Component(childContextProvider(WidgetType.LOSSES_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as LossesWidgetTS4Component
            TimingLogger("LOSSES_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // TSHD losses uses LossesWidgetTS4Component from the ts4 package, not the TSX
                // losses class. The render cast and the refresh cast must both name this ts4 type.
                component.Content(modifier = modifier.testTag("WidgetEntry_LOSSES_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as LossesWidgetTS4Component).postIntent(LossesWidgetTS4Component.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.LOSSES.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.WRITE_OFF_TSHD,
        createComponent = { WidgetWriteOffComponent(childContextProvider(WidgetType.WRITE_OFF_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as WidgetWriteOffComponent
            component.Content(modifier = modifier.testTag("WidgetEntry_WRITE_OFF_TSHD"), navigateToDetails = navigateToDetails)
        },
        postRefresh = {
            (it as WidgetWriteOffComponent).postIntent(WidgetWriteOffUiIntent.Refresh)
        },
        sortOrder = TSHDWidgetOrder.WRITE_OFF.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.SERVICE_SPEED_TSHD,
        createComponent = { DefaultServiceSpeedComponent(childContextProvider(WidgetType.SERVICE_SPEED_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as ServiceSpeedComponent
            TimingLogger("ServiceSpeedTSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // ServiceSpeedComponent renders under the tag WidgetEntry_SERVICE_SPEED_TSHD and
                // refreshes with Intent.RefreshClicked. The WRITE_OFF_TSHD entry just above reuses
                // WidgetWriteOffComponent from the TSX write-off entry under its own key.
                component.Content(modifier = modifier.testTag("WidgetEntry_SERVICE_SPEED_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as ServiceSpeedComponent).postIntent(ServiceSpeedComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.SERVICE_SPEED.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.AVG_RTO_TSHD,
        createComponent = { DefaultSrtoComponent(childContextProvider(WidgetType.AVG_RTO_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as SrtoComponent
            TimingLogger("AVG_RTO_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // AVG_RTO_TSHD builds DefaultSrtoComponent, so the type name and the class name
                // differ here. Refresh posts SrtoComponent.Intent.Refresh.
                component.Content(modifier = modifier.testTag("WidgetEntry_AVG_RTO_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as SrtoComponent).postIntent(SrtoComponent.Intent.Refresh)
        },
        sortOrder = TSHDWidgetOrder.AVG_RTO.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.LOCAL_INVENTORY_TSHD,
        createComponent = {
            DefaultLocalInventoryWidgetComponent(childContextProvider(WidgetType.LOCAL_INVENTORY_TSHD.key))
        },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as LocalInventoryWidgetComponent
            TimingLogger("LOCAL_INVENTORY_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // For TSHD, this entry adds the WidgetEntry_LOCAL_INVENTORY_TSHD tag inline, while
                // the TSX and TS5 local inventory entries above pass the modifier untagged.
                component.LocalInventoryContent(modifier = modifier.testTag("WidgetEntry_LOCAL_INVENTORY_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as LocalInventoryWidgetComponent).postIntent(LocalInventoryIntent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.LOCAL_INVENTORY.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.ONLINE_SALES_TSHD,
        createComponent = {DefaultOnlineSalesComponent(childContextProvider(WidgetType.ONLINE_SALES_TSHD.key))},
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as OnlineSalesComponent
            TimingLogger("ONLINE_SALES_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // OnlineSalesComponent is the ts4 online-sales widget. It is tagged
                // WidgetEntry_ONLINE_SALES_TSHD and refreshed with Intent.RefreshClicked.
                component.Content(modifier = modifier.testTag("WidgetEntry_ONLINE_SALES_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as OnlineSalesComponent).postIntent(OnlineSalesComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.ONLINE_SALES.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.PERFORMANCE_TSHD,
        createComponent = { DefaultPerformanceWidgetComponent(childContextProvider(WidgetType.PERFORMANCE_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as PerformanceWidgetComponent
            TimingLogger("PERFORMANCE_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // PerformanceWidgetComponent follows the same TSHD pattern: a tagged, timed render
                // and an Intent.RefreshClicked refresh.
                component.Content(modifier = modifier.testTag("WidgetEntry_PERFORMANCE_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as PerformanceWidgetComponent).postIntent(PerformanceWidgetComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.PERFORMANCE.sortOrder
    ),
    WidgetEntry(
        type = WidgetType.NPS_TSHD,
        createComponent = { DefaultNpsTSHDComponent(childContextProvider(WidgetType.NPS_TSHD.key)) },
        renderContent = { it, navigateToDetails, modifier ->
            val component = it as NpsTSHDComponent
            TimingLogger("NPS_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // This is the last store entry. NpsTSHDComponent is the ts4 NPS class, tagged
                // WidgetEntry_NPS_TSHD. The trailing comma after this entry is allowed by Kotlin
                // and does not add an element.
                component.Content(modifier = modifier.testTag("WidgetEntry_NPS_TSHD"), navigateToDetails = navigateToDetails)
            }
        },
        postRefresh = {
            (it as NpsTSHDComponent).postIntent(NpsTSHDComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.NPS.sortOrder
    ),
    )
}

/**
 * Builds the cluster-level widget list with the same WidgetEntry contract as getStoreWidgets.
 * Every entry here tags its content WidgetEntry_<TYPE>, none is wrapped in TimingLogger, and
 * sortOrder is an integer literal rather than an order enum constant.
 */
fun getClusterWidgets(
    childContextProvider: (String) -> ComponentContext,
): List<WidgetEntry> {
    // Several sortOrder values repeat: 0 for both RTO forecast entries, 1 for both RTO daily
    // entries and 4 for both Apelsin entries, so each TS5 entry ties with its TSX counterpart.
    // CLUSTER_RTO_FORECAST_TSX reuses DefaultRtoForecastClusterComponent with true as its second
    // argument. CLUSTER_RTO_DAILY_TSX spells out its tsx package names in full because the simple
    // names are already imported from tsAll. It is also the only entry in either list that sets
    // featureFlag, to AnalyticsFeatures.RtoClusterTsx.
    return listOf(
        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_FORECAST_TS5,
            createComponent = {
                DefaultRtoForecastClusterComponent(childContextProvider(WidgetType.CLUSTER_RTO_FORECAST_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoForecastClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_RTO_FORECAST_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as RtoForecastClusterComponent).postIntent(RtoForecastClusterComponent.Intent.Refresh)
            },
            sortOrder = 0
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_FORECAST_TSX,
            createComponent = {
                DefaultRtoForecastClusterComponent(childContextProvider(WidgetType.CLUSTER_RTO_FORECAST_TSX.key), true)
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoForecastClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_RTO_FORECAST_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as RtoForecastClusterComponent).postIntent(RtoForecastClusterComponent.Intent.Refresh)
            },
            sortOrder = 0
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_DAILY_TS5,
            createComponent = {
                DefaultRtoDailyClusterComponent(childContextProvider(WidgetType.CLUSTER_RTO_DAILY_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as RtoDailyClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_RTO_DAILY_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as RtoDailyClusterComponent).postIntent(RtoDailyClusterComponent.Intent.Refresh)
            },
            sortOrder = 1
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_DAILY_TSX,
            createComponent = {
                ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.DefaultRtoDailyClusterComponent(
                    childContextProvider(WidgetType.CLUSTER_RTO_DAILY_TSX.key)
                )
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component =
                    it as ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_RTO_DAILY_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent)
                    .postIntent(ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent.Intent.Refresh)
            },
            sortOrder = 1,
            featureFlag = AnalyticsFeatures.RtoClusterTsx
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_TRAFFIC_TS5,
            createComponent = { DefaultTrafficClusterComponent(childContextProvider(WidgetType.CLUSTER_TRAFFIC_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as TrafficClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_TRAFFIC_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as TrafficClusterComponent).postIntent(TrafficClusterComponent.Intent.Refresh)
            },
            sortOrder = 2
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_AVG_CHECK_TS5,
            createComponent = {
                DefaultAvgCheckClusterComponent(childContextProvider(WidgetType.CLUSTER_AVG_CHECK_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as AvgCheckClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_AVG_CHECK_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as AvgCheckClusterComponent).postIntent(AvgCheckClusterComponent.Intent.Refresh)
            },
            sortOrder = 3
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_APELSIN_TS5,
            createComponent = { DefaultApelsinClusterComponent(childContextProvider(WidgetType.CLUSTER_APELSIN_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ApelsinClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_APELSIN_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as ApelsinClusterComponent).postIntent(ApelsinClusterComponent.Intent.Refresh)
            },
            sortOrder = 4
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_APELSIN_TSX,
            createComponent = { DefaultApelsinTSXClusterComponent(childContextProvider(WidgetType.CLUSTER_APELSIN_TSX.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as ApelsinTSXClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_APELSIN_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as ApelsinTSXClusterComponent).postIntent(ApelsinTSXClusterComponent.Intent.Refresh)
            },
            sortOrder = 4
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_EBITDAR_TS5,
            createComponent = {
                DefaultEbitdarPrevClusterComponent(childContextProvider(WidgetType.CLUSTER_EBITDAR_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as EbitdarPrevClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_EBITDAR_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as EbitdarPrevClusterComponent).postIntent(EbitdarPrevClusterComponent.Intent.Refresh)
            },
            sortOrder = 5
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_EBITDAR_FORECAST_TS5,
            createComponent = {
                DefaultEbitdarForecastClusterComponent(childContextProvider(WidgetType.CLUSTER_EBITDAR_FORECAST_TS5.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as EbitdarForecastClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_EBITDAR_FORECAST_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as EbitdarForecastClusterComponent).postIntent(EbitdarForecastClusterComponent.Intent.Refresh)
            },
            sortOrder = 6
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_LOSSES_TS5,
            createComponent = { DefaultLossesClusterComponent(childContextProvider(WidgetType.CLUSTER_LOSSES_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as LossesClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_LOSSES_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as LossesClusterComponent).postIntent(LossesClusterComponent.Intent.Refresh)
            },
            sortOrder = 7
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_NPS_TS5,
            createComponent = { DefaultNpsClusterComponent(childContextProvider(WidgetType.CLUSTER_NPS_TS5.key)) },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as NpsClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_NPS_TS5"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as NpsClusterComponent).postIntent(NpsClusterComponent.Intent.Refresh)
            },
            sortOrder = 8
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_AVG_CHECK_TSX,
            createComponent = {
                DefaultAvgCheckTSXClusterComponent(childContextProvider(WidgetType.CLUSTER_AVG_CHECK_TSX.key))
            },
            renderContent = { it, navigateToDetails, modifier ->
                val component = it as AvgCheckTSXClusterComponent
                component.Content(modifier = modifier.testTag("WidgetEntry_CLUSTER_AVG_CHECK_TSX"), navigateToDetails = navigateToDetails)
            },
            postRefresh = {
                (it as AvgCheckTSXClusterComponent).postIntent(AvgCheckTSXClusterComponent.Intent.Refresh)
            },
            sortOrder = 9
        ),
    )
}

// Composable entries that place each widget component into its content view,
// wiring its test tag and its navigation callback.

@Composable
private fun GoodsWithoutMovementWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as GoodsWithoutMovementWidgetComponent).GoodsWithoutMovementContent(modifier.testTag("WidgetEntry_GOODS_WITHOUT_MOVEMENT_TSX"), { navigateToDetails() })
}

/**
 * Like the private helper before it, this one wraps navigateToDetails in a new lambda that just
 * calls it, which behaves the same as passing the function itself. It adds the
 * WidgetEntry_GOODS_STOCK_TSX tag that the list entry above leaves out.
 */
@Composable
private fun GoodsStockWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as GoodsStockWidgetComponent).GoodsStockContent(modifier.testTag("WidgetEntry_GOODS_STOCK_TSX"), { navigateToDetails() })
}

/**
 * This helper passes navigateToDetails through directly and tags the virtual stock content
 * WidgetEntry_VIRTUAL_STOCK_TSX. It casts to the interface, so any VirtualStockWidgetComponent
 * works here.
 */
@Composable
private fun VirtualStockWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as VirtualStockWidgetComponent).VirtualStockContent(modifier.testTag("WidgetEntry_VIRTUAL_STOCK_TSX"), navigateToDetails)
}

/**
 * This helper uses the TSX tag WidgetEntry_LOCAL_INVENTORY_TSX even though the class is shared
 * with the TS5 and TSHD entries. localInventoryWidgetEntry at the end of the file is the
 * TS5-tagged variant.
 */
@Composable
private fun LocalInventoryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as LocalInventoryWidgetComponent).LocalInventoryContent(modifier.testTag("WidgetEntry_LOCAL_INVENTORY_TSX"), navigateToDetails)
}

/**
 * This helper tags the share-cafe content WidgetEntry_SHARE_CAFE_TSX and forwards the navigation
 * callback unchanged.
 */
@Composable
private fun ShareCafeWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as ShareCafeWidgetComponent).ShareCafeContent(modifier.testTag("WidgetEntry_SHARE_CAFE_TSX"), navigateToDetails)
}

/**
 * This helper casts to the concrete DefaultExpiresProductsWidgetComponent, as the list entry's
 * render lambda does, so it accepts only that class.
 */
@Composable
private fun ExpiresProductsWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as DefaultExpiresProductsWidgetComponent).ExpiresProductsContent(modifier.testTag("WidgetEntry_EXPIRES_PRODUCTS_TSX"), navigateToDetails)
}

/**
 * This helper renders CafeTrafficWidgetComponent under the WidgetEntry_CAFE_TRAFFIC_TSX tag, which
 * the list entry above does not set.
 */
@Composable
private fun CafeTrafficWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as CafeTrafficWidgetComponent).CafeTrafficContent(modifier.testTag("WidgetEntry_CAFE_TRAFFIC_TSX"), navigateToDetails)
}

/**
 * This helper renders CafeLossesWidgetComponent under WidgetEntry_CAFE_LOSSES_TSX and forwards
 * navigateToDetails.
 */
@Composable
private fun CafeLossesWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as CafeLossesWidgetComponent).CafeLossesContent(modifier.testTag("WidgetEntry_CAFE_LOSSES_TSX"), navigateToDetails)
}

/**
 * This helper's tag, WidgetEntry_CAFE_RTO_COMPLETE_TSX, follows the WidgetType name rather than
 * the RtoComplete class name.
 */
@Composable
private fun RtoCompleteWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as RtoCompleteWidgetComponent).RtoCompleteContent(modifier.testTag("WidgetEntry_CAFE_RTO_COMPLETE_TSX"), navigateToDetails)
}

/**
 * This helper ignores its navigateToDetails parameter and passes remember { {} }. remember keeps
 * the same empty lambda instance across recompositions of this call site, so the content always
 * receives a callback that does nothing.
 */
@Composable
private fun CoffeeCupsSoldWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as CoffeeCupsSoldWidgetComponent).CoffeeCupsSoldContent(modifier.testTag("WidgetEntry_COFFEE_CUPS_SOLD_TSX"), remember { {} })
}

/**
 * This helper renders CafeFrontMarginWidgetComponent under WidgetEntry_CAFE_FRONT_MARGIN_TSX and
 * forwards the navigation callback.
 */
@Composable
private fun CafeFrontMarginWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as CafeFrontMarginWidgetComponent).CafeFrontMarginContent(modifier.testTag("WidgetEntry_CAFE_FRONT_MARGIN_TSX"), navigateToDetails)
}

/**
 * This helper renders BakeryTSXWidgetComponent through its extension alias under the
 * WidgetEntry_BAKERY_TSX tag.
 */
@Composable
private fun BakeryTSXWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as BakeryTSXWidgetComponent).BakeryTSXContent(modifier.testTag("WidgetEntry_BAKERY_TSX"), navigateToDetails)
}

/**
 * From here the helpers are public and declare an explicit Unit return type, which the private
 * helpers above leave out. This one casts to MeatTsxWidgetComponent and tags the content
 * WidgetEntry_MEAT_TSX.
 */
@Composable
public fun MeatTsxWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as MeatTsxWidgetComponent).MeatTsxContent(
        modifier = modifier.testTag("WidgetEntry_MEAT_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper tags the TSX previous-month EBITDA content WidgetEntry_EBITDAR_PREVIOUS_MONTH_TSX.
 * It casts to the interface, like the list entry.
 */
@Composable
public fun EbitdarPrevTsxWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as EbitdarPrevTSXComponent).EbitdarPrevTsxContent(
        modifier = modifier.testTag("WidgetEntry_EBITDAR_PREVIOUS_MONTH_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper renders the TSX resource-requirement content under the
 * WidgetEntry_RESOURCE_REQUIREMENT_TSX tag, passing both arguments by name.
 */
@Composable
public fun ResourceRequirementTsxWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as ResourceRequirementTsxWidgetComponent).ResourceRequirementTsxContent(
        modifier = modifier.testTag("WidgetEntry_RESOURCE_REQUIREMENT_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper reaches the fish content through the FishContent alias, while the FISH_TSX list
 * entry calls component.Content. Which composable each call resolves to is fixed by the import
 * list at the top.
 */
@Composable
public fun FishWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as FishWidgetComponent).FishContent(
        modifier = modifier.testTag("WidgetEntry_FISH_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper renders PoultryWidgetComponent under WidgetEntry_POULTRY_TSX and forwards
 * navigateToDetails by name.
 */
@Composable
public fun PoultryWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as PoultryWidgetComponent).PoultryContent(
        modifier = modifier.testTag("WidgetEntry_POULTRY_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper renders CookingWidgetComponent under WidgetEntry_COOKING_TSX and forwards
 * navigateToDetails by name.
 */
@Composable
public fun CookingWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as CookingWidgetComponent).CookingContent(
        modifier = modifier.testTag("WidgetEntry_COOKING_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper renders CafeProductionWidgetComponent under WidgetEntry_CAFE_PRODUCTION_TSX, the
 * same type key the list entry uses for its context.
 */
@Composable
public fun CafeProductionWidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as CafeProductionWidgetComponent).CafeProductionContent(
        modifier = modifier.testTag("WidgetEntry_CAFE_PRODUCTION_TSX"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This is the only use of the RtoForecastTs5Content alias in this file. It tags the TS5 RTO
 * forecast WidgetEntry_RTO_FORECAST_TS5, a tag the list entry does not add.
 */
@Composable
public fun RtoForecastTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as RtoForecastTS5Component).RtoForecastTs5Content(
        modifier = modifier.testTag("WidgetEntry_RTO_FORECAST_TS5"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * TrafficTs5Content is the alias for the mainIndicators content composable. The MAIN_RTO, TRAFFIC
 * and AVG_CHECK helpers therefore all render through it and differ only in tag. Of the three, only
 * this one forwards navigateToDetails.
 */
@Composable
public fun MainRtoTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as TS5MainIndicatorComponent).TrafficTs5Content(
        modifier = modifier.testTag("WidgetEntry_MAIN_RTO_TS5"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper passes an empty lambda as navigateToDetails and does not forward its own parameter.
 * Whatever the caller supplies, the traffic content here gets a callback that does nothing.
 */
@Composable
public fun TrafficTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as TS5MainIndicatorComponent).TrafficTs5Content(
        modifier = modifier.testTag("WidgetEntry_TRAFFIC_TS5"),
        navigateToDetails = {})
}

/**
 * Like the traffic helper, this one replaces navigateToDetails with an empty lambda. Only the tag,
 * WidgetEntry_AVG_CHECK_TS5, separates it from TrafficTs5WidgetEntry.
 */
@Composable
public fun AvgCheckTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as TS5MainIndicatorComponent).TrafficTs5Content(
        modifier = modifier.testTag("WidgetEntry_AVG_CHECK_TS5"),
        navigateToDetails = {})
}

/**
 * This helper renders NpsTS5Component through the NpsTs5Content alias under WidgetEntry_NPS_TS5.
 */
@Composable
public fun NpsTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as NpsTS5Component).NpsTs5Content(
        modifier = modifier.testTag("WidgetEntry_NPS_TS5"),
        navigateToDetails = navigateToDetails,
    )
}

/**
 * This helper calls TargetProgressOverview with named arguments, with navigateToDetails first, and
 * applies the tag to the modifier it passes.
 */
@Composable
public fun ResourceRequirementAndManTs5WidgetEntry(
    component: Any,
    navigateToDetails: () -> Unit,
    modifier: Modifier,
): Unit {
    (component as ResourceRequirementComponent).TargetProgressOverview(
        navigateToDetails = navigateToDetails,
        modifier = modifier.testTag("WidgetEntry_RESOURCE_REQUIREMENT_AND_MAN_TS5"),
    )
}

/**
 * The remaining helpers use lowercase names and pass modifier and navigateToDetails by position.
 * They rely on each content function taking a Modifier first and the callback second. The two
 * parameter types differ, so swapping them in the callee would fail to compile here rather than
 * bind the wrong values.
 */
@Composable
fun ebitdarForecastWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as EbitdarForecastTS5Component).EbitdarForecastContent(modifier.testTag("WidgetEntry_EBITDAR_FORECAST_TS5"), navigateToDetails)
}

/**
 * This helper renders OpexTS5Component through the OpexForecastContent alias under
 * WidgetEntry_OPEX_FORECAST_TS5.
 */
@Composable
fun opexForecastWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as OpexTS5Component).OpexForecastContent(modifier.testTag("WidgetEntry_OPEX_FORECAST_TS5"), navigateToDetails)
}

/**
 * This helper renders the TS5 previous-month EBITDA content by position, with the navigation
 * callback on its own line. The tag is WidgetEntry_EBITDAR_PREVIOUS_MONTH_TS5.
 */
@Composable
fun ebitdarPreviousMonthWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as EbitdarPreviousMonthTS5Component).EbitdarPreviousMonthContent(modifier.testTag("WidgetEntry_EBITDAR_PREVIOUS_MONTH_TS5"),
        navigateToDetails
    )
}

/**
 * This helper renders OpexFactTS5Component through the OpexFactContent alias under
 * WidgetEntry_OPEX_FACT_TS5.
 */
@Composable
fun opexFactWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as OpexFactTS5Component).OpexFactContent(modifier.testTag("WidgetEntry_OPEX_FACT_TS5"), navigateToDetails)
}

/**
 * This helper renders LossesMonthTS5Component through the LossesMonthContent alias under
 * WidgetEntry_LOSSES_MONTH_TS5.
 */
@Composable
fun lossesMonthWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as LossesMonthTS5Component).LossesMonthContent(modifier.testTag("WidgetEntry_LOSSES_MONTH_TS5"), navigateToDetails)
}

/**
 * This helper renders LossesInterInventoryTS5Component by position under
 * WidgetEntry_LOSSES_INTER_INVENTORY_TS5.
 */
@Composable
fun lossesInterInventoryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as LossesInterInventoryTS5Component).LossesInterInventoryContent(modifier.testTag("WidgetEntry_LOSSES_INTER_INVENTORY_TS5"),
        navigateToDetails
    )
}

/**
 * This helper renders PromoTS5Component through the PromoContent alias under
 * WidgetEntry_PROMO_TS5.
 */
@Composable
fun promoWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as PromoTS5Component).PromoContent(modifier.testTag("WidgetEntry_PROMO_TS5"), navigateToDetails)
}

/**
 * As in the list entry, this helper casts to the concrete DefaultApelsinCardTS5Component, so only
 * that class is accepted. The tag is WidgetEntry_APELSIN_TS5.
 */
@Composable
fun apelsinWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as DefaultApelsinCardTS5Component).ApelsinCardContent(modifier.testTag("WidgetEntry_APELSIN_TS5"), navigateToDetails)
}

/**
 * This helper calls the TS5 bakery content as a plain function, because BakeryContent takes the
 * component as its first parameter rather than as a receiver.
 */
@Composable
fun bakeryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The arguments go by position: the cast component first, then the tagged modifier, then the
    // callback. This order must match BakeryContent's parameter list.
    BakeryContent(component as BakeryWidgetComponent, modifier.testTag("WidgetEntry_BAKERY_TS5"), navigateToDetails)
}

/**
 * This helper renders TwoPiTS5Component through the TwoPiContent alias under
 * WidgetEntry_TWO_PI_TS5.
 */
@Composable
fun twoPiWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as TwoPiTS5Component).TwoPiContent(modifier.testTag("WidgetEntry_TWO_PI_TS5"), navigateToDetails)
}

/**
 * This helper renders the TS5-specific RtoDailyWidgetTS5Component through the RtoDailyContent
 * alias. It is not the class shared by the TSX and TSHD daily entries.
 */
@Composable
fun rtoDailyWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as RtoDailyWidgetTS5Component).RtoDailyContent(modifier.testTag("WidgetEntry_RTO_DAILY_TS5"), navigateToDetails)
}

/**
 * This helper renders CashierSpeedWidgetComponent through its alias under
 * WidgetEntry_CASHIER_SPEED_TS5.
 */
@Composable
fun cashierSpeedWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as CashierSpeedWidgetComponent).CashierSpeedContent(modifier.testTag("WidgetEntry_CASHIER_SPEED_TS5"), navigateToDetails)
}

/**
 * This helper renders the shared local inventory component under the TS5 tag
 * WidgetEntry_LOCAL_INVENTORY_TS5. LocalInventoryWidgetEntry above tags the same class for TSX.
 */
@Composable
fun localInventoryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    (component as LocalInventoryWidgetComponent).LocalInventoryContent(modifier.testTag("WidgetEntry_LOCAL_INVENTORY_TS5"), navigateToDetails)
}
