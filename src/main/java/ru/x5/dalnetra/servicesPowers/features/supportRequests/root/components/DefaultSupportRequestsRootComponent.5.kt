package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    // Configurations of the screens shown in the bottom sheet
    @Serializable
    private sealed interface BottomSheetConfig {

        /**
         * Every field is kept in the saved navigation state, so each one must stay serializable;
         * backend falls back to Sap when a caller leaves it out.
         */
        @Serializable
        data class RequestsCatalog(
            val initialTheme: UiSupportRequestsCatalogTheme?,
            val initialCatalogLevels: List<UiSupportRequestsCatalogLevel>,
            val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
        ) : BottomSheetConfig

        /**
         * A data object has no arguments, so every time the chooser opens it uses the same, equal
         * configuration.
         */
        @Serializable
        data object RequestsTypeChooser : BottomSheetConfig

        @Serializable
        data class SupportEmployeeSearch(
            val fieldId: Int,
            val value: String?,
        ) : BottomSheetConfig

    }

}
