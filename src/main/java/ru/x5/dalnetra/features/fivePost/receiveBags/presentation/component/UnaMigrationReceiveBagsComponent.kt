/*
 * Declares the MVI contract of the bag receiving screen, binding its own State, Intent and Route
 * types into BaseScreenComponent, while effects stay typed as the generic UiEffect, so the screen
 * defines no effect type of its own.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.model.UnaMigrationUiBag
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

public interface UnaMigrationReceiveBagsComponent : BaseScreenComponent<UnaMigrationReceiveBagsComponent.Intent, UnaMigrationReceiveBagsComponent.State, UiEffect, UnaMigrationReceiveBagsComponent.Route> {
    /**
     * Callers report this by direct call rather than as an Intent, since no Intent variant covers
     * dialog display.
     */
    public fun onDialogShown()

    /**
     * Defaults describe the empty screen: no bags, not loading, no dialog and incident creation
     * off; dialog accepts only the SimpleMessage variant.
     */
    public data class State(
        val canCreateIncident: Boolean = false,
        val bags: List<UnaMigrationUiBag> = emptyList(),
        val isLoading: Boolean = false,
        val dialog: UnaMigrationFivePostDialog.SimpleMessage? = null,
    ) : UiState

    public sealed interface Intent : UiIntent {
        public data object Refresh : Intent

        public data class BagNotFoundConfirmed(
            val bag: UnaMigrationUiBag,
        ) : Intent

        public data object Init : Intent

        public data object Scan : Intent

        public data object BackClicked : Intent

        public data class BarcodeScanned(
            val barcode: String,
        ) : Intent

        public data class NotFoundClicked(
            val bag: UnaMigrationUiBag,
        ) : Intent
    }

    /**
     * Route.Scan and Intent.Scan are distinct types that share a name, so references to either
     * need the enclosing qualifier.
     */
    public sealed interface Route : UiRoute {
        public data object Back : Route

        public data object Scan : Route
    }
}
