/*
 * Maps a user's list of permission strings to the dashboard widgets that user may see. The single
 * method walks every WidgetType constant, tests it against exactly one permission string inside a
 * when expression, and keeps the constants whose string is in the input. No state is kept between
 * calls and no call order is needed, so the same input always yields the same list. Two shapes of
 * permission appear, underscore-joined AURA_ names and colon-separated DORVELIO paths, and both
 * are compared only as whole literal strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

/**
 * Резолв какие виджеты показывать исходя из пермишенов
 */
internal object WidgetPermissionUtils {

    /**
     * Builds the result by filtering WidgetType.entries, so the list follows the enum's
     * declaration order, not the order of the input or of the branches below, and holds each
     * widget at most once. Duplicate permissions change nothing, unknown ones are ignored, and an
     * empty list yields an empty result. Each check is a linear List.contains, so cost grows with
     * widget count times permission count. Example: ["AURA_TSX_NPS", "AURA_TSX_NPS", "UNKNOWN"]
     * returns just [NPS_TSX].
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "")
    fun resolveAvailableWidgets(
        permissions: List<String>,
    ): List<WidgetType> {
        // The when is the lambda's value and has no else branch, so the compiler demands a branch
        // for every WidgetType constant; a constant added to the enum breaks the build here until
        // its permission check is written, so no new widget is shown or hidden by default.
        return WidgetType.entries.filter {
            when (it) {
                // Every branch needs exactly one grant, and no permission string in this method is
                // shared by two widgets, so one grant never unlocks more than one widget.
                WidgetType.RTO_DAILY_TSX -> {
                    permissions.contains("AURA_TSX_REPORT_RTO_TODAY")
                }

                // Matching compares whole list elements, so "AURA_TSX_REPORT_RTO" does not cover
                // "AURA_TSX_REPORT_RTO_TODAY" or the other way round; a user holding only the
                // longer one sees RTO_DAILY_TSX but not this widget.
                WidgetType.RTO_FORECAST_TSX -> {
                    permissions.contains("AURA_TSX_REPORT_RTO")
                }

                WidgetType.LOSSES_TSX -> {
                    permissions.contains("AURA_TSX_LOSSES")
                }

                WidgetType.NPS_TSX -> {
                    permissions.contains("AURA_TSX_NPS")
                }

                WidgetType.WRITE_OFF_TSX -> {
                    permissions.contains("AURA_TSX_WRITEOFF")
                }

                WidgetType.PRICE_VERIFICATION_TSX -> {
                    permissions.contains("AURA_TSX_CHECK_PRICE")
                }

                // EXPIRED_PRODUCTS_TSX and EXPIRES_PRODUCTS_TSX further down are separate
                // constants with separate grants, so holding one permission shows only its own
                // widget.
                WidgetType.EXPIRED_PRODUCTS_TSX -> {
                    permissions.contains("AURA_TSX_EXPIRED_PRODUCT")
                }

                // Each Apelsin widget (this one, APELSIN_TS5, both referral widgets and both
                // cluster widgets) is gated by its own string, so they can be granted one by one.
                WidgetType.APELSIN_TSX -> {
                    permissions.contains("AURA_TSX_SHOW_APELSIN_CARD")
                }

                WidgetType.QUICKLY_TSX -> {
                    permissions.contains("AURA_TSX_QUICKLY")
                }

                WidgetType.GOODS_WITHOUT_MOVEMENT_TSX -> {
                    permissions.contains("AURA_REPORT_TSX_GOODS_WITHOUT_MOVEMENTS")
                }

                WidgetType.GOODS_STOCK_TSX -> {
                    permissions.contains("AURA_REPORT_TSX_COMMODITY_STOCK")
                }

                WidgetType.VIRTUAL_STOCK_TSX -> {
                    // Colon-separated permissions are matched as whole strings and their segments
                    // are never parsed. A shorter form such as "DORVELIO:WIDGETS" grants
                    // none of these widgets, and letter case must match too.
                    permissions.contains("DORVELIO:WIDGETS:TSX_VIRTUALS:VIEW")
                }

                WidgetType.LOCAL_INVENTORY_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_LOCAL_INVENTORIES:VIEW")
                }

                // Required strings are written out in full here, not built from the constant
                // names: this one has a TCX segment while the constant ends in TSX, so renaming a
                // constant never changes which grant it needs.
                WidgetType.CAFE_TRAFFIC_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TCX_CAFE_TRAFFIC:VIEW")
                }

                WidgetType.CAFE_LOSSES_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_CAFE_LOSSES:VIEW")
                }

                WidgetType.CAFE_RTO_COMPLETE_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TCX_CAFE_RTO_PERFOMANCE:VIEW")
                }

                WidgetType.COFFEE_CUPS_SOLD_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TCX_CAFE_CUPS_OF_COFFEE_SOLD:VIEW")
                }

                WidgetType.CAFE_FRONT_MARGIN_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TCX_CAFE_MARGINALITY:VIEW")
                }

                WidgetType.EXPIRES_PRODUCTS_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_EXPIRES:VIEW")
                }

                WidgetType.CLUSTER_RTO_DAILY_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_RTO_TODAY_CLUSTER:VIEW")
                }

                WidgetType.APELSIN_REFERRAL_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_APELSIN_REFERAL:SHOW")
                }

                WidgetType.SHARE_CAFE_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TCX_CAFE_RATIO:VIEW")
                }

                WidgetType.RESOURCE_REQUIREMENT_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_RESOURCE_REQUIREMENTS:VIEW")
                }

                WidgetType.BAKERY_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_BAKERY_PRODUCTION_PLAN:VIEW")
                }

                WidgetType.MEAT_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_MEAT_PRODUCTION_PLAN:VIEW")
                }

                WidgetType.FISH_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_FISH_PRODUCTION_PLAN:VIEW")
                }

                WidgetType.COOKING_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_CULINARY_PRODUCTION_PLAN:VIEW")
                }

                // TS5 widgets use both AURA_TS5_ names and DORVELIO:WIDGETS:TS5_ paths; which form
                // a widget needs can only be read from its branch.
                WidgetType.EBITDAR_PREVIOUS_MONTH_TS5 -> {
                    permissions.contains("AURA_TS5_EBITDAR_PREVIOUS_MONTH")
                }

                // The forecast widget is gated by the current-month grant, while the
                // previous-month widget above has its own, so either can be shown alone.
                WidgetType.EBITDAR_FORECAST_TS5 -> {
                    permissions.contains("AURA_TS5_EBITDAR_CURRENT_MONTH")
                }

                WidgetType.NPS_TS5 -> {
                    permissions.contains("AURA_TS5_NPS")
                }

                WidgetType.RTO_FORECAST_TS5 -> {
                    permissions.contains("AURA_TS5_REPORT_RTO")
                }

                WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5 -> {
                    permissions.contains("AURA_TS5_RES_REQUIREMENT_AND_MAN")
                }

                WidgetType.LOSSES_INTER_INVENTORY_TS5 -> {
                    permissions.contains("AURA_TS5_MIP_LOSSES")
                }

                WidgetType.MAIN_RTO_TS5 -> {
                    permissions.contains("AURA_TS5_REPORT_COMMON_RTO")
                }

                WidgetType.AVG_CHECK_TS5 -> {
                    permissions.contains("AURA_TS5_REPORT_COMMON_AVG_CHECK")
                }

                WidgetType.TRAFFIC_TS5 -> {
                    permissions.contains("AURA_TS5_REPORT_COMMON_TRAFFIC")
                }

                WidgetType.LOSSES_MONTH_TS5 -> {
                    permissions.contains("AURA_TS5_MONTH_LOSSES")
                }

                WidgetType.PROMO_TS5 -> {
                    permissions.contains("AURA_TS5_CASHBOX_PROMO")
                }

                WidgetType.APELSIN_TS5 -> {
                    permissions.contains("AURA_TS5_SHOW_APELSIN_CARD")
                }

                // Local inventory exists as TSX, TS5 and TSHD widgets, each with its own path; a
                // user holding only this TS5 path sees only the TS5 variant.
                WidgetType.LOCAL_INVENTORY_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_LOCAL_INVENTORIES:VIEW")
                }

                WidgetType.BAKERY_TS5 -> {
                    permissions.contains("AURA_TS5_BAKING")
                }

                WidgetType.TWO_PI_TS5 -> {
                    permissions.contains("AURA_TS5_2PI")
                }

                WidgetType.RTO_DAILY_TS5 -> {
                    permissions.contains("AURA_TS5_RTO_DAILY")
                }

                WidgetType.OPEX_FORECAST_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_OPEX_FORECAST:VIEW")
                }

                WidgetType.OPEX_FACT_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_OPEX_FACT:VIEW")
                }

                WidgetType.CASHIER_SPEED_TS5 -> {
                    // Hyphens and the TC5 segment are part of the literal string, so a grant
                    // differing in any character, including underscore for hyphen, does not match.
                    permissions.contains("DORVELIO:WIDGETS:TC5_CASHIER-PRODUCTIVITY:VIEW")
                }

                WidgetType.EXPRESS_DELIVERY_RTO_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_DELIVERY_ONLINE:VIEW")
                }

                WidgetType.DEFECT_RATE_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_DELIVERY_DEFECT_RATE:VIEW")
                }

                WidgetType.OOS_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_OOS:VIEW")
                }

                // Both referral widgets end in :SHOW rather than :VIEW; the last segment belongs
                // to the compared string, so a :VIEW grant does not show them.
                WidgetType.APELSIN_REFERRAL_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_APELSIN_REFERAL:SHOW")
                }

                // TSHD widgets mix AURA_TSHD_ names with DORVELIO:WIDGETS paths, the same way the
                // TS5 group does.
                WidgetType.RTO_DAILY_TSHD -> {
                    permissions.contains("AURA_TSHD_RTO_DAILY")
                }

                WidgetType.LOSSES_TSHD -> {
                    permissions.contains("AURA_TSHD_LOSSES")
                }

                WidgetType.WRITE_OFF_TSHD -> {
                    permissions.contains("AURA_TSHD_WRITEOFF")
                }

                WidgetType.SERVICE_SPEED_TSHD -> {
                    permissions.contains("AURA_TSHD_CASHIER_SERVICE")
                }

                WidgetType.AVG_RTO_TSHD -> {
                    permissions.contains("AURA_TSHD_RTO_AVG")
                }

                WidgetType.LOCAL_INVENTORY_TSHD -> {
                    permissions.contains("DORVELIO:WIDGETS:TSHD_LOCAL_INVENTORIES:VIEW")
                }

                WidgetType.ONLINE_SALES_TSHD -> {
                    permissions.contains("DORVELIO:WIDGETS:TSHD_DELIVERY_ONLINE:VIEW")
                }

                WidgetType.PERFORMANCE_TSHD -> {
                    permissions.contains("DORVELIO:WIDGETS:TSHD_PRODUCTIVITY:VIEW")
                }

                WidgetType.NPS_TSHD -> {
                    // The path segment here is TSCH rather than TSHD; since the constant name
                    // plays no part in matching, only this exact string shows the widget.
                    permissions.contains("DORVELIO:WIDGETS:TSCH_NPS:VIEW")
                }

                // Each cluster widget needs its own _CLUSTER grant; holding the plain grant, such
                // as "AURA_TS5_NPS", does not show CLUSTER_NPS_TS5.
                WidgetType.CLUSTER_RTO_FORECAST_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_RTO_FORECAST_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_RTO_FORECAST_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_RTO_FORECAST_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_RTO_DAILY_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_RTO_TODAY_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_TRAFFIC_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_TRAFFIC_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_AVG_CHECK_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_AVG_CHECK_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_APELSIN_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_APELSIN_CARD_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_APELSIN_TSX -> {
                    // The required string starts with "P_", so a grant of the same path without
                    // that prefix does not show this widget.
                    permissions.contains("P_DORVELIO:WIDGETS:TSX_SHOW_APELSIN_CARD_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_EBITDAR_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_EBITDAR_PREVIOUS_MONTH_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_EBITDAR_FORECAST_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_EBITDAR_CURRENT_MONTH_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_NPS_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_NPS_CLUSTER:VIEW")
                }

                WidgetType.CLUSTER_LOSSES_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_LOSSES_CLUSTER:VIEW")
                }

                WidgetType.FIVE_P_TS5 -> {
                    permissions.contains("DORVELIO:WIDGETS:TS5_5P:VIEW")
                }

                // This TSX widget sits after the TS5 and cluster branches, but branch position has
                // no effect on output order, which comes from the enum.
                WidgetType.EBITDAR_PREVIOUS_MONTH_TSX -> {
                    permissions.contains("AURA_TSX_EBITDAR_PREVIOUS_MONTH")
                }

                WidgetType.POULTRY_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_POULTRY_PRODUCTION_PLAN:VIEW")
                }

                WidgetType.CAFE_PRODUCTION_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_CAFE_PRODUCTION_PLAN:VIEW")
                }

                // The segment uses hyphens, "AVG-CHECK-CLUSTER", unlike the underscored TS5
                // cluster path above, and the grant must match that spelling exactly.
                WidgetType.CLUSTER_AVG_CHECK_TSX -> {
                    permissions.contains("DORVELIO:WIDGETS:TSX_AVG-CHECK-CLUSTER:VIEW")
                }
            }
        }
    }
}
