package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_dialog_choose_action
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the additional menu bottom sheet: a title and one menu item per button.
// Each button runs its own action and then dismisses the sheet.
@Composable
private fun ColumnScope.additionalMenuBottomSheetContent(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding( top = HaloTheme.spacings.m0, bottom = HaloTheme.spacings.m10),
            text = AnnotatedString(stringResource(Res.string.receipt_positions_dialog_choose_action)),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            style = HaloTheme.typography.titleLarge,
        )

        // Items appear in list order. An empty list leaves only the title.
        buttons.forEach { button ->
            MenuItem(
                title = stringResource(button.name),
                onClick = {
                    button.onClick()
                    onDismiss()
                }
            )
        }
    }
}

/**
 * Scrollable list of pallet positions built from the component state. Every user action is
 * forwarded through a callback, so this function keeps no state of its own.
 */
@Composable
private fun MainContent(
    state: ExternalIncomingsPositionsComponent.State,
    modifier: Modifier = Modifier,
    onPluClick: (String) -> Unit,
    onPositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onCheckClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onNullifyMarkablePositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit,
    onSearchEvsdClick: (IncomingsPalletPosition) -> Unit
) {
    val isLoading = state.isLoading
    val positions = state.positions
    val showOrderNumbers = state.showOrderNumbers
    val showCheckBox = state.isSelectionState
    val isArchive = state.isArchive
    // all() is true for an empty list, so with no positions this reports everything as selected.
    val allSelected = state.positions.all { it.isChecked }
    // Resolved here because the LazyColumn content lambda is not composable, so mainContentItems
    // cannot read string resources itself.
    val dash = stringResource(Res.string.txt_empty_dash)

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Arguments are positional and must follow mainContentItems' parameter order. Several are
        // plain () -> Unit callbacks, so swapping two still compiles and silently wires the wrong
        // action.
        mainContentItems(
            showCheckBox,
            isLoading,
            positions,
            state,
            onPackingUnitClick,
            onViolationClick,
            onVeterinaryCertificateClick,
            onEvsdClick,
            allSelected,
            onDeselectAll,
            onSelectAll,
            showOrderNumbers,
            isArchive,
            dash,
            onPluClick,
            onPositionClick,
            onCheckClick,
            onNullifyMarkablePositionClick,
            onDeleteExcisableAlcoholClick,
            onShowMarkableLabelHint,
            onSearchEvsdClick
        )
    }
}
