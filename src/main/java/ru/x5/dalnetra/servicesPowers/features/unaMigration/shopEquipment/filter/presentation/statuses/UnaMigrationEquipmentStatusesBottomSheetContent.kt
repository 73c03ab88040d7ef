/*
 * Shows the equipment status filter as a modal bottom sheet with one checkbox row per status,
 * driven by the component's MVI state. The public Content extension reads uiState, creates
 * remembered callbacks that post Intent values (StatusClick, Back, SaveStatus) to the component,
 * and hands them to private composables for the list and the two-button bar. No selection is kept
 * locally: each checkbox shows item.active from state, so a toggle appears only once the component
 * produces a new state. System back while the sheet is visible animates it closed.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__apply_action
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__cancel_action
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_status

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItemDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.StatusItem
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.UnaMigrationEquipmentStatusesComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.UnaMigrationEquipmentStatusesComponent.State

@Composable
internal fun UnaMigrationEquipmentStatusesComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // skipPartiallyExpanded = true makes the sheet open fully rather than stopping at a
        // half-height state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        val visible = sheetState.isVisible


        // hide() suspends while it animates, so it runs in the composition's coroutine scope;
        // remembering on scope and sheet state keeps one lambda across recompositions.
        val closeSheet: () -> Unit = remember(coroutineScope, sheetState) {
            { coroutineScope.launch { sheetState.hide() } }
        }
        // Enabled only while the sheet is visible, so back presses are taken over only when there
        // is a sheet to close; this path hides the sheet and does not post an intent itself.
        BackCallback(isEnabled = visible, onBack = closeSheet)

        // Keyed on the component, so the lambda is rebuilt only if a different component instance
        // renders this content.
        val onCloseRequest = remember(this@Content) {
            { postIntent(Intent.Back) }
        }

        HaloModalBottomSheet(
            sheetState = sheetState,
            false,
            onDismiss = onCloseRequest,
            modifier = modifier,
        ) {
            // The current state is read once per composition of the sheet body and passed down as
            // a plain value.
            val content = uiState.value

            val onStatusClick = remember(this@Content) {
                { statusId: Int, selected: Boolean -> postIntent(Intent.StatusClick(statusId, selected)) }
            }

            // The state and onStatusClick arguments match only the private ColumnScope overload,
            // not this public extension.
            Content(
                modifier = Modifier.fillMaxSize(),
                state = content,
                onStatusClick = onStatusClick
            )


            // Cancel posts the same Back intent as dismissing the sheet, so neither sends
            // SaveStatus; only the apply button does.
            val onCancel = remember(this@Content) { { postIntent(Intent.Back) } }
            val onFinish = remember(this@Content) { { postIntent(Intent.SaveStatus) } }

            BottomBar(
                onCancelButtonClick = onCancel,
                onFinishButtonClick = onFinish
            )
        }
    }
}

@Composable
private fun ColumnScope.Content(
    state: State,
    onStatusClick: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LegacyContentDivider()

    Spacer(Modifier.height(HaloTheme.spacings.m4))

    Text(
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        text = stringResource(Res.string.features_equipment_filter__detail_status),
        style = HaloTheme.typography.titleLarge
    )

    Spacer(Modifier.height(HaloTheme.spacings.m4))


    // A null status list draws no rows, leaving just the title and dividers; every row is followed
    // by its own spacer.
    state.statuses?.forEach { item ->
        StatusItem(
            item = item,
            onStatusClick = onStatusClick
        )
        Spacer(Modifier.height(HaloTheme.spacings.m4))
    }

    Spacer(Modifier.height(HaloTheme.spacings.m4))
    LegacyContentDivider()
}

@Composable
private fun StatusItem(
    item: StatusItem,
    onStatusClick: (Int, Boolean) -> Unit
) {
    LegacyListItem(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8),
        title = AnnotatedString(item.name.getOrDummy()),
        trailingIcon = {
            val onCheckedChange = remember(onStatusClick, item) {
                { isChecked: Boolean ->
                    onStatusClick(item.id, isChecked)
                }
            }

            HaloCheckbox(
                checked = item.active,
                onCheckedChange = onCheckedChange
            )
        },
        colors = LegacyListItemDefaults.legacyListLabelItemColors().copy(
            titleColor = if (item.active) HaloTheme.colors.ext.color2 else HaloTheme.colors.onSurface
        ),
        contentPadding = PaddingValues(
            start = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m1,
            end = HaloTheme.spacings.m3,
            bottom = HaloTheme.spacings.m1,
        ),
        onClick = {
            onStatusClick(item.id, !item.active)
        }
    )
}

@Composable
private fun BottomBar(
    onCancelButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
) {
    // Each button takes weight 1f, so the two split the bar's width equally.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface
    ) {
        // Кнопка отмены
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onCancelButtonClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer
            ),
            content = {
                Text(
                    text = stringResource(Res.string.features_equipment_filter__cancel_action),
                    color = HaloTheme.colors.onPrimaryContainer,
                    style = HaloTheme.typography.bodyLargeCompact,
                )
            }
        )

        // Кнопка завершения
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onFinishButtonClick,
            content = {
                Text(
                    text = stringResource(Res.string.features_equipment_filter__apply_action),
                    style = HaloTheme.typography.bodyLargeCompact,
                )
            }
        )
    }
}
