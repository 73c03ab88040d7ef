/*
 * Sets up the support requests root component, which takes a ComponentContext and hands that
 * interface over to it. It also defines the serializable configuration types for its navigation
 * stack and bottom sheet slot, each holding only the data its screen needs.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver

/**
 * "by componentContext" forwards every ComponentContext member, such as lifecycle, to the passed
 * context.
 */
class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext
) :
    SupportRequestsRootComponent,
    ComponentContext by componentContext {

    // Serializable configurations of the bottom sheet slot
    @Serializable
    private sealed interface BottomSheetConfig {
        /**
         * Keeps the observers already selected, so the search sheet opens with them.
         */
        @Serializable
        data class SupportObserversSearch(
            val selectedObservers: List<UiSupportRequestObserver>
        ) : BottomSheetConfig
    }

    // Serializable configurations of the root navigation stack
    @Serializable
    private sealed interface Config {

        /**
         * A data object has one shared instance and carries no arguments.
         */
        @Serializable
        data object Exploitation : Config

        /**
         * Keeps the chosen theme and its list of catalog levels so the creation screen can be
         * rebuilt from them.
         */
        @Serializable
        data class ExploitationCreation(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>
        ) : Config
    }
}
