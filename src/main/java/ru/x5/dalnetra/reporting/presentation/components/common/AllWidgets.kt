package ru.x5.dalnetra.reporting.presentation.components.common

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

/**
 * Функция формирования списка всех зарегистрированных виджетов для магазинного окружения
 *
 * @param childContextProvider ComponentContext для дочерних компонентов
 */
fun getStoreWidgets(
    childContextProvider: (String) -> ComponentContext,
): List<WidgetEntry> {
    // Every entry ties one WidgetType to three lambdas that must agree on a single class.
    // componentProvider builds the component, while content and onUpdate downcast the untyped
    // argument with `as`. A mismatch between them compiles but throws ClassCastException the first
    // time the widget is drawn or refreshed. Each provider passes its own type's key to
    // childContextProvider, so a class reused under several types gets a separate context per
    // type. Refresh intents are not uniform: some entries post Refresh, most post RefreshClicked,
    // and one posts RetryClicked.
    return listOf(
        WidgetEntry(
            type = WidgetType.RTO_FORECAST_TSX,
            componentProvider = { DefaultRtoForecastComponent(childContextProvider(WidgetType.RTO_FORECAST_TSX.key)) },
            content = {
                val component = it as RtoForecastComponent
                TimingLogger("RTO_FORECAST_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // TimingLogger gets the label and the LoggingConfig.isTimingsEnabled flag; the
                    // flag decides whether timing is recorded. The first entry takes its slot from
                    // TSXWidgetOrder.RTO_FORECAST. The same table orders every following TSX entry
                    // up to CAFE_PRODUCTION_TSX.
                    RtoForecastWidgetContent(
                        modifier = Modifier,
                        component = component
                    )
                }
            },
            onUpdate = {
                (it as RtoForecastComponent).postIntent(RtoForecastComponent.Intent.Refresh)
            },
            sortOrder = TSXWidgetOrder.RTO_FORECAST.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RTO_DAILY_TSX,
            componentProvider = {
                DefaultRtoDailyWidgetComponent(childContextProvider(WidgetType.RTO_DAILY_TSX.key))
            },
            content = {
                val component = it as RtoDailyWidgetComponent
                TimingLogger("RTO_DAILY_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The same RtoDailyWidgetComponent type is registered again for RTO_DAILY_TSHD
                    // under its own key. Here the component refreshes with Intent.Refresh, not
                    // RefreshClicked.
                    RtoDailyWidgetContent(
                        modifier = Modifier,
                        component = component
                    )
                }

            },
            onUpdate = {
                (it as RtoDailyWidgetComponent).postIntent(RtoDailyWidgetComponent.Intent.Refresh)
            },
            sortOrder = TSXWidgetOrder.RTO_DAILY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.NPS_TSX,
            componentProvider = { DefaultNpsComponent(childContextProvider(WidgetType.NPS_TSX.key)) },
            content = {
                val component = it as NpsComponent
                TimingLogger("NPS_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // onOpenDetail is a bound reference to the component's own method, so opening
                    // details is handled by the component, not by this list. The slot is read from
                    // TSXWidgetOrder.NPC.
                    NpsTSXWidgetContent(
                        modifier = Modifier,
                        component = component,
                        onOpenDetail = component::onOpenDetail
                    )
                }
            },
            onUpdate = { (it as NpsComponent).postIntent(NpsComponent.Intent.Refresh) },
            sortOrder = TSXWidgetOrder.NPC.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.PRICE_VERIFICATION_TSX,
            componentProvider = {
                DefaultPriceVerificationComponent(childContextProvider(WidgetType.PRICE_VERIFICATION_TSX.key))
            },
            content = {
                val component = it as PriceVerificationComponent
                TimingLogger("PRICE_VERIFICATION_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Detail opening is routed through the component, as for NPS. A screen-wide
                    // update posts RefreshClicked, the same intent the widget's own button would
                    // send.
                    PriceVerificationWidgetContent(
                        modifier = Modifier,
                        component = component,
                        onOpenDetail = component::onOpenDetail
                    )
                }
            },
            onUpdate = {
                (it as PriceVerificationComponent).postIntent(PriceVerificationComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.PRICE_VERIFICATION.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOSSES_TSX,
            componentProvider = {
                DefaultLossesWidgetComponent(childContextProvider(WidgetType.LOSSES_TSX.key))
            },
            content = {
                val component = it as LossesWidgetComponent
                TimingLogger("LOSSES_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // LOSSES_TSX uses the tsx LossesWidgetComponent. LOSSES_TSHD uses the separate
                    // ts4 LossesWidgetTS4Component, so the two share neither class nor context.
                    LossesWidgetContent(
                        modifier = Modifier,
                        component = component,
                        onOpenDetail = component::onOpenDetail
                    )
                }
            },
            onUpdate = {
                (it as LossesWidgetComponent).postIntent(LossesWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.LOSSES.sortOrder
        ),

        WidgetEntry(
            type = WidgetType.WRITE_OFF_TSX,
            componentProvider = { WidgetWriteOffComponent(childContextProvider(WidgetType.WRITE_OFF_TSX.key)) },
            content = {
                val component = it as WidgetWriteOffComponent
                WriteOffWidgetContent(
                    modifier = Modifier.fillMaxSize(),
                    component = component,
                )
            },
            onUpdate = {
                (it as WidgetWriteOffComponent).postIntent(WidgetWriteOffUiIntent.Refresh)
            },
            sortOrder = TSXWidgetOrder.WRITE_OFF.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EXPIRED_PRODUCTS_TSX,
            componentProvider = {
                ExpiredProductsWidgetComponent(childContextProvider(WidgetType.EXPIRED_PRODUCTS_TSX.key))
            },
            content = {
                val component = it as ExpiredProductsWidgetComponent
                ExpiredProductsContent(
                    modifier = Modifier.fillMaxSize(),
                    component = component,
                )
            },
            onUpdate = {
                (it as ExpiredProductsWidgetComponent).postIntent(ExpiredProductsIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.EXPIRED_PRODUCTS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.APELSIN_TSX,
            componentProvider = { DefaultApelsinCardTSXComponent(childContextProvider(WidgetType.APELSIN_TSX.key)) },
            content = {
                val component = it as ApelsinCardTSXComponent
                ApelsinCardTsxContent(
                    modifier = Modifier.fillMaxSize(),
                    component = component
                )
            },
            onUpdate = {
                (it as ApelsinCardTSXComponent).postIntent(ApelsinCardTSXComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.APELSIN_CARD.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.QUICKLY_TSX,
            componentProvider = { DefaultQuicklyWidgetComponent(childContextProvider(WidgetType.QUICKLY_TSX.key)) },
            content = {
                val component = it as QuicklyWidgetComponent
                QuicklyWidgetContent(modifier = Modifier, component = component)
            },
            onUpdate = {
                (it as QuicklyWidgetComponent).postIntent(QuicklyWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.QUICKLY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
            componentProvider = {
                DefaultGoodsWithoutMovementWidgetComponent(childContextProvider(WidgetType.GOODS_WITHOUT_MOVEMENT_TSX.key))
            },
            content = {
                val component = it as GoodsWithoutMovementWidgetComponent
                TimingLogger("GOODS_WITHOUT_MOVEMENT_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The refresh intent is the top-level GoodsWithoutMovementIntent, not a type
                    // nested in the component. Moving it inside the component would require
                    // changing onUpdate.
                    GoodsWithoutMovementWidgetContent(modifier = Modifier, component = component)
                }
            },
            onUpdate = {
                (it as GoodsWithoutMovementWidgetComponent).postIntent(
                    GoodsWithoutMovementIntent.RefreshClicked
                )
            },
            sortOrder = TSXWidgetOrder.GOODS_WITHOUT_MOVEMENT.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.GOODS_STOCK_TSX,
            componentProvider = {
                DefaultGoodsStockWidgetComponent(childContextProvider(WidgetType.GOODS_STOCK_TSX.key))
            },
            content = {
                val component = it as GoodsStockWidgetComponent
                TimingLogger("GOODS_STOCK_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The refresh intent is the top-level GoodsStockIntent.RefreshClicked, not a
                    // nested Intent type.
                    GoodsStockWidgetContent(modifier = Modifier, component = component)
                }
            },
            onUpdate = {
                (it as GoodsStockWidgetComponent).postIntent(GoodsStockIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.GOODS_STOCK.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.VIRTUAL_STOCK_TSX,
            componentProvider = {
                DefaultVirtualStockWidgetComponent(childContextProvider(WidgetType.VIRTUAL_STOCK_TSX.key))
            },
            content = {
                val component = it as VirtualStockWidgetComponent
                TimingLogger("VIRTUAL_STOCK_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Unlike the goods entries, this component refreshes through its nested
                    // Intent.RefreshClicked.
                    VirtualStockWidgetContent(modifier = Modifier, component = component)
                }
            },
            onUpdate = {
                (it as VirtualStockWidgetComponent).postIntent(VirtualStockWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.VIRTUAL_STOCK.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOCAL_INVENTORY_TSX,
            componentProvider = {
                DefaultLocalInventoryWidgetComponent(childContextProvider(WidgetType.LOCAL_INVENTORY_TSX.key))
            },
            content = {
                val component = it as LocalInventoryWidgetComponent
                TimingLogger("LOCAL_INVENTORY_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The TSX use of the local inventory component, which is also registered for
                    // TS5 and TSHD. This is the only one of the three that passes a bare Modifier
                    // explicitly. All three refresh with the top-level
                    // LocalInventoryIntent.RefreshClicked.
                    LocalInventoryWidgetContent(
                        modifier = Modifier,
                        component = component
                    )
                }
            },
            onUpdate = {
                (it as LocalInventoryWidgetComponent).postIntent(LocalInventoryIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.LOCAL_INVENTORY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.SHARE_CAFE_TSX,
            componentProvider = {
                DefaultShareCafeWidgetComponent(childContextProvider(WidgetType.SHARE_CAFE_TSX.key))
            },
            content = {
                val component = it as ShareCafeWidgetComponent
                TimingLogger("SHARE_CAFE_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // A bare Modifier is passed, so size comes from the widget's own layout, not
                    // from fillMaxSize.
                    ShareCafeWidgetContent(modifier = Modifier, component = component)
                }
            },
            onUpdate = {
                (it as ShareCafeWidgetComponent).postIntent(ShareCafeWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.SHARE_CAFE.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EXPIRES_PRODUCTS_TSX,
            componentProvider = {
                DefaultExpiresProductsWidgetComponent(childContextProvider(WidgetType.EXPIRES_PRODUCTS_TSX.key))
            },
            content = {
                val component = it as ExpiresProductsWidgetComponent
                ExpiresProductsContent(modifier = Modifier, component = component)
            },
            onUpdate = {
                (it as ExpiresProductsWidgetComponent).postIntent(ExpiresProductsWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.EXPIRES_PRODUCTS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_TRAFFIC_TSX,
            componentProvider = {
                DefaultCafeTrafficWidgetComponent(childContextProvider(WidgetType.CAFE_TRAFFIC_TSX.key))
            },
            content = {
                val component = it as CafeTrafficWidgetComponent
                CafeTrafficContent(
                    modifier = Modifier,
                    component = component
                )
            },
            onUpdate = {
                (it as CafeTrafficWidgetComponent).postIntent(CafeTrafficIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.CAFE_TRAFFIC.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_LOSSES_TSX,
            componentProvider = {
                DefaultCafeLossesWidgetComponent(childContextProvider(WidgetType.CAFE_LOSSES_TSX.key))
            },
            content = {
                val component = it as CafeLossesWidgetComponent
                CafeLossesWidgetContent(component)
            },
            onUpdate = {
                (it as CafeLossesWidgetComponent).postIntent(CafeLossesIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.CAFE_LOSSES.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_RTO_COMPLETE_TSX,
            componentProvider = {
                DefaultRtoCompleteWidgetComponent(childContextProvider(WidgetType.CAFE_RTO_COMPLETE_TSX.key))
            },
            content = {
                val component = it as RtoCompleteWidgetComponent
                TimingLogger("CAFE_RTO_COMPLETE_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Named arguments let component and modifier appear in either order. Refresh
                    // goes through the top-level RtoCompleteIntent.
                    RtoCompleteWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = {
                (it as RtoCompleteWidgetComponent).postIntent(RtoCompleteIntent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.CAFE_RTO_COMPLETE.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.COFFEE_CUPS_SOLD_TSX,
            componentProvider = { DefaultCoffeeCupsSoldWidgetComponent(childContextProvider(WidgetType.COFFEE_CUPS_SOLD_TSX.key)) },
            content = {
                val component = it as CoffeeCupsSoldWidgetComponent
                TimingLogger("COFFEE_CUPS_SOLD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The log label drops the _TSX suffix that the type and the order key carry.
                    // Searching timing output by type name will therefore miss this entry.
                    CoffeeCupsSoldWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as CoffeeCupsSoldWidgetComponent).postIntent(CoffeeCupsSoldWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.COFFEE_CUPS_SOLD_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_FRONT_MARGIN_TSX,
            componentProvider = { DefaultCafeFrontMarginWidgetComponent(childContextProvider(WidgetType.CAFE_FRONT_MARGIN_TSX.key)) },
            content = {
                val component = it as CafeFrontMarginWidgetComponent
                TimingLogger("CAFE_FRONT_MARGIN widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // No modifier is passed, so the content's default applies. The label, like the
                    // coffee cups one, omits the _TSX suffix.
                    CafeFrontMarginWidgetContent(component = component)
                }
            },
            onUpdate = { (it as CafeFrontMarginWidgetComponent).postIntent(CafeFrontMarginWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.CAFE_FRONT_MARGIN.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.BAKERY_TSX,
            componentProvider = { DefaultBakeryTSXWidgetComponent(childContextProvider(WidgetType.BAKERY_TSX.key)) },
            content = {
                val component = it as BakeryTSXWidgetComponent
                TimingLogger("BakeryTSXWidgetComponent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The TSX bakery widget has its own class, BakeryTSXWidgetComponent.
                    // BAKERY_TS5 uses the separate BakeryWidgetComponent. The label here is the
                    // class name, not the type name.
                    BakeryTSXWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as BakeryTSXWidgetComponent).postIntent(BakeryTSXWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.BAKERY_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.MEAT_TSX,
            componentProvider = { DefaultMeatTsxWidgetComponent(childContextProvider(WidgetType.MEAT_TSX.key)) },
            content = {
                val component = it as MeatTsxWidgetComponent
                TimingLogger("MeatTsxWidget widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The label is derived from the content name, not from WidgetType.MEAT_TSX.
                    // The slot comes from TSXWidgetOrder.MEAT_TSX.
                    MeatTsxWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as MeatTsxWidgetComponent).postIntent(MeatTsxWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.MEAT_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
            componentProvider = { DefaultEbitdarPrevTSXComponent(childContextProvider(WidgetType.EBITDAR_PREVIOUS_MONTH_TSX.key)) },
            content = {
                val component = it as EbitdarPrevTSXComponent
                TimingLogger("EBITDAR_PREVIOUS_MONTH_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This entry refreshes with Intent.Refresh, not RefreshClicked, as does its
                    // TS5 counterpart, which uses a separate class.
                    EbitdarPrevWidgetTSXContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as EbitdarPrevTSXComponent).postIntent(EbitdarPrevTSXComponent.Intent.Refresh) },
            sortOrder = TSXWidgetOrder.EBITDAR_PREVIOUS_MONTH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RESOURCE_REQUIREMENT_TSX,
            componentProvider = {
                DefaultResourceRequirementTsxWidgetComponent(childContextProvider(WidgetType.RESOURCE_REQUIREMENT_TSX.key))
            },
            content = {
                val component = it as ResourceRequirementTsxWidgetComponent
                TimingLogger("ResourceRequirementTsxWidgetComponent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Ordered by TSXWidgetOrder.RESOURCE_REQUIREMENT_TSX, independent of the TS5
                    // resource entry. Refresh posts RefreshClicked.
                    ResourceRequirementTsxWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = {
                (it as ResourceRequirementTsxWidgetComponent).postIntent(ResourceRequirementTsxWidgetComponent.Intent.RefreshClicked)
            },
            sortOrder = TSXWidgetOrder.RESOURCE_REQUIREMENT_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.FISH_TSX,
            componentProvider = { DefaultFishWidgetComponent(childContextProvider(WidgetType.FISH_TSX.key)) },
            content = {
                val component = it as FishWidgetComponent
                TimingLogger("FishTSXWidgetContent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The slot key is TSXWidgetOrder.FISH, without the _TSX suffix the poultry and
                    // cooking entries use.
                    FishTSXWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as FishWidgetComponent).postIntent(FishWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.FISH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.POULTRY_TSX,
            componentProvider = { DefaultPoultryWidgetComponent(childContextProvider(WidgetType.POULTRY_TSX.key)) },
            content = {
                val component = it as PoultryWidgetComponent
                TimingLogger("PoultryTSXWidgetContent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Ordered by TSXWidgetOrder.POULTRY_TSX and refreshed through the nested
                    // Intent.RefreshClicked.
                    PoultryTSXWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as PoultryWidgetComponent).postIntent(PoultryWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.POULTRY_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.COOKING_TSX,
            componentProvider = { DefaultCookingWidgetComponent(childContextProvider(WidgetType.COOKING_TSX.key)) },
            content = {
                val component = it as CookingWidgetComponent
                TimingLogger("CookingTSXWidgetContent widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The cooking production widget gets its own COOKING_TSX key, so its context
                    // is separate from the fish and poultry production widgets.
                    CookingTSXWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as CookingWidgetComponent).postIntent(CookingWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TSXWidgetOrder.COOKING_TSX.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CAFE_PRODUCTION_TSX,
            componentProvider = {
                DefaultCafeProductionWidgetComponent(childContextProvider(WidgetType.CAFE_PRODUCTION_TSX.key))
            },
            content = {
                val component = it as CafeProductionWidgetComponent
                TimingLogger("CAFE_PRODUCTION_TSX widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The last TSX entry. The extra parentheses around the intent in onUpdate do
                    // not change what is posted.
                    CafeProductionWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as CafeProductionWidgetComponent).postIntent((CafeProductionWidgetComponent.Intent.RefreshClicked)) },
            sortOrder = TSXWidgetOrder.CAFE_PRODUCTION.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RTO_FORECAST_TS5,
            componentProvider = { DefaultRtoForecastTS5Component(childContextProvider(WidgetType.RTO_FORECAST_TS5.key)) },
            content = {
                val component = it as RtoForecastTS5Component
                TimingLogger("RTO_FORECAST_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The first entry ordered by TS5WidgetOrder instead of TSXWidgetOrder. The
                    // order tables are separate, so slot values are only comparable within one
                    // table.
                    TS5RtoForecastWidgetContent(component = component)
                }
            },
            onUpdate = { (it as RtoForecastTS5Component).postIntent((RtoForecastTS5Component.Intent.RefreshClicked)) },
            sortOrder = TS5WidgetOrder.RTO_FORECAST.sortOrder
        ),

        WidgetEntry(
            type = WidgetType.MAIN_RTO_TS5,
            componentProvider = {
                DefaultTS5MainIndicatorComponent(
                    childContextProvider(WidgetType.MAIN_RTO_TS5.key),
                    TS5MainIndicatorType.RTO
                )
            },
            content = {
                val component = it as TS5MainIndicatorComponent
                TimingLogger("mainIndicator widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // MAIN_RTO_TS5, TRAFFIC_TS5 and AVG_CHECK_TS5 all build
                    // DefaultTS5MainIndicatorComponent. They differ only in key, sortOrder and the
                    // TS5MainIndicatorType passed in, here RTO. All three log under the same
                    // "mainIndicator widget:" label, so their timings cannot be told apart by
                    // label. All three refresh through the shared
                    // TS5MainIndicatorUIIntent.Refresh.
                    TS5MainIndicatorWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as TS5MainIndicatorComponent).postIntent((TS5MainIndicatorUIIntent.Refresh)) },
            sortOrder = TS5WidgetOrder.MAIN_INDICATORS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.TRAFFIC_TS5,
            componentProvider = {
                DefaultTS5MainIndicatorComponent(
                    childContextProvider(WidgetType.TRAFFIC_TS5.key),
                    TS5MainIndicatorType.Traffic
                )
            },
            content = {
                val component = it as TS5MainIndicatorComponent
                TimingLogger("mainIndicator widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The same indicator class as MAIN_RTO_TS5, built with
                    // TS5MainIndicatorType.Traffic. The TRAFFIC_TS5 key keeps its context separate
                    // from the other two indicator entries.
                    TS5MainIndicatorWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as TS5MainIndicatorComponent).postIntent((TS5MainIndicatorUIIntent.Refresh)) },
            sortOrder = TS5WidgetOrder.TRAFFIC.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.AVG_CHECK_TS5,
            componentProvider = {
                DefaultTS5MainIndicatorComponent(
                    childContextProvider(WidgetType.AVG_CHECK_TS5.key),
                    TS5MainIndicatorType.AbgCheck
                )
            },
            content = {
                val component = it as TS5MainIndicatorComponent
                TimingLogger("mainIndicator widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The third use of the indicator class, built with
                    // TS5MainIndicatorType.AbgCheck. Its sortOrder comes from
                    // TS5WidgetOrder.AVG_CHECK, so the three indicators are placed independently
                    // of each other.
                    TS5MainIndicatorWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as TS5MainIndicatorComponent).postIntent((TS5MainIndicatorUIIntent.Refresh)) },
            sortOrder = TS5WidgetOrder.AVG_CHECK.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.NPS_TS5,
            componentProvider = { DefaultNpsTS5Component(childContextProvider(WidgetType.NPS_TS5.key)) },
            content = {
                val component = it as NpsTS5Component
                TimingLogger("NPS_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // NPS has a separate component per network: NpsComponent for TSX,
                    // NpsTS5Component here and NpsTSHDComponent for TSHD.
                    NpsTS5WidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as NpsTS5Component).postIntent(NpsTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.NPS.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5,
            componentProvider = {
                DefaultResourceRequirementComponent(childContextProvider(WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5.key))
            },
            content = {
                val component = it as ResourceRequirementComponent
                TimingLogger("ResourceRequirement_TS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This is the one store entry whose onUpdate posts RetryClicked, so a
                    // screen-wide update goes through the component's retry path. The TSX resource
                    // widget uses a different class and posts RefreshClicked.
                    ResourceRequirementTS5WidgetContent(component = component)
                }
            },
            onUpdate = { (it as ResourceRequirementComponent).postIntent(ResourceRequirementComponent.Intent.RetryClicked) },
            sortOrder = TS5WidgetOrder.RESOURCE_REQUIREMENT.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EBITDAR_FORECAST_TS5,
            componentProvider = {
                DefaultEbitdarForecastTS5Component(childContextProvider(WidgetType.EBITDAR_FORECAST_TS5.key))
            },
            content = {
                val component = it as EbitdarForecastTS5Component
                TimingLogger("ebitdarForecastTS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // fillMaxSize is passed here, as in the following TS5 finance and losses
                    // entries. Those widgets take all the space their slot gives them.
                    EbitdarForecastWidgetContent(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = { (it as EbitdarForecastTS5Component).postIntent((EbitdarForecastTS5Component.Intent.RefreshClicked)) },
            sortOrder = TS5WidgetOrder.EBITDAR_FORECAST.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.OPEX_FORECAST_TS5,
            componentProvider = { DefaultOpexTS5Component(childContextProvider(WidgetType.OPEX_FORECAST_TS5.key)) },
            content = {
                val component = it as OpexTS5Component
                TimingLogger("opex widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // This is the OPEX forecast. OPEX fact is registered separately as
                    // OPEX_FACT_TS5 with its own class and slot.
                    OpexWidgetTS5Content(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = { (it as OpexTS5Component).postIntent(OpexTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.OPEX_FORECAST.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5,
            componentProvider = {
                DefaultEbitdarPreviousMonthTS5Component(childContextProvider(WidgetType.EBITDAR_PREVIOUS_MONTH_TS5.key))
            },
            content = {
                val component = it as EbitdarPreviousMonthTS5Component
                TimingLogger("EbitdarPreviousMonth_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Refresh posts Intent.Refresh, unlike the neighbouring TS5 entries, which
                    // post RefreshClicked.
                    EbitdarPreviousMonthWidgetContent(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = {
                (it as EbitdarPreviousMonthTS5Component).postIntent(EbitdarPreviousMonthTS5Component.Intent.Refresh)
            },
            sortOrder = TS5WidgetOrder.EBITDAR_PREVIOUS_MONTH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.OPEX_FACT_TS5,
            componentProvider = { DefaultOpexFactTS5Component(childContextProvider(WidgetType.OPEX_FACT_TS5.key)) },
            content = {
                val component = it as OpexFactTS5Component
                TimingLogger("opex fact widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Fills its slot, like the OPEX forecast entry, but is ordered by
                    // TS5WidgetOrder.OPEX_FACT.
                    OpexFactWidgetTS5Content(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = { (it as OpexFactTS5Component).postIntent(OpexFactTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.OPEX_FACT.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOSSES_MONTH_TS5,
            componentProvider = { DefaultLossesMonthTS5Component(childContextProvider(WidgetType.LOSSES_MONTH_TS5.key)) },
            content = {
                val component = it as LossesMonthTS5Component
                TimingLogger("LossesMonth_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Monthly losses. Inter-inventory losses are registered separately as
                    // LOSSES_INTER_INVENTORY_TS5.
                    LossesMonthWidgetContent(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = { (it as LossesMonthTS5Component).postIntent(LossesMonthTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.LOSSES_MONTH.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOSSES_INTER_INVENTORY_TS5,
            componentProvider = {
                DefaultLossesInterInventoryTS5Component(childContextProvider(WidgetType.LOSSES_INTER_INVENTORY_TS5.key))
            },
            content = {
                val component = it as LossesInterInventoryTS5Component
                TimingLogger("LossesInterInventory_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // A separate component and key from the monthly losses entry, so refreshing
                    // one does not post to the other.
                    LossesInterInventoryWidgetContent(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = { (it as LossesInterInventoryTS5Component).postIntent(LossesInterInventoryTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.LOSSES_INTER_INVENTORY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.PROMO_TS5,
            componentProvider = { DefaultPromoTS5Component(childContextProvider(WidgetType.PROMO_TS5.key)) },
            content = {
                val component = it as PromoTS5Component
                TimingLogger("Promo_TS5 Widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // Fills its slot and refreshes through the nested Intent.RefreshClicked.
                    PromoWidgetContent(
                        component = component,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            },
            onUpdate = { (it as PromoTS5Component).postIntent(PromoTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.PROMO.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.APELSIN_TS5,
            componentProvider = { DefaultApelsinCardTS5Component(childContextProvider(WidgetType.APELSIN_TS5.key)) },
            content = {
                val component = it as ApelsinCardTS5Component
                TimingLogger("Apelsin card TS5", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The label has no trailing colon, unlike the other labels.
                    ApelsinCardTs5Content(
                        modifier = Modifier.fillMaxSize(),
                        component = component
                    )
                }
            },
            onUpdate = { (it as ApelsinCardTS5Component).postIntent(ApelsinCardTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.APELSIN_CARD.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.BAKERY_TS5,
            componentProvider = { DefaultBakeryWidgetComponent(childContextProvider(WidgetType.BAKERY_TS5.key)) },
            content = {
                val component = it as BakeryWidgetComponent
                TimingLogger("BakeryTS5 widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // A bare Modifier is passed, unlike the surrounding TS5 entries that fill
                    // their slot.
                    BakeryWidgetContent(component = component, modifier = Modifier)
                }
            },
            onUpdate = { (it as BakeryWidgetComponent).postIntent(BakeryWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.BAKERY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.TWO_PI_TS5,
            componentProvider = { DefaultTwoPiTS5Component(childContextProvider(WidgetType.TWO_PI_TS5.key)) },
            content = {
                val component = it as TwoPiTS5Component
                TimingLogger("TwoPiTS5Component widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // No modifier is passed, so the content's default applies.
                    TwoPiWidgetContent(component = component)
                }
            },
            onUpdate = { (it as TwoPiTS5Component).postIntent(TwoPiTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.TWO_PI.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.RTO_DAILY_TS5,
            componentProvider = { DefaultRtoDailyWidgetTS5Component(childContextProvider(WidgetType.RTO_DAILY_TS5.key)) },
            content = {
                val component = it as RtoDailyWidgetTS5Component
                TimingLogger("RtoDailyWidgetTS5 Component  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // The TS5 daily RTO uses its own RtoDailyWidgetTS5Component, not the class
                    // shared by TSX and TSHD.
                    RtoDailyWidgetTS5Content(component = component)
                }
        },
            onUpdate = { (it as RtoDailyWidgetTS5Component).postIntent(RtoDailyWidgetTS5Component.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.RTO_DAILY.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.CASHIER_SPEED_TS5,
            componentProvider = { DefaultCashierSpeedWidgetComponent(childContextProvider(WidgetType.CASHIER_SPEED_TS5.key)) },
            content = {
                val component = it as CashierSpeedWidgetComponent
                TimingLogger("CashierSpeedTS5 Component  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // No modifier is passed, and refresh goes through the nested
                    // Intent.RefreshClicked.
                    CashierSpeedWidgetContent(component = component)
                }
            },
            onUpdate = { (it as CashierSpeedWidgetComponent).postIntent(CashierSpeedWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.CASHIER_SPEED.sortOrder
        ),
        WidgetEntry(
            type = WidgetType.LOCAL_INVENTORY_TS5,
            componentProvider = { DefaultLocalInventoryWidgetComponent(childContextProvider(WidgetType.LOCAL_INVENTORY_TS5.key)) },
            content = {
                val component = it as LocalInventoryWidgetComponent
                TimingLogger("CashierSpeedTS5 Component  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // DefaultLocalInventoryWidgetComponent is also built for LOCAL_INVENTORY_TSX
                    // and LOCAL_INVENTORY_TSHD. Here it gets the LOCAL_INVENTORY_TS5 key, so it is
                    // a separate instance. Its slot comes from TS5WidgetOrder rather than the TSX
                    // table. No modifier is passed, so the content's default applies.
                    LocalInventoryWidgetContent(component = component)
                }
            },
            onUpdate = { (it as LocalInventoryWidgetComponent).postIntent(LocalInventoryIntent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.LOCAL_INVENTORY.sortOrder
            ),

        WidgetEntry(
            type = WidgetType.EXPRESS_DELIVERY_RTO_TS5,
            componentProvider = { DefaultExpressDeliveryRtoWidgetComponent(childContextProvider(WidgetType.EXPRESS_DELIVERY_RTO_TS5.key)) },
            content = {
                val component = it as ExpressDeliveryRtoWidgetComponent
                TimingLogger("ExpressDeliveryRtoWidgetComponent  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                    // No modifier is passed, and the slot comes from
                    // TS5WidgetOrder.EXPRESS_DELIVERY_RTO.
                    ExpressDeliveryRtoWidgetContent(component = component)
                }
            },
            onUpdate = { (it as ExpressDeliveryRtoWidgetComponent).postIntent(ExpressDeliveryRtoWidgetComponent.Intent.RefreshClicked) },
            sortOrder = TS5WidgetOrder.EXPRESS_DELIVERY_RTO.sortOrder
        ),

    WidgetEntry(
        type = WidgetType.DEFECT_RATE_TS5,
        componentProvider = { DefaultDefectRateWidgetComponent(childContextProvider(WidgetType.DEFECT_RATE_TS5.key)) },
        content = {
            val component = it as DefectRateWidgetComponent
            TimingLogger("DefectRateWidgetComponent  widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // No modifier is passed, and refresh goes through the nested
                // Intent.RefreshClicked.
                DefectRateWidgetContent(component = component)
            }
        },
        onUpdate = { (it as DefectRateWidgetComponent).postIntent(DefectRateWidgetComponent.Intent.RefreshClicked) },
        sortOrder = TS5WidgetOrder.DEFECT_RATE.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.OOS_TS5,
        componentProvider = { DefaultOosWidgetComponent(childContextProvider(WidgetType.OOS_TS5.key)) },
        content = {
            val component = it as DefaultOosWidgetComponent
            TimingLogger("OosWidget widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // Both content and onUpdate cast to the concrete DefaultOosWidgetComponent, not to
                // an interface. The provider must therefore keep returning that class or a
                // subclass. Any other implementation would fail the cast at render or on refresh.
                OosWidgetContent(component = component, modifier = Modifier.fillMaxSize())
            }
        },
        onUpdate = { (it as DefaultOosWidgetComponent).postIntent(OosIntent.RefreshClicked) },
        sortOrder = TS5WidgetOrder.OOS.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.FIVE_P_TS5,
        componentProvider = { DefaultFivePWidgetComponent(childContextProvider(WidgetType.FIVE_P_TS5.key)) },
        content = {
            val component = it as DefaultFivePWidgetComponent
            TimingLogger("FiveP widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // As with OOS, the casts name the concrete DefaultFivePWidgetComponent. The
                // provider and both casts have to change together. The refresh intent is the
                // top-level FivePWidgetIntent, not a nested Intent type.
                FivePWidgetContent(component = component, modifier = Modifier.fillMaxSize())
            }
        },
        onUpdate = { (it as DefaultFivePWidgetComponent).postIntent(FivePWidgetIntent.RefreshClicked) },
        sortOrder = TS5WidgetOrder.FIVE_P.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.RTO_DAILY_TSHD,
        componentProvider = { DefaultRtoDailyWidgetComponent(childContextProvider(WidgetType.RTO_DAILY_TSHD.key)) },
        content = {
            val component = it as RtoDailyWidgetComponent
            TimingLogger("RTO_DAILY_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // The first entry ordered by TSHDWidgetOrder. It reuses the TSX
                // RtoDailyWidgetComponent under the RTO_DAILY_TSHD key, so it does not share a
                // context with RTO_DAILY_TSX. Unlike the TSX entry it passes no modifier. It
                // refreshes with Intent.Refresh, not RefreshClicked.
                RtoDailyWidgetContent(component = component)
            }
        },
        onUpdate = {
            (it as RtoDailyWidgetComponent).postIntent(RtoDailyWidgetComponent.Intent.Refresh)
        },
        sortOrder = TSHDWidgetOrder.RTO_DAILY.sortOrder
    ),
    WidgetEntry(
        type = WidgetType.LOSSES_TSHD,
        componentProvider = { DefaultLossesWidgetTS4Component(childContextProvider(WidgetType.LOSSES_TSHD.key)) },
        content = {
            val component = it as LossesWidgetTS4Component
            TimingLogger("LOSSES_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // The TSHD losses widget is built from the ts4 package's LossesWidgetTS4Component.
                // It is ordered by TSHDWidgetOrder.LOSSES.
                LossesWidgetTS4Content(component = component)
            }
        },
        onUpdate = {
            (it as LossesWidgetTS4Component).postIntent(LossesWidgetTS4Component.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.LOSSES.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.WRITE_OFF_TSHD,
        componentProvider = { WidgetWriteOffComponent(childContextProvider(WidgetType.WRITE_OFF_TSHD.key)) },
        content = {
            val component = it as WidgetWriteOffComponent
            WriteOffWidgetContent(
                modifier = Modifier.fillMaxSize(),
                component = component
            )
        },
        onUpdate = {
            (it as WidgetWriteOffComponent).postIntent(WidgetWriteOffUiIntent.Refresh)
        },
        sortOrder = TSHDWidgetOrder.WRITE_OFF.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.SERVICE_SPEED_TSHD,
        componentProvider = { DefaultServiceSpeedComponent(childContextProvider(WidgetType.SERVICE_SPEED_TSHD.key)) },
        content = {
            val component = it as ServiceSpeedComponent
            TimingLogger("ServiceSpeedTSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // The ts4 service speed component refreshes with RefreshClicked.
                ServiceSpeedWidgetContent(component = component)
            }
        },
        onUpdate = {
            (it as ServiceSpeedComponent).postIntent(ServiceSpeedComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.SERVICE_SPEED.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.AVG_RTO_TSHD,
        componentProvider = { DefaultSrtoComponent(childContextProvider(WidgetType.AVG_RTO_TSHD.key)) },
        content = {
            val component = it as SrtoComponent
            TimingLogger("ServiceSpeedTSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // SrtoComponent refreshes with Intent.Refresh and takes its slot from
                // TSHDWidgetOrder.AVG_RTO.
                SrtoWidgetContent(component = component)
            }
        },
        onUpdate = {
            (it as SrtoComponent).postIntent(SrtoComponent.Intent.Refresh)
        },
        sortOrder = TSHDWidgetOrder.AVG_RTO.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.LOCAL_INVENTORY_TSHD,
        componentProvider = {
            DefaultLocalInventoryWidgetComponent(childContextProvider(WidgetType.LOCAL_INVENTORY_TSHD.key))
        },
        content = {
            val component = it as LocalInventoryWidgetComponent
            TimingLogger("LOCAL_INVENTORY_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // The TSHD use of the shared local inventory class. The LOCAL_INVENTORY_TSHD key
                // keeps it apart from the TSX and TS5 instances.
                LocalInventoryWidgetContent(component = component)
            }
        },
        onUpdate = {
            (it as LocalInventoryWidgetComponent).postIntent(LocalInventoryIntent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.LOCAL_INVENTORY.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.ONLINE_SALES_TSHD,
        componentProvider = {DefaultOnlineSalesComponent(childContextProvider(WidgetType.ONLINE_SALES_TSHD.key))},
        content = {
            val component = it as OnlineSalesComponent
            TimingLogger("ONLINE_SALES_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // No modifier is passed, and the slot comes from TSHDWidgetOrder.ONLINE_SALES.
                OnlineSalesWidgetContent(component = component)
            }
        },
        onUpdate = {
            (it as OnlineSalesComponent).postIntent(OnlineSalesComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.ONLINE_SALES.sortOrder
    ),

    WidgetEntry(
        type = WidgetType.PERFORMANCE_TSHD,
        componentProvider = { DefaultPerformanceWidgetComponent(childContextProvider(WidgetType.PERFORMANCE_TSHD.key)) },
        content = {
            val component = it as PerformanceWidgetComponent
            TimingLogger("PERFORMANCE_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // This is the only store entry that passes fillMaxWidth, so it takes the full
                // width while keeping its own height.
                PerformanceWidgetContent(component = component, modifier = Modifier.fillMaxWidth())
            }
        },
        onUpdate = {
            (it as PerformanceWidgetComponent).postIntent(PerformanceWidgetComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.PERFORMANCE.sortOrder
    ),
    WidgetEntry(
        type = WidgetType.NPS_TSHD,
        componentProvider = { DefaultNpsTSHDComponent(childContextProvider(WidgetType.NPS_TSHD.key)) },
        content = {
            val component = it as NpsTSHDComponent
            TimingLogger("NPS_TSHD widget:", isEnabled = LoggingConfig.isTimingsEnabled) {
                // The last store entry, using the TSHD-specific NPS class with its nested
                // RefreshClicked intent.
                NpsTSHDWidgetContent(component = component)
            }
        },
        onUpdate = {
            (it as NpsTSHDComponent).postIntent(NpsTSHDComponent.Intent.RefreshClicked)
        },
        sortOrder = TSHDWidgetOrder.NPS.sortOrder
    ),
    )
}

/**
 * Builds the widget entries for the cluster screen. Unlike the store list, sortOrder here is a
 * literal number rather than a value from an order table. TS5 and TSX counterparts share a slot: 0
 * for RTO forecast, 1 for RTO daily and 4 for Apelsin. CLUSTER_AVG_CHECK_TSX takes 9 instead of
 * sharing 3 with CLUSTER_AVG_CHECK_TS5. Only CLUSTER_RTO_DAILY_TSX sets feature, to
 * AnalyticsFeatures.RtoClusterTsx; every other entry leaves it at its default.
 * childContextProvider has the same contract as in getStoreWidgets: it is called with the entry's
 * type key.
 */
fun getClusterWidgets(
    childContextProvider: (String) -> ComponentContext,
): List<WidgetEntry> {
    // No cluster entry wraps its content in TimingLogger, so cluster widgets never produce timing
    // output, whatever LoggingConfig.isTimingsEnabled is. CLUSTER_RTO_FORECAST_TSX builds the same
    // DefaultRtoForecastClusterComponent as the TS5 entry and renders the same
    // RtoForecastClusterTSContent. It differs only by its key and the trailing true argument.
    // CLUSTER_RTO_DAILY_TSX spells out full package names because the tsx.cluster.rtoDaily classes
    // have the same simple names as the ones the TS5 entry uses unqualified. Importing them would
    // make those names clash.
    return listOf(
        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_FORECAST_TS5,
            componentProvider = {
                DefaultRtoForecastClusterComponent(childContextProvider(WidgetType.CLUSTER_RTO_FORECAST_TS5.key))
            },
            content = {
                val component = it as RtoForecastClusterComponent
                RtoForecastClusterTSContent(component = component)
            },
            onUpdate = {
                (it as RtoForecastClusterComponent).postIntent(RtoForecastClusterComponent.Intent.Refresh)
            },
            sortOrder = 0
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_FORECAST_TSX,
            componentProvider = {
                DefaultRtoForecastClusterComponent(childContextProvider(WidgetType.CLUSTER_RTO_FORECAST_TSX.key), true)
            },
            content = {
                val component = it as RtoForecastClusterComponent
                RtoForecastClusterTSContent(component = component)
            },
            onUpdate = {
                (it as RtoForecastClusterComponent).postIntent(RtoForecastClusterComponent.Intent.Refresh)
            },
            sortOrder = 0
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_DAILY_TS5,
            componentProvider = {
                DefaultRtoDailyClusterComponent(childContextProvider(WidgetType.CLUSTER_RTO_DAILY_TS5.key))
            },
            content = {
                val component = it as RtoDailyClusterComponent
                RtoDailyClusterWidgetTSContent(component = component)
            },
            onUpdate = {
                (it as RtoDailyClusterComponent).postIntent(RtoDailyClusterComponent.Intent.Refresh)
            },
            sortOrder = 1
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_RTO_DAILY_TSX,
            componentProvider = {
                ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.DefaultRtoDailyClusterComponent(
                    childContextProvider(WidgetType.CLUSTER_RTO_DAILY_TSX.key)
                )
            },
            content = {
                val component =
                    it as ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent
                ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.ui.RtoDailyClusterWidgetTSContent(
                    component = component
                )
            },
            onUpdate = {
                (it as ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent)
                    .postIntent(ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent.Intent.Refresh)
            },
            sortOrder = 1,
            feature = AnalyticsFeatures.RtoClusterTsx
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_TRAFFIC_TS5,
            componentProvider = { DefaultTrafficClusterComponent(childContextProvider(WidgetType.CLUSTER_TRAFFIC_TS5.key)) },
            content = {
                val component = it as TrafficClusterComponent
                TrafficClusterTSContent(component = component)
            },
            onUpdate = {
                (it as TrafficClusterComponent).postIntent(TrafficClusterComponent.Intent.Refresh)
            },
            sortOrder = 2
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_AVG_CHECK_TS5,
            componentProvider = {
                DefaultAvgCheckClusterComponent(childContextProvider(WidgetType.CLUSTER_AVG_CHECK_TS5.key))
            },
            content = {
                val component = it as AvgCheckClusterComponent
                AvgCheckClusterTSContent(component = component)
            },
            onUpdate = {
                (it as AvgCheckClusterComponent).postIntent(AvgCheckClusterComponent.Intent.Refresh)
            },
            sortOrder = 3
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_APELSIN_TS5,
            componentProvider = { DefaultApelsinClusterComponent(childContextProvider(WidgetType.CLUSTER_APELSIN_TS5.key)) },
            content = {
                val component = it as ApelsinClusterComponent
                ApelsinCardClusterTS5Content(
                    component = component
                )
            },
            onUpdate = {
                (it as ApelsinClusterComponent).postIntent(ApelsinClusterComponent.Intent.Refresh)
            },
            sortOrder = 4
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_APELSIN_TSX,
            componentProvider = { DefaultApelsinTSXClusterComponent(childContextProvider(WidgetType.CLUSTER_APELSIN_TSX.key)) },
            content = {
                val component = it as ApelsinTSXClusterComponent
                ApelsinCardClusterTSXContent(
                    component = component
                )
            },
            onUpdate = {
                (it as ApelsinTSXClusterComponent).postIntent(ApelsinTSXClusterComponent.Intent.Refresh)
            },
            sortOrder = 4
        ),

        WidgetEntry(
            type = WidgetType.CLUSTER_EBITDAR_TS5,
            componentProvider = {
                DefaultEbitdarPrevClusterComponent(childContextProvider(WidgetType.CLUSTER_EBITDAR_TS5.key))
            },
            content = {
                val component = it as EbitdarPrevClusterComponent
                EbitdarPrevClusterWidgetTSContent(component = component)
            },
            onUpdate = {
                (it as EbitdarPrevClusterComponent).postIntent(EbitdarPrevClusterComponent.Intent.Refresh)
            },
            sortOrder = 5
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_EBITDAR_FORECAST_TS5,
            componentProvider = {
                DefaultEbitdarForecastClusterComponent(childContextProvider(WidgetType.CLUSTER_EBITDAR_FORECAST_TS5.key))
            },
            content = {
                val component = it as EbitdarForecastClusterComponent
                EbitdarForecastClusterWidgetTSContent(component = component, modifier = Modifier)
            },
            onUpdate = {
                (it as EbitdarForecastClusterComponent).postIntent(EbitdarForecastClusterComponent.Intent.Refresh)
            },
            sortOrder = 6
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_LOSSES_TS5,
            componentProvider = { DefaultLossesClusterComponent(childContextProvider(WidgetType.CLUSTER_LOSSES_TS5.key)) },
            content = {
                val component = it as LossesClusterComponent
                LossesClusterWidgetTSContent(component = component, modifier = Modifier)
            },
            onUpdate = {
                (it as LossesClusterComponent).postIntent(LossesClusterComponent.Intent.Refresh)
            },
            sortOrder = 7
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_NPS_TS5,
            componentProvider = { DefaultNpsClusterComponent(childContextProvider(WidgetType.CLUSTER_NPS_TS5.key)) },
            content = {
                val component = it as NpsClusterComponent
                NpsClusterWidgetTSContent(component = component, modifier = Modifier)
            },
            onUpdate = {
                (it as NpsClusterComponent).postIntent(NpsClusterComponent.Intent.Refresh)
            },
            sortOrder = 8
        ),
        WidgetEntry(
            type = WidgetType.CLUSTER_AVG_CHECK_TSX,
            componentProvider = {
                DefaultAvgCheckTSXClusterComponent(childContextProvider(WidgetType.CLUSTER_AVG_CHECK_TSX.key))
            },
            content = {
                val component = it as AvgCheckTSXClusterComponent
                AvgCheckClusterTSXContent(component = component)
            },
            onUpdate = {
                (it as AvgCheckTSXClusterComponent).postIntent(AvgCheckTSXClusterComponent.Intent.Refresh)
            },
            sortOrder = 9
        ),
    )
}
