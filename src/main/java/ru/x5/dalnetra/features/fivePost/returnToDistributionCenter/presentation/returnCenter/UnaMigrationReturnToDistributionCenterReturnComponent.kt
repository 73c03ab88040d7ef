/*
 * Declares the MVI contract for the return-to-distribution-center screen: the state it renders,
 * the intents the UI sends, the one-off effect it emits and the routes it requests. The four
 * nested types are passed to BaseScreenComponent as its type arguments, so any implementation must
 * work in exactly these types. Bag highlighting shows up in the state, an intent and a route.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model.UnaMigrationUiReturnBag
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationReturnToDistributionCenterReturnComponent : BaseScreenComponent<
        UnaMigrationReturnToDistributionCenterReturnComponent.Intent,
        UnaMigrationReturnToDistributionCenterReturnComponent.State,
        UnaMigrationReturnToDistributionCenterReturnComponent.Effect,
        UnaMigrationReturnToDistributionCenterReturnComponent.Route
        > {

    // Defaults are no bags and isLoading true, so a freshly built State means loading. A null
    // bagIdToHighlight means no bag is marked.
    data class State(
        val bags: List<UnaMigrationUiReturnBag> = emptyList(),
        val bagIdToHighlight: String? = null,
        val isLoading: Boolean = true,
    ) : UiState

    sealed interface Effect : UiEffect {
        /**
         * Both fields default to fixed resources, so BagOpened() with no arguments carries the
         * standard message and action label. They stay resource ids until the UI resolves them to
         * text.
         */
        data class BagOpened(
            val message: StringResource = Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message,
            val action: StringResource = Res.string.returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button,
        ) : Effect
    }

    // Only BagPressed carries data, the bag id. The others are data objects, so every instance of
    // each is the same value.
    sealed interface Intent : UiIntent {
        data object BackClicked : Intent
        data object UpdateData : Intent
        data class BagPressed(val bagId: String) : Intent
        data object OpenPrepareFromSnackbar : Intent

        data object BagHighlighted : Intent
    }

    // Only OpenBagDetails passes data on, the bag id. Back and OpenPrepareAndHighlight carry
    // nothing.
    sealed interface Route : UiRoute {
        data object Back : Route
        data class OpenBagDetails(val bagId: String) : Route

        data object OpenPrepareAndHighlight : Route
    }
}
