/*
 * Defines a closed family of singleton screen markers for reporting, each a data object that
 * supplies a fixed uppercase string as the name property it inherits from Screen. The objects hold
 * no state besides that string, so anything holding a ReportingScreen can read its identifier
 * through Screen without knowing the concrete subtype. Because the class is sealed, its subclasses
 * are limited to this package and module, and a when over ReportingScreen can be checked for
 * exhaustiveness by the compiler. The objects need no construction and no call order, and each
 * exists once per process.
 */
package ru.x5.dalnetra.reporting.presentation.components.analytics.model

import androidx.compose.runtime.Immutable
import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * The Screen() call shows Screen is a class with a no-argument constructor, and every object here
 * reaches it through this class rather than extending Screen directly.
 */
sealed class ReportingScreen : Screen() {
    @Immutable
    data object LocalInventoryDetailTS5 :
        ReportingScreen() {
        /**
         * The string is a literal and is not built from the object name, so renaming the object
         * leaves it unchanged, and editing it changes what name returns for this screen.
         */
        override val name = "TS5_LOCAL_INVENTORY_DETAIL"
    }

    @Immutable
    data object LocalInventoryDetailTSHD :
        ReportingScreen() {
        override val name = "TSHD_LOCAL_INVENTORY_DETAIL"
    }

    @Immutable
    data object LocalInventoryDetailTSX :
        ReportingScreen() {
        override val name = "TSX_LOCAL_INVENTORY_DETAIL"
    }

    @Immutable
    data object PriceVerificationDetailTCX : ReportingScreen() {
        override val name = "TSX_PRICE_VERIFICATION_DETAIL"
    }

    @Immutable
    data object TS5NpcDetail : ReportingScreen() {
        override val name = "TS5_NPC_DETAIL"
    }

    @Immutable
    data object TSXNpcDetail : ReportingScreen() {
        override val name = "TSX_NPC_DETAIL"
    }

    @Immutable
    data object VirtualStockDetailTSX : ReportingScreen() {
        /**
         * Only this object states the String type explicitly; the others leave it inferred, which
         * gives the same String type, so the two forms behave identically.
         */
        override val name: String = "TSX_VIRTUAL_STOCK_DETAIL"
    }

    @Immutable
    data object ExpiredProductsDetailTSX : ReportingScreen() {
        override val name = "TSX_EXPIRED_PRODUCT_DETAIL"
    }

    /**
     * This object and ExpiredProductsDetailTSX above are separate objects with different strings,
     * TSX_EXPIRES_PRODUCTS_DETAIL against TSX_EXPIRED_PRODUCT_DETAIL, so a when over the class
     * sees two distinct cases.
     */
    @Immutable
    data object ExpiresProductsDetailTSX : ReportingScreen() {
        override val name = "TSX_EXPIRES_PRODUCTS_DETAIL"
    }

    @Immutable
    data object EbitdarPreviousMonthDetailTSX : ReportingScreen() {
        override val name = "TSX_EBITDAR_PREVIOUS_DETAIL"
    }

    @Immutable
    data object EbitdarPreviousMonthDetailTS5 : ReportingScreen() {
        override val name = "TS5_EBITDAR_PREVIOUS_DETAIL"
    }

    /**
     * Cluster variants such as this one are their own objects rather than a flag on
     * EbitdarPreviousMonthDetailTS5, and comparing the two gives false, since each data object
     * equals only itself.
     */
    @Immutable
    data object EbitdarPrevClusterDetailTS5 : ReportingScreen() {
        override val name = "TS5_EBITDAR_PREVIOUS_CLUSTER_DETAIL"
    }

    @Immutable
    data object EbitdarForecastDetailTS5 : ReportingScreen() {
        override val name = "TS5_EBITDAR_FORECAST_DETAIL"
    }

    @Immutable
    data object LossesDetailTS5 : ReportingScreen() {
        override val name = "TS5_LOSSES_DETAIL"
    }

    @Immutable
    data object LossesDetailTSHD : ReportingScreen() {
        override val name = "TSHD_LOSSES_DETAIL"
    }

    @Immutable
    data object LossesDetailTSX : ReportingScreen() {
        override val name = "TSX_LOSSES_DETAIL"
    }

    @Immutable
    data object LossesClusterDetailTS5 : ReportingScreen() {
        override val name = "TS5_LOSSES_CLUSTER_DETAIL"
    }

    @Immutable
    data object WriteOffDetailTSX : ReportingScreen() {
        override val name = "TSX_WRITE_OFF_DETAIL"
    }

    @Immutable
    data object WriteOffDetailTSHD : ReportingScreen() {
        override val name = "TSHD_WRITE_OFF_DETAIL"
    }

    @Immutable
    data object RtoDailyDetailTS5 : ReportingScreen() {
        override val name = "TS5_RTO_DAILY_DETAIL"
    }

    /**
     * Like the other cluster entries, the string adds CLUSTER between the metric and DETAIL, for
     * example TS5_RTO_DAILY_CLUSTER_DETAIL beside TS5_RTO_DAILY_DETAIL.
     */
    @Immutable
    data object RtoDailyClusterDetailTS5 : ReportingScreen() {
        override val name = "TS5_RTO_DAILY_CLUSTER_DETAIL"
    }

    @Immutable
    data object RtoDailyDetailTSX : ReportingScreen() {
        override val name = "TSX_RTO_DAILY_DETAIL"
    }

    @Immutable
    data object RtoDailyClusterDetailTSX : ReportingScreen() {
        override val name = "TSX_RTO_DAILY_CLUSTER_DETAIL"
    }

    @Immutable
    data object RtoDailyDetailTSHD : ReportingScreen() {
        override val name = "TSHD_RTO_DAILY_DETAIL"
    }

    @Immutable
    data object CashierSpeedDetailTS5 : ReportingScreen() {
        override val name = "TS5_CASHIER_SPEED_DETAIL"
    }

    @Immutable
    data object DefectRateDetailTS5 : ReportingScreen() {
        override val name = "TS5_DEFECT_RATE_DETAIL"
    }

    @Immutable
    data object PerformanceDetailTSHD : ReportingScreen() {
        override val name = "TSHD_PERFORMANCE_DETAIL"
    }

    @Immutable
    data object QuicklyDetailTSX : ReportingScreen() {
        override val name = "TSX_QUICKLY_DETAIL"
    }

    @Immutable
    data object PromoDetailTS5 : ReportingScreen() {
        /**
         * The string wording need not follow the object name: PromoDetailTS5 returns
         * TS5_CASHBOX_PROMO_DETAIL, and ExpressDeliveryRtoDetailTS5 below returns
         * TS5_DELIVERY_ONLINE_DETAIL, so search by the string when tracing an identifier.
         */
        override val name = "TS5_CASHBOX_PROMO_DETAIL"
    }

    @Immutable
    data object NpsDetailTSHD : ReportingScreen() {
        override val name = "TSHD_NPS_DETAIL"
    }

    @Immutable
    data object OnlineSalesDetailTSHD : ReportingScreen() {
        override val name = "TSHD_ONLINE_SALES_DETAIL"
    }

    @Immutable
    data object ExpressDeliveryRtoDetailTS5 : ReportingScreen() {
        override val name = "TS5_DELIVERY_ONLINE_DETAIL"
    }

    @Immutable
    data object SrtoDetailTSHD : ReportingScreen() {
        override val name = "TSHD_SRTO_DETAIL"
    }

    @Immutable
    data object TwoPiDetailTS5 : ReportingScreen() {
        override val name = "TS5_TWO_PI_DETAIL"
    }

    @Immutable
    data object OosDetailTS5 : ReportingScreen() {
        override val name = "TS5_OOS_DETAIL"
    }

    @Immutable
    data object ServiceSpeedDetailTSHD : ReportingScreen() {
        override val name = "TSHD_SERVICE_SPEED_DETAIL"
    }

    @Immutable
    data object RtoForecastDetailTS5 : ReportingScreen() {
        override val name = "TS5_RTO_FORECAST_DETAIL"
    }

    @Immutable
    data object RtoForecastClusterDetailTS5 : ReportingScreen() {
        override val name = "TS5_RTO_FORECAST_CLUSTER_DETAIL"
    }

    @Immutable
    data object RtoForecastClusterDetailTSX : ReportingScreen() {
        override val name = "TSX_RTO_FORECAST_CLUSTER_DETAIL"
    }

    @Immutable
    data object RtoForecastDetailTSX : ReportingScreen() {
        override val name = "TSX_RTO_FORECAST_DETAIL"
    }

    /**
     * TS5 and TSX bakery screens are two objects, BakeryDetailTS5 here and BakeryDetailTSX further
     * down, each with its own prefixed string.
     */
    @Immutable
    data object BakeryDetailTS5 : ReportingScreen() {
        override val name = "TS5_BAKERY_DETAIL"
    }


    @Immutable
    data object CookingDetailTSX : ReportingScreen() {
        override val name = "TSX_COOKING_DETAIL"
    }

    @Immutable
    data object MeatDetailTSX : ReportingScreen() {
        override val name = "TSX_MEAT_DETAIL"
    }

    @Immutable
    data object FishDetailTSX : ReportingScreen() {
        override val name = "TSX_FISH_DETAIL"
    }

    @Immutable
    data object PoultryDetailTSX : ReportingScreen() {
        override val name = "TSX_POULTRY_DETAIL"
    }

    @Immutable
    data object BakeryDetailTSX : ReportingScreen() {
        override val name = "TSX_BAKERY_DETAIL"
    }

    /**
     * Товар без движения
     */
    @Immutable
    data object GoodsWithoutMovementDetailTSX : ReportingScreen() {
        override val name = "TSX_GOODS_WITHOUT_MOVEMENT_DETAIL"
    }

    /**
     * Неликвидные запасы
     */
    @Immutable
    data object GoodsStockDetailTSX : ReportingScreen() {
        override val name = "TSX_GOODS_STOCK_DETAIL"
    }

    @Immutable
    data object ResourceRequirementTsxDetail : ReportingScreen() {
        override val name = "TSX_RESOURCE_REQUIREMENT_DETAIL"
    }

    @Immutable
    data object ResourceRequirementDetail : ReportingScreen() {
        /**
         * The TS5 prefix appears only in this string, since the object name carries no suffix;
         * ResourceRequirementTsxDetail above instead returns a string beginning with TSX.
         */
        override val name = "TS5_RESOURCE_REQUIREMENT_AND_MAN_DETAIL"
    }

    @Immutable
    data object CafeProductionDetailTSX : ReportingScreen() {
        override val name = "TSX_CAFE_PRODUCTION_DETAIL"
    }

    @Immutable
    data object CafeLossesDetailTSX : ReportingScreen() {
        override val name = "TSX_CAFE_LOSSES_DETAIL"
    }

    @Immutable
    data object CafeFrontMarginDetailTSX : ReportingScreen() {
        override val name = "TSX_CAFE_FRONT_MARGIN_DETAIL"
    }

    @Immutable
    data object CafeRtoCompleteDetailTSX : ReportingScreen() {
        /**
         * Cafe entries all put CAFE right after the TSX prefix, so the strings sort and filter
         * together even though the objects are declared one by one.
         */
        override val name = "TSX_CAFE_RTO_COMPLETE_DETAIL"
    }

    @Immutable
    data object ApelsinCardDetailTS5 : ReportingScreen() {
        override val name = "TS5_APELSIN_CARD_DETAIL"
    }

    @Immutable
    data object ApelsinClusterDetailTS5 : ReportingScreen() {
        override val name = "TS5_APELSIN_CLUSTER_DETAIL"
    }

    @Immutable
    data object ApelsinReferralDetailTS5 : ReportingScreen() {
        override val name = "TS5_APELSIN_REFERRAL_DETAIL"
    }

    @Immutable
    data object ApelsinCardDetailTSX : ReportingScreen() {
        override val name = "TSX_APELSIN_CARD_DETAIL"
    }

    @Immutable
    data object ApelsinClusterDetailTSX : ReportingScreen() {
        override val name = "TSX_APELSIN_CLUSTER_DETAIL"
    }

    @Immutable
    data object ApelsinReferralDetailTSX : ReportingScreen() {
        /**
         * No two objects in this class return the same string, so a name value from this file maps
         * back to exactly one object; a new entry keeps that only if its string is also distinct.
         */
        override val name = "TSX_APELSIN_REFERRAL_DETAIL"
    }
}
