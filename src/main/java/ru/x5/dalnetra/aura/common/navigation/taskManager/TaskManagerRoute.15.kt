package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat

@Serializable
sealed interface TaskManagerRoute {

    @Deprecated("")
    @Serializable
    data class SingleScan(
        val barcodeValue: String,
        val barcodeFormat: BarcodeFormat,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class Sealing(
        val isMain: Boolean = false,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object ReturnAndRelocation : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object ProcessesPlanogram : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object PromoCalendar : TaskManagerRoute

    /**
     * Entries are keyed by route class. businessOverrides keeps one entry per class, so a later
     * put replaces the earlier override, while the other two maps collect lists.
     */
    companion object {

        /**
         * хранилище регистраций и переопределений маршрутов для bff
         */
        val cache: MutableMap<KClass<out TaskManagerRoute>, MutableList<NavigationGraphsHolder.RegOrRouting>> =
            mutableMapOf()

        /**
         * маршруты для бизнеса
         */
        val busiensRoutes: MutableMap<KClass<out TaskManagerRoute>, MutableList<NavigationGraphsHolder.RegOrRouting>> =
            mutableMapOf()

        /**
         * маршруты, переопределенные для бизнеса
         */
        val businessOverrides = mutableMapOf<KClass<out TaskManagerRoute>, NavigationGraphsHolder.RegOrRouting>()
    }
}
