package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.Content as BottomSheetHostContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Entry composable of the external incomings positions screen: builds the scaffold with its
// top bar, bottom bar, additional menu sheet and the list of positions, and forwards each
// user action to the component as an intent.
@Composable
fun ExternalIncomingsPositionsComponent.Content(
	modifier: Modifier = Modifier,
) {
	BaseScreenComponentContent(
		component = this,
	) {
		// derivedStateOf limits invalidation to changes of isArchive itself, so the top bar does
		// not recompose on every other uiState update.
		val isArchive = remember {
			derivedStateOf {
				uiState.value.isArchive
			}
		}
		// Sheet visibility is local UI state and never goes through an intent. Plain remember does
		// not keep it across a configuration change.
		val showAdditionalMenuBottomSheetDelegate = remember { mutableStateOf(false) }
		// Recomputed whenever uiState changes. The callbacks are captured once by this remember.
		// The additional-menu callback only flips the local flag.
		val visibleButtons = remember {
			derivedStateOf {
				getButtons(
					state = uiState.value,
					onCompleteClick = { postIntent(Intent.ApplyClick) },
					onScanClick = { postIntent(Intent.StartScanClick) },
					onSelectClick = { postIntent(Intent.ToggleSelectionState) },
					onClearClick = { postIntent(Intent.ClearSelectedClick) },
					onShowReportClick = { postIntent(Intent.ShowReportClick) },
					onUndoIdentifyClick = { postIntent(Intent.NullifyMarkablePositions) },
					onRequestVeterinaryDocumentClick = { postIntent(Intent.RequestVeterinaryCertificates) },
					onAdditionalMenuClick = { showAdditionalMenuBottomSheetDelegate.value = true },
				)
			}
		}
		val snackbar = snackbar
		val surface = HaloTheme.colors.surface

		Scaffold(
			modifier = modifier,
			topBar = {
				TopBar(
					isArchive = isArchive.value,
					onBackClick = { postIntent(Intent.BackClick) },
					onMultichoiceClick = { postIntent(Intent.ToggleSelectionState) },
					onSortClick = { postIntent(Intent.SelectSortClick) }
				)
			},
			snackbarHost = snackbar,
			bottomBar = {
				BottomBar(
					buttons = visibleButtons.value,
				)
			},
			containerColor = surface
		) { paddingValues ->
			val state = uiState.value
			// Each callback is remembered per component instance, so MainContent gets the same
			// lambda objects across recompositions and can skip unchanged parts. A new component
			// gives new lambdas.
			MainContent(
				state = state,
				modifier = Modifier.padding(paddingValues),
				onOpenGoodsInfo = remember(this@Content) { { plu -> postIntent(Intent.OpenGoodsInfo(plu)) } },
				onPositionClick = remember(this@Content) { { position -> postIntent(Intent.PositionClick(position)) } },
				onTogglePositionSelection = remember(this@Content) { { position -> postIntent(Intent.TogglePositionSelection(position)) } },
				onDeleteMarkablePosition = remember(this@Content) { { position -> postIntent(Intent.DeleteMarkablePosition(position)) } },
				onDeleteExcisableAlcoholPosition = remember(this@Content) { { position -> postIntent(Intent.DeleteExcisableAlcoholPosition(position)) } },
				onShowMarkableLabelHint = remember(this@Content) { { postIntent(Intent.ShowMarkableLabelHint) } },
				onPackingUnitClick = remember(this@Content) { { postIntent(Intent.PackingUnitClick) } },
				onViolationClick = remember(this@Content) { { postIntent(Intent.ViolationClick()) } },
				onShowVeterinaryCertificateHint = remember(this@Content) { { postIntent(Intent.ShowVeterinaryCertificateHint) } },
				onShowEvsdHint = remember(this@Content) { { postIntent(Intent.ShowEvsdHint) } },
				onSelectAll = remember(this@Content) { { postIntent(Intent.SelectAll) } },
				onDeselectAll = remember(this@Content) { { postIntent(Intent.DeselectAll) } },
				onSearchEvsdClick = remember(this@Content) { { position -> postIntent(Intent.SearchEvsdClick(position)) } },
			)
		}
		val result = showAdditionalMenuBottomSheetDelegate.value
		if (result) {
			// The sheet reuses the bottom bar's button list, keeping only AdditionalMenuButton
			// entries, so both show the same computed state.
			AdditionalMenuBottomSheet(
				buttons = visibleButtons.value.filterIsInstance<ButtonItem.AdditionalMenuButton>(),
				onDismiss = remember {
					{ showAdditionalMenuBottomSheetDelegate.value = false }
				},
			)
		}
		BottomSheetHostContent(
			component = bottomSheetHost,
		)
	}
}

private const val ITEM_TITLE_WIDTH_FRACTION = 0.9f
