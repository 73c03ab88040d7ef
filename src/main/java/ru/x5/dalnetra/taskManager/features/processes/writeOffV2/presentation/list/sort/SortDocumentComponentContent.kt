/*
 * Shows a modal bottom sheet where the user picks how the write-off document list is sorted, and
 * turns each action into an intent for the component. The Content extension reads the component's
 * UI state through MviComponentContent and passes it, along with postIntent, to the stateless
 * SortDocumentComponentContent. That function draws a title, one radio row per sorting option, and
 * cancel and accept buttons. The highlighted row comes only from state.currentType, so this UI
 * holds no selection of its own and a click changes the highlight only once the component's state
 * changes.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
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
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__accept
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_newest_first
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_oldest_first
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_reason_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_reason_desc

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.locators.WriteOffListLocators
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting

/**
 * Connects the component to the stateless content below and forwards the caller's modifier
 * unchanged.
 */
@Composable
fun SortDocumentComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(this) {
        // onIntent is bound to the component's postIntent, so every intent raised in the content
        // goes straight to this component.
        SortDocumentComponentContent(
            modifier = modifier,
            state = uiState.value,
            onIntent = this@Content::postIntent,
        )
    }
}

/**
 * Takes state and an intent callback instead of the component, so it can be driven with any State
 * and a capturing lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortDocumentComponentContent(
    state: SortDocumentComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (SortDocumentComponent.Intent) -> Unit,
) {
    // The true argument is Material3's skipPartiallyExpanded, so the sheet has no half-open stop
    // between hidden and expanded.
    val bottomSheetState = rememberModalBottomSheetState(true)
    val coroutineScope = rememberCoroutineScope()

    // expand() is a suspend call, so it runs in an effect. Keying on the remembered sheet state
    // makes it run when that state is created, not on every recomposition.
    LaunchedEffect(bottomSheetState) { bottomSheetState.expand() }

    // Dismissing by swipe or scrim is reported as its own DismissBottomSheet intent, separate from
    // Cancel. It is launched in the remembered scope, which is cancelled when this composable
    // leaves composition.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = { coroutineScope.launch { onIntent(SortDocumentComponent.Intent.DismissBottomSheet) } },
        modifier = modifier
            .fillMaxWidth()
            .testTag("SortDocumentComponentContent_BottomSheet"),
    ) {
        // Placing the buttons in the Scaffold bottomBar keeps them pinned while the option list
        // scrolls. The paddingValues applied to the column keep the list clear of that bar.
        Scaffold(
            bottomBar = {
                ActionButtons(
                    onAcceptClick = { onIntent(SortDocumentComponent.Intent.AcceptClick) },
                    onCancelClick = { onIntent(SortDocumentComponent.Intent.CancelClick) },
                )
            },
            containerColor = HaloTheme.colors.surface,
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        ) { paddingValues ->
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
            ) {
                SortHeader()

                // A click only posts TypeClick with the chosen sorting. The radio mark moves when
                // the component publishes a new currentType.
                TypeButtons(selectedType = state.currentType) {
                    onIntent(SortDocumentComponent.Intent.TypeClick(it))
                }
            }
        }
    }
}

/**
 * Static title row with no state or callbacks.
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
 * Builds one radio row per sorting value and reports clicks through onTypeClick without changing
 * the selection itself.
 */
@Composable
fun TypeButtons(
    selectedType: UiDocumentListSorting,
    modifier: Modifier = Modifier,
    onTypeClick: (UiDocumentListSorting) -> Unit,
) {
    // Rows follow the declaration order of UiDocumentListSorting.entries. Because this when is an
    // expression with no else branch, adding an enum value will not compile until it is given a
    // label here. For example, CREATION_DATE_DESC pairs with the newest-first string.
    val types: List<Pair<UiDocumentListSorting, StringResource>> = UiDocumentListSorting.entries.map {
        val resource = when (it) {
            UiDocumentListSorting.CREATION_DATE_ASC -> Res.string.features_write_off_v2__sort_oldest_first
            UiDocumentListSorting.CREATION_DATE_DESC -> Res.string.features_write_off_v2__sort_newest_first
            UiDocumentListSorting.REASON_ASC -> Res.string.features_write_off_v2__sort_reason_asc
            UiDocumentListSorting.REASON_DESC -> Res.string.features_write_off_v2__sort_reason_desc
            UiDocumentListSorting.NAME_ASC -> Res.string.features_write_off_v2__sort_name_asc
            UiDocumentListSorting.NAME_DESC -> Res.string.features_write_off_v2__sort_name_desc
            UiDocumentListSorting.SUM_ASC -> Res.string.features_write_off_v2__sort_amount_asc
            UiDocumentListSorting.SUM_DESC -> Res.string.features_write_off_v2__sort_amount_desc
        }
        it to resource
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("SortDocumentComponentContent_TypeList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // selectedType is a non-null enum value, so exactly one row matches it and shows as
        // selected. Each row's test tag is derived from its type through WriteOffListLocators.
        types.forEach { (type, name) ->
            HaloRadioButtonListSelect(
                titleContent = {
                    Text(
                        text = stringResource(name),
                        style = HaloTheme.typography.titleMedium,
                        color = HaloTheme.colors.onSurface,
                    )
                },
                selected = selectedType == type,
                onClick = { onTypeClick(type) },
                modifier = Modifier.testTag(WriteOffListLocators.SortBottomSheet.typeOption(type)),
            )
        }
    }
}

/**
 * Both buttons use weight 1f, so they split the row width evenly, with Cancel on the left and
 * Accept on the right.
 */
@Composable
private fun ActionButtons(
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("SortDocumentComponentContent_CancelButton"),
        ) { Text(stringResource(Res.string.features_write_off_v2__cancel)) }

        // Accept only posts AcceptClick; applying the chosen sorting is left to the component.
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier
                .weight(1f)
                .testTag("SortDocumentComponentContent_AcceptButton"),
        ) { Text(stringResource(Res.string.features_write_off_v2__accept)) }
    }
}

/**
 * The preview renders only an empty Surface inside HaloTheme and does not show the sort sheet.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun SortDocumentComponentContentPreview() {
    HaloTheme {
        Surface { }
    }
}
