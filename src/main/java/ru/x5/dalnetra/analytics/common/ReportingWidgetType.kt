/*
 * Lists the reporting widget kinds, each carrying the string key it exposes through
 * CommonWidgetType. Constants fall into groups by suffix (TSX, TS5, TSHD), and most keys are the
 * lowercased constant name. Several keys differ from that pattern, so code mapping a string to a
 * widget has to compare against key rather than derive it from name.
 */
package ru.x5.dalnetra.analytics.common

/**
 * key is fixed per constant at declaration and is the only value that overrides the
 * CommonWidgetType member.
 */
enum class ReportingWidgetType(
    override val key: String
) : CommonWidgetType {
    RTO_DAILY_TSX("rto_daily_tsx"),
    RTO_FORECAST_TSX("rto_forecast_tsx"),
    LOSSES_TSX("losses_tsx"),
    NPS_TSX("nps_tsx"),
    PRICE_VERIFICATION_TSX("price_verification_tsx"),
    WRITE_OFF_TSX("write_off_tsx"),
    EXPIRED_PRODUCTS_TSX("expired_products_tsx"),
    APELSIN_TSX("apelsin_tsx"),
    QUICKLY_TSX("quickly_tsx"),
    GOODS_WITHOUT_MOVEMENT_TSX("goods_without_movement_tsx"),
    GOODS_STOCK_TSX("goods_stock_tsx"),
    VIRTUAL_STOCK_TSX("virtual_stock_tsx"),
    LOCAL_INVENTORY_TSX("local_inventory_tsx"),
    CAFE_TRAFFIC_TSX("cafe_traffic_tsx"),
    CAFE_LOSSES_TSX("cafe_losses_tsx"),
    CAFE_FRONT_MARGIN_TSX("cafe_front_margin_tsx"),
    CAFE_RTO_COMPLETE_TSX("cafe_rto_complete_tsx"),
    EXPIRES_PRODUCTS_TSX("expires_products_tsx"),
    APELSIN_REFERRAL_TSX("apelsin_referral_tsx"),
    SHARE_CAFE_TSX("share_cafe_tsx"),
    COFFEE_CUPS_SOLD_TSX("coffee_cups_sold_tsx"),
    CLUSTER_RTO_DAILY_TSX("cluster_rto_daily_tsx"),
    RESOURCE_REQUIREMENT_TSX("resource_requirement_tsx"),
    BAKERY_TSX("bakery_tsx"),
    /**
     * The key drops the word month, so EBITDAR_PREVIOUS_MONTH_TSX maps to "ebitdar_previous_tsx"
     * and the next constant to "ebitdar_previous_ts5".
     */
    EBITDAR_PREVIOUS_MONTH_TSX("ebitdar_previous_tsx"),
    EBITDAR_PREVIOUS_MONTH_TS5("ebitdar_previous_ts5"),
    EBITDAR_FORECAST_TS5("ebitdar_forecast_ts5"),
    NPS_TS5("nps_ts5"),
    RTO_FORECAST_TS5("rto_forecast_ts5"),
    /**
     * The word order is swapped in the key: MAIN_RTO_TS5 maps to "rto_main_ts5".
     */
    MAIN_RTO_TS5("rto_main_ts5"),
    AVG_CHECK_TS5("avg_check_ts5"),
    TRAFFIC_TS5("traffic_ts5"),
    BAKERY_TS5("bakery_ts5"),
    TWO_PI_TS5("two_pi_ts5"),
    RTO_DAILY_TS5("rto_daily_ts5"),
    APELSIN_TS5("apelsin_ts5"),
    LOCAL_INVENTORY_TS5("local_inventory_ts5"),
    CASHIER_SPEED_TS5("cashier_speed_ts5"),
    /**
     * This key has no "_ts5" suffix, unlike the other TS5 constants.
     */
    EXPRESS_DELIVERY_RTO_TS5("express_delivery_rto"),
    DEFECT_RATE_TS5("defect_rate_ts5"),
    OOS_TS5("oos_ts5"),
    FIVE_P_TS5("five_p_ts5"),
    LOSSES_INTER_INVENTORY_TS5("losses_inter_inventory_ts5"),
    /**
     * The key drops month: LOSSES_MONTH_TS5 maps to "losses_ts5".
     */
    LOSSES_MONTH_TS5("losses_ts5"),
    PROMO_TS5("promo_ts5"),
    RESOURCE_REQUIREMENT_AND_MAN_TS5("resource_requirement_and_man_ts5"),
    APELSIN_REFERRAL_TS5("apelsin_referral_ts5"),
    CLUSTER_RTO_FORECAST_TS5("cluster_rto_forecast_ts5"),
    CLUSTER_RTO_DAILY_TS5("cluster_rto_daily_ts5"),
    CLUSTER_TRAFFIC_TS5("cluster_traffic_ts5"),
    CLUSTER_AVG_CHECK_TS5("cluster_avg_check_ts5"),
    CLUSTER_APELSIN_TS5("cluster_apelsin_ts5"),
    CLUSTER_APELSIN_TSX("cluster_apelsin_tsx"),
    /**
     * These two keys begin with "cluter_" rather than the "cluster_" of their constant names, and
     * a string must use that exact spelling to match.
     */
    CLUSTER_EBITDAR_TS5("cluter_ebitdar_ts5"),
    CLUSTER_EBITDAR_FORECAST_TS5("cluter_ebitdar_forecast_ts5"),
    CLUSTER_NPS_TS5("cluster_nps_ts5"),
    CLUSTER_LOSSES_TS5("cluster_losses_ts5"),
    OPEX_FORECAST_TS5("opex_forecast_ts5"),
    OPEX_FACT_TS5("opex_fact_ts5"),
    /**
     * The TSHD group starts here, with every key ending in "_tshd".
     */
    RTO_DAILY_TSHD("rto_daily_tshd"),
    LOSSES_TSHD("losses_tshd"),
    WRITE_OFF_TSHD("write_off_tshd"),
    SERVICE_SPEED_TSHD("service_speed_tshd"),
    AVG_RTO_TSHD("avg_rto_tshd"),
    LOCAL_INVENTORY_TSHD("local_inventory_tshd"),
    ONLINE_SALES_TSHD("online_sales_tshd"),
    PERFORMANCE_TSHD("performance_tshd"),
    NPS_TSHD("nps_tshd")
}
