/*
 * Turns a widget type into the detail type used for navigation. The detail types fall into the
 * TSX, TS5 and TSCH families. The single operator function is one `when` over the enum. Listed
 * types get a detail value, and every other type yields null, so callers must treat null as having
 * no detail mapping. The object holds no state, so the same type always gives an equal result.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.mapper

import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

/**
 * Stateless singleton, called directly as WidgetDetailTypeMapper(type) through the invoke
 * operator.
 */
object WidgetDetailTypeMapper {
    /**
     * Because of the else branch, a WidgetType added without a matching branch here compiles fine
     * and falls into the null case. It is not reported as a missing branch.
     */
    operator fun invoke(type: WidgetType): WidgetDetailType? {
    return when (type) {
        // Entries written with parentheses are produced by a call each time this runs. Entries
        // without parentheses are referenced as they stand.
        WidgetType.RTO_DAILY_TSX -> WidgetDetailType.TSX.RtoDaily()
        WidgetType.RTO_FORECAST_TSX -> WidgetDetailType.TSX.RtoForecast()
        WidgetType.LOSSES_TSX -> WidgetDetailType.TSX.Losses
        WidgetType.EXPIRED_PRODUCTS_TSX -> WidgetDetailType.TSX.ExpiredProducts
        WidgetType.QUICKLY_TSX -> WidgetDetailType.TSX.Quickly
        WidgetType.GOODS_WITHOUT_MOVEMENT_TSX -> WidgetDetailType.TSX.GoodsWithoutMovement
        WidgetType.GOODS_STOCK_TSX -> WidgetDetailType.TSX.GoodsStock
        WidgetType.NPS_TSX -> WidgetDetailType.TSX.Nps
        WidgetType.WRITE_OFF_TSX -> WidgetDetailType.TSX.WriteOff
        WidgetType.PRICE_VERIFICATION_TSX -> WidgetDetailType.TSX.PriceVerification
        WidgetType.CAFE_LOSSES_TSX -> WidgetDetailType.TSX.CafeLosses
        WidgetType.CAFE_RTO_COMPLETE_TSX -> WidgetDetailType.TSX.CafeRtoComplete
        WidgetType.CAFE_TRAFFIC_TSX -> WidgetDetailType.TSX.CafeTraffic
        WidgetType.CAFE_FRONT_MARGIN_TSX -> WidgetDetailType.TSX.CafeFrontMargin
        WidgetType.RTO_FORECAST_TS5 -> WidgetDetailType.TS5.RtoForecast()
        WidgetType.MAIN_RTO_TS5 -> WidgetDetailType.TS5.MainRto
        WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5 -> WidgetDetailType.TS5.ResourceRequirementAndMan
        // The TSHD widget types map into the TSCH family of detail types rather than a family with
        // a matching name.
        WidgetType.RTO_DAILY_TSHD -> WidgetDetailType.TSCH.RtoDaily
        WidgetType.LOSSES_TSHD -> WidgetDetailType.TSCH.Losses
        WidgetType.EBITDAR_PREVIOUS_MONTH_TS5 -> WidgetDetailType.TS5.EbitdarPreviousMonth()
        WidgetType.EBITDAR_FORECAST_TS5 -> WidgetDetailType.TS5.EbitdarForecast
        WidgetType.LOSSES_MONTH_TS5 -> WidgetDetailType.TS5.LossesMonth()
        WidgetType.NPS_TS5 -> WidgetDetailType.TS5.NPC
        WidgetType.PROMO_TS5 -> WidgetDetailType.TS5.Promo
        WidgetType.BAKERY_TS5 -> WidgetDetailType.TS5.Bakery
        WidgetType.AVG_RTO_TSHD -> WidgetDetailType.TSCH.Srto
        WidgetType.SERVICE_SPEED_TSHD -> WidgetDetailType.TSCH.ServiceSpeed
        WidgetType.LOCAL_INVENTORY_TSHD -> WidgetDetailType.TSCH.LocalInventory
        WidgetType.TWO_PI_TS5 -> WidgetDetailType.TS5.TwoPi
        WidgetType.RTO_DAILY_TS5 -> WidgetDetailType.TS5.RtoDaily()
        WidgetType.APELSIN_TS5 -> WidgetDetailType.TS5.ApelsinCard()
        WidgetType.LOCAL_INVENTORY_TS5 -> WidgetDetailType.TS5.LocalInventory
        WidgetType.APELSIN_TSX -> WidgetDetailType.TSX.ApelsinCard()
        WidgetType.VIRTUAL_STOCK_TSX -> WidgetDetailType.TSX.VirtualStock
        WidgetType.LOCAL_INVENTORY_TSX -> WidgetDetailType.TSX.LocalInventory
        // OPEX_FACT_TS5 and OPEX_FORECAST_TS5 produce the same detail values as
        // EBITDAR_PREVIOUS_MONTH_TS5 and EBITDAR_FORECAST_TS5. So each pair cannot be told apart
        // by the returned type.
        WidgetType.OPEX_FACT_TS5 -> WidgetDetailType.TS5.EbitdarPreviousMonth()
        WidgetType.OPEX_FORECAST_TS5 -> WidgetDetailType.TS5.EbitdarForecast
        WidgetType.CASHIER_SPEED_TS5 -> WidgetDetailType.TS5.CashierSpeed
        WidgetType.EXPRESS_DELIVERY_RTO_TS5 -> WidgetDetailType.TS5.ExpressDeliveryRto
        WidgetType.DEFECT_RATE_TS5 -> WidgetDetailType.TS5.DefectRate
        WidgetType.OOS_TS5 -> WidgetDetailType.TS5.Oos
        WidgetType.EXPIRES_PRODUCTS_TSX -> WidgetDetailType.TSX.ExpiresProducts
        WidgetType.APELSIN_REFERRAL_TS5 -> WidgetDetailType.TS5.ApelsinReferral
        WidgetType.APELSIN_REFERRAL_TSX -> WidgetDetailType.TSX.ApelsinReferral
        WidgetType.ONLINE_SALES_TSHD -> WidgetDetailType.TSCH.OnlineSales
        WidgetType.PERFORMANCE_TSHD -> WidgetDetailType.TSCH.Performance
        // Cluster widget types get their own cluster detail values, separate from store-level
        // entries such as RtoDaily or RtoForecast.
        WidgetType.CLUSTER_RTO_DAILY_TS5 -> WidgetDetailType.TS5.RtoDailyClusterDetail
        WidgetType.BAKERY_TSX -> WidgetDetailType.TSX.BakeryTSX
        WidgetType.EBITDAR_PREVIOUS_MONTH_TSX -> WidgetDetailType.TSX.EbitdarPrev
        WidgetType.CLUSTER_RTO_DAILY_TSX -> WidgetDetailType.TSX.RtoDailyClusterDetail
        WidgetType.RESOURCE_REQUIREMENT_TSX -> WidgetDetailType.TSX.ResourceRequirement
        WidgetType.CLUSTER_RTO_FORECAST_TS5 -> WidgetDetailType.TS5.RtoForecastClusterDetail
        WidgetType.CLUSTER_RTO_FORECAST_TSX -> WidgetDetailType.TSX.RtoForecastClusterDetail
        WidgetType.NPS_TSHD -> WidgetDetailType.TSCH.Nps
        WidgetType.CLUSTER_APELSIN_TSX -> WidgetDetailType.TSX.ApelsinTSXCluster
        WidgetType.CLUSTER_APELSIN_TS5 -> WidgetDetailType.TS5.ApelsinClusterDetail
        WidgetType.CLUSTER_LOSSES_TS5 -> WidgetDetailType.TS5.LossesTS5Cluster
        WidgetType.CLUSTER_EBITDAR_TS5 -> WidgetDetailType.TS5.EbitdarPrevCluster
        WidgetType.FISH_TSX -> WidgetDetailType.TSX.FishTSX
        WidgetType.POULTRY_TSX -> WidgetDetailType.TSX.Poultry
        WidgetType.MEAT_TSX -> WidgetDetailType.TSX.Meat
        WidgetType.COOKING_TSX -> WidgetDetailType.TSX.Cooking
        // Last mapped entry. Any WidgetType not named above reaches the else branch and returns
        // null.
        WidgetType.CAFE_PRODUCTION_TSX -> WidgetDetailType.TSX.CafeProduction
        else -> null
    }
    }
}
