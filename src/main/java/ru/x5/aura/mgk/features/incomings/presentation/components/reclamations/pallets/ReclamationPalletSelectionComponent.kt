/*
 * Defines the MVI contract of a pallet selection screen over receipt positions. State holds the
 * loaded positions and a loading flag, Intent lists the inputs the screen accepts, and Route lists
 * the navigation outcomes it can emit. Effect is an empty marker, so this contract defines no
 * one-off effects of its own.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

public interface ReclamationPalletSelectionComponent : BaseScreenComponent<ReclamationPalletSelectionComponent.Intent, ReclamationPalletSelectionComponent.State, ReclamationPalletSelectionComponent.Effect, ReclamationPalletSelectionComponent.Route> {
	
	/**
	 * State() starts with no pallets and isLoading false, so nothing is shown as loading before
	 * GetPallets is handled.
	 */
	public data class State(
		val pallets: List<ReceiptPosition> = emptyList(),
		val isLoading: Boolean = false,
	) : UiState
	
	public sealed interface Intent : UiIntent {
		
		public data object GetPallets : Intent
		
		/**
		 * Carries the whole ReceiptPosition rather than an identifier, matching the payload of
		 * PalletSelected.
		 */
		public data class SelectPallet(val pallet: ReceiptPosition) : Intent
		
		public data object ScanClick : Intent
		
		public data object BackClick : Intent
		
		/**
		 * The barcode arrives as the raw scanned string, with no parsing at this level.
		 */
		public data class BarcodeScanned(val barcode: String) : Intent
	}
	
	public sealed interface Route : UiRoute {
		
		public data object ShowScanner : Route
		
		public data class PalletSelected(val pallet: ReceiptPosition) : Route
		
		public data object Back : Route
	}
	
	public interface Effect : UiEffect
}
