/*
 * Shows a modal bottom sheet where the user picks one sorting order for the positions list and
 * then applies or cancels it. The component extension reads the current state from the MVI
 * component and passes `postIntent` down to the stateless content function. That function keeps no
 * selection of its own: the highlighted option comes only from `state.currentType`, and every user
 * action becomes an `Intent`. The sheet opens at full height on first composition. Swiping it away
 * sends `DismissBottomSheet`, and the bottom bar sends `CancelClick` or `AcceptClick`.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__apply
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_amount_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_amount_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_position_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_position_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_newest_first
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_oldest_first

import org.jetbrains.compose.resources.stringResource

import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.locators.WriteOffDetailLocators
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

@Composable
fun SortPositionsComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        SortPositionsComponentContent(
            state = uiState.value,
            modifier = modifier,
            onIntent = ::postIntent,
        )
    }
}

@Composable
fun SortPositionsComponentContent(
    state: SortPositionsComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (SortPositionsComponent.Intent) -> Unit,
) {
    // With partial expansion skipped, the sheet has no half-open resting state; it is either fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the remembered `sheetState`, this effect runs once while that state lives and
    // animates the sheet to full height as soon as it enters composition.
    LaunchedEffect(sheetState) { sheetState.expand() }

    // The dismiss callback posts `DismissBottomSheet` from a coroutine launched in the composition
    // scope rather than calling `onIntent` directly inside the sheet's callback.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = { scope.launch { onIntent(SortPositionsComponent.Intent.DismissBottomSheet) } },
        modifier = modifier
            .fillMaxWidth()
            .testTag("SortPositionsComponentContent_BottomSheet"),
    ) {
        // The buttons sit in the Scaffold's `bottomBar`, so they stay pinned while the option list
        // scrolls. Applying `scaffoldPadding` to the Column keeps the last options from being
        // drawn under that bar.
        Scaffold(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    onAcceptClick = { onIntent(SortPositionsComponent.Intent.AcceptClick) },
                    onCancelClick = { onIntent(SortPositionsComponent.Intent.CancelClick) },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .padding(scaffoldPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10)
            ) {
                SortHeader()
                // A tap only sends `TypeClick`. The radio mark moves only after the component
                // updates `currentType` and this function recomposes with the new state.
                TypeButtons(
                    selectedType = state.currentType,
                    onTypeClick = { onIntent(SortPositionsComponent.Intent.TypeClick(it)) },
                )
            }
        }
    }
}

/**
 * Title row for the sheet; it takes no parameters and renders only the localized "sort" string.
 */
@Composable
private fun SortHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(Res.string.features_write_off_v2__sort),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * Stateless radio list covering every sorting option. `selectedType` is compared by equality with
 * each entry, so exactly one row is marked, because the parameter is a non-null value of the same
 * enum.
 */
@Composable
fun TypeButtons(
    selectedType: UiPositionsListSorting,
    modifier: Modifier = Modifier,
    onTypeClick: (UiPositionsListSorting) -> Unit,
) {
    val types = UiPositionsListSorting.entries
    // The `when` has no `else` branch, so it must cover every enum entry. Adding a value to
    // `UiPositionsListSorting` therefore fails to compile until a label is mapped here. The pairs
    // keep the declaration order of `entries`, which is the order shown on screen.
    val typeNames = types.map { type ->
        type to when (type) {
            UiPositionsListSorting.NAME_ASC -> Res.string.features_write_off_v2__sort_name_position_asc
            UiPositionsListSorting.NAME_DESC -> Res.string.features_write_off_v2__sort_name_position_desc
            UiPositionsListSorting.SUM_ASC -> Res.string.features_write_off_v2__sort_amount_asc
            UiPositionsListSorting.SUM_DESC -> Res.string.features_write_off_v2__sort_amount_desc
            UiPositionsListSorting.COUNT_ASC -> Res.string.features_write_off_v2__count_amount_asc
            UiPositionsListSorting.COUNT_DESC -> Res.string.features_write_off_v2__count_amount_desc
            // Creation-date sorting is labelled by outcome: ascending means oldest first and
            // descending means newest first.
            UiPositionsListSorting.CREATION_DATE_ASC -> Res.string.features_write_off_v2__sort_oldest_first
            UiPositionsListSorting.CREATION_DATE_DESC -> Res.string.features_write_off_v2__sort_newest_first
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("SortPositionsComponentContent_TypeList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Each pair is destructured into the option and its string resource. The per-option test
        // tag comes from `WriteOffDetailLocators`, so UI tests can find a row by its enum value
        // instead of by its text.
        typeNames.forEach { (type, name) ->
            HaloRadioButtonListSelect(
                onClick = { onTypeClick(type) },
                selected = selectedType == type,
                modifier = Modifier
                    .testTag(WriteOffDetailLocators.SortBottomSheet.typeOption(type)),
            ) {
                Text(
                    text = stringResource(name),
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }
    }
}

/**
 * Bottom bar with two buttons. Both use `weight(1f)`, so they split the row width equally after
 * the `m2` spacing; Cancel is on the left and Apply on the right.
 */
@Composable
private fun ActionButtons(
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloSecondaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("SortPositionsComponentContent_CancelButton"),
            onClick = onCancelClick,
        ) {
            // Cancel only reports the click; whether the chosen sorting is dropped is decided by
            // the component that handles `CancelClick`.
            Text(text = stringResource(Res.string.features_write_off_v2__cancel))
        }

        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("SortPositionsComponentContent_AcceptButton"),
            onClick = onAcceptClick,
        ) {
            // Apply likewise only sends `AcceptClick`; the component decides what happens to the
            // currently selected `currentType`.
            Text(text = stringResource(Res.string.features_write_off_v2__apply))
        }
    }
}

/**
 * Design-time preview with `NAME_ASC` selected and a no-op intent handler, so tapping options in
 * the preview changes nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SortPositionsComponentContentPreview() {
    HaloTheme {
        SortPositionsComponentContent(
            state = SortPositionsComponent.State(
                currentType = UiPositionsListSorting.NAME_ASC,
            ),
            onIntent = {},
        )
    }
}
