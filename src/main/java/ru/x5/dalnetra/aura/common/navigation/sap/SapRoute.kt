/*
 * Declares the typed navigation destinations for this section as a sealed hierarchy. Data objects
 * are routes without arguments, and data classes carry the arguments the destination needs. Every
 * type is marked @Serializable, so routes and their nested arguments can be encoded with
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.common.navigation.sap

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.routes.SupportRequestsDeeplinkRoute

@Serializable
sealed interface SapRoute {

    @Serializable
    data object PoliceReports : SapRoute

    @Serializable
    data class PoliceReportDetails(val reportId: String) : SapRoute

    @Serializable
    data object PoliceReportsArchive : SapRoute

    @Serializable
    data object NonCommercePurchasesConsumables : SapRoute
    @Serializable
    data object NonCommercePurchasesCapex : SapRoute

    @Serializable
    data object EquipmentList : SapRoute
    /**
     * The filter is nullable, so this route can be built without any filter state.
     */
    @Serializable
    data class EquipmentListFilter(val filter: UnaMigrationEquipmentFilter?) : SapRoute
    @Serializable
    data object OsWriteOff : SapRoute

    @Serializable
    data class UnaMigrationEquipmentDetail(val equipmentId: String) : SapRoute

    /**
     * This is not a SapRoute itself. It is a serializable argument type carried by
     * EquipmentListFilter.
     */
    @Serializable
    data class UnaMigrationEquipmentFilter(
        val chosenStatuses: List<Int>?,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val chosenCategoriesIds: List<Int>?,
        val chosenCategoriesNames: Set<String>?,
    )

    /**
     * Both parameters have defaults, so SupportRequests() opens the List destination with no
     * deeplink.
     */
    @Serializable
    data class SupportRequests(
        val deeplink: SupportRequestsDeeplinkRoute? = null,
        val initialDestination: InitialDestination = InitialDestination.List,
    ) : SapRoute {

        @Serializable
        sealed interface InitialDestination {
            @Serializable
            data object List : InitialDestination
            @Serializable
            data class Details(val supportRequestId: Long) : InitialDestination
            @Serializable
            data class Creation(
                val theme: Theme,
                val catalogLevels: kotlin.collections.List<CatalogLevel>,
            ) : InitialDestination
        }

        @Serializable
        data class Theme(
            val id: Int,
            val name: String,
            val mrmAdminParentId: Int? = null,
        )

        @Serializable
        data class CatalogLevel(
            val id: Int,
            val parentId: Int?,
            val name: String,
            val hasChild: Boolean,
            val blockedText: String? = null,
        )
    }
}
