/*
 * Shows a status filter for write-off documents as a modal bottom sheet. The component extension
 * sets up the sheet state, back handling and dismissal. It then passes the current UI state and
 * the component's postIntent to a stateless Content, which draws a title, a checkbox list of
 * statuses and Cancel and Apply buttons. Every user action is posted as an Intent to
 * StatusFilterComponent, and checkmarks come only from state.selectedItems, so the sheet keeps no
 * selection of its own.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Alignment

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__apply
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__cancel
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import androidx.compose.foundation.layout.fillMaxWidth
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.title

@Composable
fun StatusFilterComponent.Content(
    modifier: Modifier = Modifier
) {
    // The sheet state and coroutine scope are remembered inside BaseComponentContent, so they live
    // as long as this composition of the component.
    BaseComponentContent(this) {
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partially expanded step makes the sheet open straight to full height and
        // never rest half-open.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val isVisible = sheetState.isVisible

        // hide() suspends while it animates, so it is launched in the remembered scope. Once the
        // sheet is hidden, isVisible turns false and the callback disables itself, so later back
        // presses go to other handlers.
        BackCallback(isEnabled = isVisible) { coroutineScope.launch { sheetState.hide() } }
        // Keyed on sheetState, so show() runs once when the state is first created, not on every
        // recomposition; the sheet starts hidden and animates open.
        LaunchedEffect(sheetState) { sheetState.show() }

        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = { this@Content.postIntent(StatusFilterComponent.Intent.Dismiss) },
            modifier = modifier,
            content = {
                Content(
                    state = uiState.value,
                    postIntent = this@Content::postIntent,
                    modifier = Modifier.testTag("WriteOff_StatusFilterBottomSheet")
                )
            },
        )
    }
}

/**
 * Stateless: it reads only the given state and reports clicks through postIntent, so it can be
 * rendered with any state and callback.
 */
@Composable
internal fun Content(
    state: StatusFilterComponent.State,
    postIntent: (StatusFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.features_sap_write_off__status),
            style = HaloTheme.typography.titleLarge,
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
            ),
            color = HaloTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
        // weight with fill = false lets a short list shrink to its content, while a long list
        // takes only the height left over, so the buttons below stay on screen and the list
        // scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            val items = state.items
            // Each DocStatus is its own key, so items must not contain the same status twice;
            // LazyColumn throws on duplicate keys.
            items(items.size, key = { items[it] }) { index ->
                DocStatusItem(items[index], state, postIntent)
            }
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // A transparent bar lets the sheet's own background show behind the buttons.
        HaloFixedButtonBar(containerColor = Color.Transparent) {
            // Both buttons use weight(1f), so they split the bar's width equally.
            HaloSecondaryLargeButton(
                onClick = { postIntent(StatusFilterComponent.Intent.CancelClick) },
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOff_StatusFilterCancelButton")
            ) {
                Text(text = stringResource(Res.string.features_sap_write_off__cancel))
            }
            HaloPrimaryLargeButton(
                onClick = { postIntent(StatusFilterComponent.Intent.ApplyClick) },
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOff_StatusFilterApplyButton")
            ) {
                Text(text = stringResource(Res.string.features_sap_write_off__apply))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
    }
}

/** One status of the filter: a checkbox row that toggles the status in the selection. */
@Composable
private fun DocStatusItem(
    status: DocStatus,
    state: StatusFilterComponent.State,
    postIntent: (StatusFilterComponent.Intent) -> Unit,
) {
    // The checkmark is recomputed from selectedItems on each recomposition. The new checked value
    // handed to onCheckedChange is ignored, so ItemClick carries only the status, and the
    // component decides the result.
    HaloCheckboxListSelect(
        checked = status in state.selectedItems,
        onCheckedChange = { postIntent(StatusFilterComponent.Intent.ItemClick(status)) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("WriteOff_StatusFilterItem"),
        titleContent = { Text(text = status.title) },
    )
}
