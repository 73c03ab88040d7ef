/*
 * Renders a modal bottom sheet where the user picks a sort direction and a sort type, and forwards
 * each choice to SortTaskBottomSheetComponent as an intent. The Content extension reads the
 * component's current state inside MviComponentContent and hands plain callbacks to
 * SortTaskBottomSheetComponentContent. That function keeps only sheet and coroutine state of its
 * own and lays out a header with direction chips, a radio list of sort types, and cancel and apply
 * buttons. Which chip and row look selected comes only from state.currentMode, so a click changes
 * the highlight only after the component publishes a new state. Cancel animates the sheet closed
 * before it is reported, while apply and dismiss are reported at once.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.common_navigation_cancel
import evmebex.features.tasks.details.local.presentation.generated.resources.halo_ic_filter_ascending
import evmebex.features.tasks.details.local.presentation.generated.resources.halo_ic_filter_descending
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_apply
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_by_quantity
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_by_sum
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_category_last_counted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_category_name
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_category_ui4
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_title
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortType
import kotlinx.coroutines.launch

/**
 * Connects the component to the UI. Each UI callback posts exactly one Intent, and the labelled
 * receiver sends postIntent to the component this extension is called on.
 */
@Composable
public fun SortTaskBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // The state is read here and passed down as a plain value, so the composables below never
        // touch the component.
        val uiState = uiState.value
        SortTaskBottomSheetComponentContent(
            state = uiState,
            modifier = modifier,
            onDirectionClick = { direction ->
                this@Content.postIntent(SortTaskBottomSheetComponent.Intent.DirectionClick(direction))
            },
            onTypeClick = { type -> this@Content.postIntent(SortTaskBottomSheetComponent.Intent.TypeClick(type)) },
            onAcceptClick = { this@Content.postIntent(SortTaskBottomSheetComponent.Intent.AcceptClick) },
            onCancelClick = { this@Content.postIntent(SortTaskBottomSheetComponent.Intent.CancelClick) },
            onDismiss = {
                this@Content.postIntent(SortTaskBottomSheetComponent.Intent.DismissBottomSheet)
            },
        )
    }
}

/**
 * Takes only a State and callbacks, so it can be rendered with any State without a live component.
 */
@Composable
internal fun SortTaskBottomSheetComponentContent(
    state: SortTaskBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    onDirectionClick: (UiSortDirection) -> Unit,
    onTypeClick: (UiSortType) -> Unit,
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet is either fully expanded or hidden and has
    // no half-open resting position.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition and is used to run the suspending hide() call from a
    // plain click callback. It is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // onDismiss is passed straight through. Unlike cancel, nothing here calls hide() before
    // DismissBottomSheet is posted.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        true,
        onDismiss = onDismiss,
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
            horizontalAlignment = Alignment.Start,
        ) {
            SortHeader(
                direction = state.currentMode.direction,
                onDirectionClick = onDirectionClick,
            )

            // The selected row comes from state.currentMode.type, the same mode whose direction
            // drives the header chips.
            TypeButtons(
                selectedType = state.currentMode.type,
                onTypeClick = onTypeClick,
            )

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // Accept is passed through unwrapped, so closing the sheet after apply is left to
            // whatever the component does with AcceptClick.
            ActionButtons(
                onAcceptClick = onAcceptClick,
                // The sheet is hidden first, then the cancel callback runs
                onCancelClick = {
                    scope.launch {
                        // hide() suspends until the closing animation ends, so CancelClick is
                        // posted only after the sheet is off screen. If the scope is cancelled
                        // during the animation, onCancelClick is never called.
                        bottomSheetState.hide()
                        onCancelClick()
                    }
                },
            )
        }
    }
}

/**
 * Places the title on the left and the two direction chips on the right, pushed apart by
 * SpaceBetween across the full width.
 */
@Composable
private fun SortHeader(
    direction: UiSortDirection,
    onDirectionClick: (UiSortDirection) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.local_inventory__sort_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )

        DirectionButtons(
            selectedDirection = direction,
            onDirectionClick = onDirectionClick,
        )
    }
}

@Composable
internal fun TypeButtons(
    selectedType: UiSortType,
    modifier: Modifier = Modifier,
    onTypeClick: (UiSortType) -> Unit,
) {
    // Mapping over UiSortType.entries keeps the enum's declaration order as the on-screen order.
    // The exhaustive when stops compilation if a new entry is added without a label.
    val typeNames: List<Pair<UiSortType, StringResource>> = UiSortType.entries.map {
        when (it) {
            UiSortType.QUALITY -> it to Res.string.local_inventory__sort_by_quantity

            UiSortType.SUM -> it to Res.string.local_inventory__sort_by_sum

            UiSortType.CATEGORY_UI4_CODE -> it to Res.string.local_inventory__sort_category_ui4

            UiSortType.NAME -> it to Res.string.local_inventory__sort_category_name

            UiSortType.LAST_COUNTED -> it to Res.string.local_inventory__sort_category_last_counted
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row's test tag is built from the lowercased enum name. For example, SUM gives
        // SortTaskBottomSheetComponentContent_TypesumButton and CATEGORY_UI4_CODE gives
        // SortTaskBottomSheetComponentContent_Typecategory_ui4_codeButton, so renaming an entry
        // changes the tag that tests look for.
        typeNames.forEach { (type, name) ->
            HaloRadioButtonListSelect(
                onClick = {
                    onTypeClick(type)
                },
                selected = selectedType == type,
                modifier = Modifier.testTag("SortTaskBottomSheetComponentContent_Type${type.name.lowercase()}Button"),
                titleContent = {
                    Text(
                        text = stringResource(name),
                        style = HaloTheme.typography.titleMedium,
                        color = HaloTheme.colors.onSurface,
                    )
                },
            )
        }
    }
}

/**
 * Both buttons get weight(1f), so they split the row equally. Cancel sits on the left with
 * primaryContainer colors, and apply sits on the right with the button's default colors.
 */
@Composable
private fun ActionButtons(onAcceptClick: () -> Unit, onCancelClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloPrimaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("SortTaskBottomSheetComponentContent_CancelButton"),
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.primaryContainer,
                contentColor = HaloTheme.colors.onPrimaryContainer,
            ),
            content = {
                Text(
                    text = stringResource(Res.string.common_navigation_cancel),
                    color = HaloTheme.colors.onPrimaryContainer,
                )
            },
        )

        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier
                .weight(1f)
                .testTag("SortTaskBottomSheetComponentContent_AcceptButton"),
            content = {
                Text(
                    text = stringResource(Res.string.local_inventory__sort_apply),
                )
            },
        )
    }
}

/**
 * Shows two single-select chips, descending first and ascending second. A chip is selected when
 * selectedDirection equals its value. Clicking the chip that is already selected still posts its
 * direction again.
 */
@Composable
internal fun DirectionButtons(
    selectedDirection: UiSortDirection,
    modifier: Modifier = Modifier,
    onDirectionClick: (UiSortDirection) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloFilterChipSingle(
            selected = selectedDirection == UiSortDirection.DESC,
            onClick = {
                onDirectionClick(UiSortDirection.DESC)
            },
            modifier = Modifier.testTag("SortTaskBottomSheetComponentContent_DescButton"),
            content = {
                Icon(
                    painter = painterResource(Res.drawable.halo_ic_filter_descending),
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurface,
                )
            },
            colors = HaloFilterChipSingleDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
            ),
        )

        HaloFilterChipSingle(
            selected = selectedDirection == UiSortDirection.ASC,
            onClick = {
                onDirectionClick(UiSortDirection.ASC)
            },
            modifier = Modifier.testTag("SortTaskBottomSheetComponentContent_AscButton"),
            content = {
                Icon(
                    painter = painterResource(Res.drawable.halo_ic_filter_ascending),
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurface,
                )
            },
            colors = HaloFilterChipSingleDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
            ),
        )
    }
}

/**
 * The light and dark previews wrap a full-size Surface in HaloTheme with nothing inside it, so
 * they do not display the sheet.
 */
@PreviewLightDark
@Composable
private fun SortTaskBottomSheetComponentContentPreview() {
    HaloTheme {
        Surface(Modifier.fillMaxSize()) {
        }
    }
}
