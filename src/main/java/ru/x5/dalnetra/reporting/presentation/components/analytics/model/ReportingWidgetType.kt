/*
 * Defines a reporting-side set of widget identifiers and a total, one-to-one translation into it
 * from the common WidgetType. Each WidgetType branch returns one constant here, and no two
 * branches return the same one, so every constant below has exactly one source value. Most targets
 * move the source's TSX, TS5 or TSHD suffix to the front of the name, but a few keep the source
 * name and two change the wording. The translation holds no state, so calls need no order.
 */
package ru.x5.dalnetra.reporting.presentation.components.analytics.model

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

/**
 * Constants are grouped loosely by prefix, but later additions are mixed in; because ordinal,
 * compareTo and values() follow declaration position, reordering or inserting constants changes
 * those results.
 */
enum class ReportingWidgetType {
    TSX_RTO_DAILY,
    TSX_RTO_FORECAST,
    TSX_LOSSES,
    TSX_NPS,
    TSX_PRICE_VERIFICATION,
    TSX_WRITE_OFF,
    TSX_EXPIRED_PRODUCTS,
    TSX_QUICKLY,
    TSX_GOODS_WITHOUT_MOVEMENT,
    TSX_GOODS_STOCK,
    TSX_LOCAL_INVENTORY,
    TSX_CAFE_TRAFFIC,
    TSX_CAFE_LOSSES,
    TSX_CAFE_RTO_COMPLETE,
    TSX_CAFE_FRONT_MARGIN,
    TSX_VIRTUAL_STOCK,
    TSX_SHARE_CAFE,
    TSX_COOKING,
    TSX_RESOURCE_REQUIREMENT,
    TSX_EXPIRES_PRODUCTS,
    TSX_COFFEE_CUPS_SOLD,
    TSX_FISH,
    TS5_EBITDAR_PREVIOUS_MONTH,
    TS5_EBITDAR_FORECAST,
    TS5_NPS,
    TS5_RTO_FORECAST,
    TS5_MAIN_RTO,
    TS5_AVG_CHECK,
    TS5_TRAFFIC,
    TS5_LOSSES_INTER_INVENTORY,
    TS5_LOSSES_MONTH,
    TS5_CASHBOX_PROMO,
    TS5_BAKERY,
    TS5_RESOURCE_REQUIREMENT_AND_MAN,
    TS5_TWO_PI,
    TS5_RTO_DAILY,
    TS5_CASHIER_SPEED,
    TS5_OPEX_FORECAST,
    TS5_OPEX_FACT,
    TS5_LOCAL_INVENTORY,
    TS5_DELIVERY_ONLINE,
    /**
     * Two TSHD constants repeat the TSHD suffix after the prefix, so their names carry the tag
     * twice; they map from SERVICE_SPEED_TSHD, AVG_RTO_TSHD and ONLINE_SALES_TSHD.
     */
    TSHD_RTO_DAILY,
    TSHD_LOSSES,
    TSHD_WRITE_OFF,
    TSHD_SERVICE_SPEED_TSHD,
    TSHD_AVG_RTO_TSHD,
    TSHD_LOCAL_INVENTORY,
    TSHD_ONLINE_SALES_TSHD,
    TSHD_PERFORMANCE,
    TSHD_NPS,
    /**
     * From here the prefix groups interleave, with TSX and TS5 variants of the same widget
     * declared next to each other.
     */
    TSX_APELSIN,
    TS5_APELSIN,
    TS5_DEFECT_RATE,
    TS5_OOS,
    TSX_APELSIN_REFERRAL,
    TS5_APELSIN_REFERRAL,
    TSX_BAKERY,
    TSX_MEAT,
    TSX_EBITDAR_PREVIOUS_MONTH,
    TSX_CLUSTER_RTO_DAILY,
    /**
     * POULTRY_TSX, CAFE_PRODUCTION_TSX and CLUSTER_AVG_CHECK_TSX keep the suffix form, so any test
     * on a "TSX_" name prefix does not match them.
     */
    POULTRY_TSX,
    CAFE_PRODUCTION_TSX,
    TS5_CLUSTER_RTO_FORECAST,
    TSX_CLUSTER_RTO_FORECAST,
    TS5_CLUSTER_RTO_DAILY,
    TS5_CLUSTER_TRAFFIC,
    TS5_CLUSTER_AVG_CHECK,
    TS5_CLUSTER_APELSIN,
    TSX_CLUSTER_APELSIN,
    TS5_CLUSTER_EBITDAR,
    TS5_CLUSTER_EBITDAR_FORECAST,
    TS5_CLUSTER_NPS,
    TS5_CLUSTER_LOSSES,
    TS5_FIVE_P,
    CLUSTER_AVG_CHECK_TSX;

    companion object {
        /**
         * Declared as an extension inside the companion object, so outside this enum a caller
         * needs an import of ReportingWidgetType.Companion.toReportingWidgetType or a scope that
         * includes the companion. The when has no else branch and is the function's result, so it
         * must cover every WidgetType value; adding a WidgetType constant without a branch here
         * stops the build rather than falling through. Example: WidgetType.LOSSES_TS5 is not a
         * WidgetType name, while LOSSES_MONTH_TS5 returns TS5_LOSSES_MONTH.
         */
        fun WidgetType.toReportingWidgetType() = when (this) {
            WidgetType.RTO_DAILY_TSX -> TSX_RTO_DAILY
            WidgetType.RTO_FORECAST_TSX -> TSX_RTO_FORECAST
            WidgetType.LOSSES_TSX -> TSX_LOSSES
            WidgetType.NPS_TSX -> TSX_NPS
            WidgetType.PRICE_VERIFICATION_TSX -> TSX_PRICE_VERIFICATION
            WidgetType.WRITE_OFF_TSX -> TSX_WRITE_OFF
            WidgetType.EXPIRED_PRODUCTS_TSX -> TSX_EXPIRED_PRODUCTS
            WidgetType.QUICKLY_TSX -> TSX_QUICKLY
            WidgetType.APELSIN_TSX -> TSX_APELSIN
            WidgetType.GOODS_WITHOUT_MOVEMENT_TSX -> TSX_GOODS_WITHOUT_MOVEMENT
            WidgetType.VIRTUAL_STOCK_TSX -> TSX_VIRTUAL_STOCK
            WidgetType.GOODS_STOCK_TSX -> TSX_GOODS_STOCK
            WidgetType.LOCAL_INVENTORY_TSX -> TSX_LOCAL_INVENTORY
            WidgetType.CAFE_TRAFFIC_TSX -> TSX_CAFE_TRAFFIC
            WidgetType.CAFE_LOSSES_TSX -> TSX_CAFE_LOSSES
            WidgetType.CAFE_RTO_COMPLETE_TSX -> TSX_CAFE_RTO_COMPLETE
            WidgetType.CAFE_FRONT_MARGIN_TSX -> TSX_CAFE_FRONT_MARGIN
            WidgetType.EXPIRES_PRODUCTS_TSX -> TSX_EXPIRES_PRODUCTS
            WidgetType.APELSIN_REFERRAL_TSX -> TSX_APELSIN_REFERRAL
            WidgetType.SHARE_CAFE_TSX -> TSX_SHARE_CAFE
            WidgetType.RESOURCE_REQUIREMENT_TSX -> TSX_RESOURCE_REQUIREMENT
            WidgetType.FISH_TSX -> TSX_FISH
            // Source and target share the name POULTRY_TSX; the right side resolves to this enum's
            // constant because the receiver's constants are qualified with WidgetType.
            WidgetType.POULTRY_TSX -> POULTRY_TSX
            WidgetType.COOKING_TSX -> TSX_COOKING
            WidgetType.COFFEE_CUPS_SOLD_TSX -> TSX_COFFEE_CUPS_SOLD
            WidgetType.CLUSTER_RTO_DAILY_TSX -> TSX_CLUSTER_RTO_DAILY
            WidgetType.CLUSTER_AVG_CHECK_TSX -> CLUSTER_AVG_CHECK_TSX
            WidgetType.CAFE_PRODUCTION_TSX -> CAFE_PRODUCTION_TSX
            WidgetType.EBITDAR_PREVIOUS_MONTH_TSX -> TSX_EBITDAR_PREVIOUS_MONTH
            WidgetType.MEAT_TSX -> TSX_MEAT
            WidgetType.BAKERY_TSX -> TSX_BAKERY
            WidgetType.EBITDAR_PREVIOUS_MONTH_TS5 -> TS5_EBITDAR_PREVIOUS_MONTH
            WidgetType.EBITDAR_FORECAST_TS5 -> TS5_EBITDAR_FORECAST
            WidgetType.NPS_TS5 -> TS5_NPS
            WidgetType.RTO_FORECAST_TS5 -> TS5_RTO_FORECAST
            WidgetType.MAIN_RTO_TS5 -> TS5_MAIN_RTO
            WidgetType.AVG_CHECK_TS5 -> TS5_AVG_CHECK
            WidgetType.CLUSTER_EBITDAR_TS5 -> TS5_CLUSTER_EBITDAR
            WidgetType.TRAFFIC_TS5 -> TS5_TRAFFIC
            WidgetType.CLUSTER_EBITDAR_FORECAST_TS5 -> TS5_CLUSTER_EBITDAR_FORECAST
            WidgetType.LOSSES_INTER_INVENTORY_TS5 -> TS5_LOSSES_INTER_INVENTORY
            WidgetType.LOSSES_MONTH_TS5 -> TS5_LOSSES_MONTH
            // The wording changes here: PROMO_TS5 becomes TS5_CASHBOX_PROMO, so a lookup that
            // rebuilds the target name from the source name would not find it.
            WidgetType.PROMO_TS5 -> TS5_CASHBOX_PROMO
            WidgetType.BAKERY_TS5 -> TS5_BAKERY
            WidgetType.LOCAL_INVENTORY_TS5 -> TS5_LOCAL_INVENTORY
            WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5 -> TS5_RESOURCE_REQUIREMENT_AND_MAN
            WidgetType.RTO_DAILY_TS5 -> TS5_RTO_DAILY
            WidgetType.APELSIN_TS5 -> TS5_APELSIN
            WidgetType.TWO_PI_TS5 -> TS5_TWO_PI
            WidgetType.CASHIER_SPEED_TS5 -> TS5_CASHIER_SPEED
            // Another renamed pair: EXPRESS_DELIVERY_RTO_TS5 maps to TS5_DELIVERY_ONLINE.
            WidgetType.EXPRESS_DELIVERY_RTO_TS5 -> TS5_DELIVERY_ONLINE
            WidgetType.DEFECT_RATE_TS5 -> TS5_DEFECT_RATE
            WidgetType.OOS_TS5 -> TS5_OOS
            WidgetType.APELSIN_REFERRAL_TS5 -> TS5_APELSIN_REFERRAL
            WidgetType.NPS_TSHD -> TSHD_NPS
            WidgetType.RTO_DAILY_TSHD -> TSHD_RTO_DAILY
            WidgetType.LOSSES_TSHD -> TSHD_LOSSES
            WidgetType.WRITE_OFF_TSHD -> TSHD_WRITE_OFF
            WidgetType.SERVICE_SPEED_TSHD -> TSHD_SERVICE_SPEED_TSHD
            WidgetType.AVG_RTO_TSHD -> TSHD_AVG_RTO_TSHD
            WidgetType.ONLINE_SALES_TSHD -> TSHD_ONLINE_SALES_TSHD
            WidgetType.LOCAL_INVENTORY_TSHD -> TSHD_LOCAL_INVENTORY
            WidgetType.PERFORMANCE_TSHD -> TSHD_PERFORMANCE
            WidgetType.OPEX_FORECAST_TS5 -> TS5_OPEX_FORECAST
            WidgetType.OPEX_FACT_TS5 -> TS5_OPEX_FACT
            WidgetType.CLUSTER_APELSIN_TSX -> TSX_CLUSTER_APELSIN
            WidgetType.CLUSTER_APELSIN_TS5 -> TS5_CLUSTER_APELSIN
            WidgetType.CLUSTER_LOSSES_TS5 -> TS5_CLUSTER_LOSSES
            WidgetType.CLUSTER_RTO_FORECAST_TS5 -> TS5_CLUSTER_RTO_FORECAST
            WidgetType.CLUSTER_RTO_DAILY_TS5 -> TS5_CLUSTER_RTO_DAILY
            WidgetType.CLUSTER_TRAFFIC_TS5 -> TS5_CLUSTER_TRAFFIC
            WidgetType.CLUSTER_AVG_CHECK_TS5 -> TS5_CLUSTER_AVG_CHECK
            WidgetType.CLUSTER_NPS_TS5 -> TS5_CLUSTER_NPS
            WidgetType.CLUSTER_RTO_FORECAST_TSX -> TSX_CLUSTER_RTO_FORECAST
            // This is the last branch; any new widget needs both a constant above and a branch
            // here to keep the mapping one-to-one.
            WidgetType.FIVE_P_TS5 -> TS5_FIVE_P
        }
    }
}
