/*
 * Renders a full-height modal bottom sheet for attaching a pallet to a reclamation, with a title,
 * a document label, an optional error banner, a pallet picker row, an "add all items" checkbox and
 * a create button. The public entry point keeps the checkbox and sheet state, wraps its inputs in
 * a ReclamationPalletAdditionBottomSheetState and passes the callbacks to a stateless content
 * composable. Picking a pallet happens outside: the picker row only raises onSelectPallet or
 * onClearPallet, and the caller passes the chosen pallet back in. Create reports the selected
 * pallet's number together with the checkbox value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.addition

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_addition_add_all_items
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_addition_add_all_items_disabled
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_addition_pallet_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_addition_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_issue_create

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Stateful entry point. The caller owns the pallet and the error message and re-invokes this with
 * new values. Only the checkbox flag lives here.
 */
@Composable
fun ReclamationPalletAdditionBottomSheetContent(
    documentLabel: String,
    pallet: ReceiptPosition? = null,
    errorMessage: String? = null,
    onDismiss: () -> Unit,
    onSelectPallet: () -> Unit,
    onClearPallet: () -> Unit,
    onCreate: (palletNumber: String, addAllItems: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the checkbox value across configuration changes. Selecting or
    // clearing a pallet does not reset it, so a value checked earlier carries over to the next
    // pallet.
    var addAllItems by rememberSaveable { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState,
        false,
        onDismiss,
        modifier.padding(top = HaloTheme.spacings.m16)
    ) {
        // The state object is rebuilt on every recomposition from the current parameters. The
        // create lambda reads pallet and addAllItems at click time, so it always reports the
        // latest values. If the pallet or its number is null, tapping create does nothing. For
        // example, pallet number "046123456789012345" with the box checked calls
        // onCreate("046123456789012345", true).
        ReclamationPalletAdditionContent(
            state = ReclamationPalletAdditionBottomSheetState(
                documentLabel = documentLabel,
                pallet = pallet,
                errorMessage = errorMessage
            ),
            addAllItems = addAllItems,
            onSelectPallet = onSelectPallet,
            onClearPallet = onClearPallet,
            onAddAllItemsChange = { addAllItems = it },
            onCreate = { pallet?.number?.let { palletNumber -> onCreate(palletNumber, addAllItems) } },
        )
    }
}

/**
 * Stateless layout, driven entirely by the state object and callbacks, which lets the previews
 * render it without a sheet.
 */
@Composable
private fun ReclamationPalletAdditionContent(
    state: ReclamationPalletAdditionBottomSheetState,
    addAllItems: Boolean,
    onSelectPallet: () -> Unit,
    onClearPallet: () -> Unit,
    onAddAllItemsChange: (Boolean) -> Unit,
    onCreate: () -> Unit,
) {
    // The outer column stacks the padded content block above the fixed button bar, so the button
    // stays below all the content.
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)
        ) {
            // The banner appears only when errorMessage is non-null, and it sits first, above the
            // title.
            state.errorMessage?.let { errorMessage ->
                HaloNegativeBanner(
                    text = errorMessage,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                Text(
                    text = stringResource(Res.string.reclamation_pallet_addition_title),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                )
                // The document label is limited to a single line, so a long label cannot push the
                // picker row down.
                Text(
                    text = state.documentLabel,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant,
                    maxLines = 1,
                )
            }
            // Only the pallet number is passed. A null number puts the row in placeholder mode,
            // and any non-null number, even an empty one, puts it in selected mode.
            PalletNumberListButton(
                selectedPalletNumber = state.pallet?.number,
                onClick = onSelectPallet,
                onClearClick = onClearPallet,
            )
            // The enabled flag for both the checkbox and its label comes from the state. The
            // checked value is still shown when the checkbox is disabled, so a value set earlier
            // stays visible.
            AddAllItemsCheckboxRow(
                checked = addAllItems,
                isAutoAdditionOfItemsEnable = state.isAutoAdditionOfItemsEnable,
                onCheckedChange = onAddAllItemsChange,
            )
        }

        HaloFixedButtonBar(
            containerColor = HaloTheme.colors.onPrimary,
        ) {
            // Whether the button is enabled comes from state.isCreateEnabled. weight(1f) stretches
            // the button across the bar, and the override gives it a surfaceContainer background
            // while disabled.
            HaloPrimaryLargeButton(
                onClick = onCreate,
                modifier = Modifier.weight(1f),
                enabled = state.isCreateEnabled,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    disabledContainerColor = HaloTheme.colors.surfaceContainer
                )
            ) {
                Text(text = stringResource(Res.string.reclamation_pallet_issue_create))
            }
        }
    }
}

/**
 * A single row that serves both as the picker trigger and as the display of the current selection.
 * Its colours, icon and icon action all switch on whether a number is present.
 */
@Composable
private fun PalletNumberListButton(
    selectedPalletNumber: String?,
    onClick: () -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This one flag drives all four visual choices below and the icon's click target.
    val isSelected = selectedPalletNumber != null
    val contentColor = if (isSelected) HaloTheme.colors.onPrimaryContainer else HaloTheme.colors.outlineVariant
    val iconContainerColor = if (isSelected) HaloTheme.colors.primaryContainer else HaloTheme.colors.surfaceContainerHigh
    val buttonIcon = if (isSelected) HaloIcons.X16.close else HaloIcons.X16.chevron1Right
    val containerColor = if (isSelected) HaloTheme.colors.secondaryContainer else HaloTheme.colors.surfaceContainerLow

    // indication = null removes the ripple on the row. The remembered interaction source stays the
    // same across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(containerColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m5,
                    bottom = HaloTheme.spacings.m6,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left over, which keeps the icon pinned to
            // the end of the row.
            Box(modifier = Modifier.weight(1f)) {
                // The text style is supplied through LocalTextStyle instead of a style argument,
                // so the Text picks up bodyLargeCompact by default.
                CompositionLocalProvider(
                    value = LocalTextStyle provides HaloTheme.typography.bodyLargeCompact
                ) {
                    // With no selection, the localized placeholder is shown in outlineVariant
                    // colour instead of a number.
                    Text(
                        text = selectedPalletNumber ?: stringResource(Res.string.reclamation_pallet_addition_pallet_number),
                        maxLines = 1,
                        color = contentColor
                    )
                }
            }
            Spacer(Modifier.width(HaloTheme.spacings.m6))
            // When a pallet is selected, the icon clears it, while a tap elsewhere on the row
            // still calls onClick and reopens the picker. When nothing is selected, both targets
            // call onClick.
            PalletNumberListButtonIcon(
                icon = buttonIcon,
                backgroundColor = iconContainerColor,
                contentColor = contentColor,
                onClick = if (isSelected) {
                    onClearClick
                } else {
                    onClick
                }
            )
        }
    }
}

/**
 * A coloured rounded container around a small icon that has its own click handler, separate from
 * the row's handler.
 */
@Composable
private fun PalletNumberListButtonIcon(
    icon: ImageVector,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit
) {
    Surface(
        shape = HaloTheme.shapes.large,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // The clickable modifier comes after padding and size, so only the icon's own area reacts
        // to taps, not the padding around it. contentDescription is null, so the icon has no
        // accessibility label.
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            modifier = Modifier
                .padding(HaloTheme.spacings.m6)
                .size(HaloTheme.spacings.m8)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            imageVector = icon,
            contentDescription = null,
        )
    }
}

/**
 * A checkbox with a label. Only the checkbox changes the value, and tapping the text does nothing.
 */
@Composable
private fun AddAllItemsCheckboxRow(
    checked: Boolean,
    isAutoAdditionOfItemsEnable: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When isAutoAdditionOfItemsEnable is false, the checkbox is disabled, so onCheckedChange
        // cannot be triggered from here.
        HaloCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = isAutoAdditionOfItemsEnable,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m6))
        // The label switches between two string resources based on the same flag, so the disabled
        // state shows its own wording instead of the normal one.
        Text(
            text = stringResource(
                if (isAutoAdditionOfItemsEnable) {
                    Res.string.reclamation_pallet_addition_add_all_items
                } else {
                    Res.string.reclamation_pallet_addition_add_all_items_disabled
                }
            ),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * Preview with nothing selected and the checkbox checked, showing the placeholder text and the
 * chevron icon.
 */
@Preview
@Composable
private fun ReclamationPalletAdditionContentPreview() {
    HaloTheme {
        ReclamationPalletAdditionContent(
            state = ReclamationPalletAdditionBottomSheetState(
                documentLabel = "0457384827340343",
                pallet = null,
                errorMessage = null,
            ),
            addAllItems = true,
            onSelectPallet = {},
            onClearPallet = {},
            onAddAllItemsChange = {},
            onCreate = {}
        )
    }
}

/**
 * Preview with a pallet selected, showing the number, the close icon and the selected colours.
 */
@Preview
@Composable
private fun ReclamationPalletAdditionContentSelectedPreview() {
    HaloTheme {
        ReclamationPalletAdditionContent(
            state = ReclamationPalletAdditionBottomSheetState(
                documentLabel = "0457384827340343",
                pallet = previewPallet(),
                errorMessage = null,
            ),
            addAllItems = false,
            onSelectPallet = {},
            onClearPallet = {},
            onAddAllItemsChange = {},
            onCreate = {}
        )
    }
}

/**
 * Preview with a selected pallet plus an error, showing the banner above the title.
 */
@Preview
@Composable
private fun ReclamationPalletAdditionContentErrorPreview() {
    HaloTheme {
        ReclamationPalletAdditionContent(
            state = ReclamationPalletAdditionBottomSheetState(
                documentLabel = "0457384827340343",
                pallet = previewPallet(),
                errorMessage = "Не удалось сформировать реквест",
            ),
            addAllItems = false,
            onSelectPallet = {},
            onClearPallet = {},
            onAddAllItemsChange = {},
            onCreate = {}
        )
    }
}

/**
 * Builds a sample ReceiptPosition for the previews. The autoAdditionOfItemsAllowed parameter
 * defaults to true, and none of the previews here passes another value.
 */
private fun previewPallet(autoAdditionOfItemsAllowed: Boolean = true): ReceiptPosition {
    return ReceiptPosition(
        number = "046123456789012345",
        count = 12,
        hasDifference = false,
        isConfirmed = false,
        id = "preview-pallet-id",
        incomingId = 5149001004,
        violationTypeName = null,
        palletStampNumber = "046123456789012345",
        isExcess = false,
        autoAdditionOfItemsAllowed = autoAdditionOfItemsAllowed,
        affordances = null,
    )
}
