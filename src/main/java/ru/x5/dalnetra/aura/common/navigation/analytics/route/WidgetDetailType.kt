/*
 * Defines a closed set of typed keys, one per widget detail screen, sorted into three plain holder
 * objects that only group the names. Every leaf is a @Serializable implementation of the sealed
 * interface, so a value can be written and read back polymorphically, and a when over
 * WidgetDetailType can be exhaustive. Leaves declared as data classes carry an optional sap string
 * that defaults to null. Leaves declared as data objects carry nothing. Because the interface is
 * sealed, new leaves can be added only in this package and module.
 */
package ru.x5.dalnetra.aura.common.navigation.analytics.route

import kotlinx.serialization.Serializable

/**
 * For a sealed interface, kotlinx.serialization builds a polymorphic serializer from the
 * subclasses and by default tags each with its fully qualified name. So leaves sharing a short
 * name across groups, such as RtoDaily, LocalInventory, Losses, WriteOff and Nps, stay distinct
 * when encoded.
 */
@Serializable
sealed interface WidgetDetailType {

    /**
     * The holder objects neither implement WidgetDetailType nor are serializable; they only
     * namespace the leaves, which are referenced as TS5.RtoForecast and so on.
     */
    object TS5 {
        /**
         * Since sap defaults to null, RtoForecast() equals RtoForecast(null), and equality
         * compares only sap, so two values with different sap strings are different keys.
         */
        @Serializable
        data class RtoForecast(val sap: String? = null) : WidgetDetailType

        /**
         * Each sap-carrying leaf in this group is followed by a parameterless cluster leaf. As a
         * data object, the cluster leaf has one instance, equals any decoded copy of itself, and
         * its toString is just its name.
         */
        @Serializable
        data object RtoForecastClusterDetail : WidgetDetailType

        @Serializable
        data class RtoDaily(val sap: String? = null) : WidgetDetailType

        @Serializable
        data object RtoDailyClusterDetail : WidgetDetailType

        @Serializable
        data class EbitdarPreviousMonth(val sap: String? = null) : WidgetDetailType

        @Serializable
        data object EbitdarPrevCluster : WidgetDetailType

        @Serializable
        data class LossesMonth(val sap: String? = null) : WidgetDetailType

        @Serializable
        data object LossesTS5Cluster : WidgetDetailType

        @Serializable
        data class ApelsinCard(val sap: String? = null) : WidgetDetailType

        @Serializable
        data object ApelsinClusterDetail : WidgetDetailType

        @Serializable
        data object LocalInventory : WidgetDetailType // Не нужен ?

        @Serializable
        data object Promo : WidgetDetailType

        @Serializable
        data object DefectRate : WidgetDetailType

        @Serializable
        data object ApelsinReferral : WidgetDetailType

        @Serializable
        data object TwoPi : WidgetDetailType

        @Serializable
        data object NPC : WidgetDetailType

        @Serializable
        data object ExpressDeliveryRto : WidgetDetailType

        @Serializable
        data object CashierSpeed : WidgetDetailType

        @Serializable
        data object MainRto : WidgetDetailType

        @Serializable
        data object Bakery : WidgetDetailType

        @Serializable
        data object EbitdarForecast : WidgetDetailType

        @Serializable
        data object Oos : WidgetDetailType

        @Serializable
        data object ResourceRequirementAndMan : WidgetDetailType
    }

    object TSCH {
        @Serializable
        data object Performance : WidgetDetailType

        /**
         * Unlike the TS5 and TSX versions, this RtoDaily takes no sap, so a sap value cannot be
         * passed for this group.
         */
        @Serializable
        data object RtoDaily : WidgetDetailType

        @Serializable
        data object Srto : WidgetDetailType

        @Serializable
        data object OnlineSales : WidgetDetailType

        @Serializable
        data object Losses : WidgetDetailType

        @Serializable
        data object LocalInventory : WidgetDetailType

        @Serializable
        data object WriteOff : WidgetDetailType

        @Serializable
        data object  Nps : WidgetDetailType

        @Serializable
        data object  ServiceSpeed : WidgetDetailType

    }
    object TSX {
        /**
         * This has the same shape as TS5.RtoForecast but is a separate type, so a when branch on
         * one does not match the other.
         */
        @Serializable
        data class RtoForecast(val sap: String? = null) : WidgetDetailType

        @Serializable
        data object RtoForecastClusterDetail : WidgetDetailType

        @Serializable
        data class RtoDaily(val sap: String? = null) : WidgetDetailType

        @Serializable
        data object RtoDailyClusterDetail : WidgetDetailType

        @Serializable
        data class ApelsinCard(val sap: String? = null) : WidgetDetailType

        /**
         * The pairing of a sap-carrying card with a parameterless cluster leaf repeats here, but
         * this cluster leaf is named after its own group.
         */
        @Serializable
        data object ApelsinTSXCluster : WidgetDetailType

        @Serializable
        data object LocalInventory : WidgetDetailType // Не нужен ?

        @Serializable
        data object ApelsinReferral : WidgetDetailType

        @Serializable
        data object Nps : WidgetDetailType

        @Serializable
        data object ExpiredProducts : WidgetDetailType

        @Serializable
        data object Quickly : WidgetDetailType

        @Serializable
        data object CoffeeCupsSold: WidgetDetailType

        @Serializable
        data object Poultry : WidgetDetailType

        @Serializable
        data object CafeLosses : WidgetDetailType

        @Serializable
        data object FishTSX : WidgetDetailType

        @Serializable
        data object EbitdarPrev : WidgetDetailType

        @Serializable
        data object GoodsStock : WidgetDetailType

        @Serializable
        data object ExpiresProducts : WidgetDetailType

        @Serializable
        data object PriceVerification : WidgetDetailType

        @Serializable
        data object Cooking : WidgetDetailType

        @Serializable
        data object WriteOff : WidgetDetailType

        @Serializable
        data object Meat : WidgetDetailType

        @Serializable
        data object Losses : WidgetDetailType

        @Serializable
        data object VirtualStock : WidgetDetailType

        @Serializable
        data object CafeProduction : WidgetDetailType

        @Serializable
        data object CafeRtoComplete : WidgetDetailType

        @Serializable
        data object ShareCafe : WidgetDetailType

        @Serializable
        data object CafeFrontMargin : WidgetDetailType

        @Serializable
        data object CafeTraffic : WidgetDetailType

        @Serializable
        data object GoodsWithoutMovement : WidgetDetailType

        @Serializable
        data object BakeryTSX : WidgetDetailType

        /**
         * All leaves after the sap-carrying ones in this group are parameterless data objects, so
         * each one stands for a whole screen with no arguments.
         */
        @Serializable
        data object ResourceRequirement : WidgetDetailType

    }
}
