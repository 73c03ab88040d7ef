/*
 * Builds the Compose bottom sheets that let a user clear codes from one shipment position, either
 * by picking which codes to clear or, for mixed CISes, how to clear them. Each public sheet hands
 * a body to ClearBottomSheet, which hosts it in a fully expanded modal sheet. A body is made of
 * SheetTitle, then PositionInfo, then two full-width link buttons that call the caller's lambdas
 * directly. clearOneTitle chooses the first button's label from the position's alcohol-stamp flag
 * and addPositionWay. Previews draw the bodies through ClearSheetPreview with stub positions from
 * previewPosition, and internal lambdas expose the same labels and bodies for reuse.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_dm
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_ean
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_position
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_alcohol_stamp
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_datamatrix
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_datamatrix_or_ean
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_ean
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_by_dm
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_by_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_options_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_plu_format

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition.AddPositionWay
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Bottom sheets for clearing codes from a shipment position.
 *
 * Each sheet shows a title, the position (name and PLU) and two full-width link buttons
 * separated by `m2` spacing.
 */

@Composable
fun ShipmentPositionClearOptionsContent(
    position: ShipmentPosition,
    onClearOne: () -> Unit,
    onClearWhole: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The body lives in ClearOptionsContent, so the previews and internal lambdas further down can
    // render it without a modal sheet. onDismiss goes only to the sheet and never to the buttons.
    ClearBottomSheet(onDismiss = onDismiss) {
        ClearOptionsContent(
            position = position,
            onClearOne = onClearOne,
            onClearWhole = onClearWhole,
        )
    }
}

/**
 * Body of the [ShipmentPositionClearOptionsContent] sheet without the sheet wrapper:
 * one action clears a single code, the other clears the whole position.
 */
@Composable
private fun ClearOptionsContent(
    position: ShipmentPosition,
    onClearOne: () -> Unit,
    onClearWhole: () -> Unit,
) {
    // The order is title, then name and PLU, then an m4 gap before the actions. SheetTitle already
    // adds its own m4 gap after the title.
    SheetTitle(text = stringResource(Res.string.shipment_position_clear_options_title))
    PositionInfo(position = position)
    Spacer(Modifier.height(HaloTheme.spacings.m4))

    HaloLinkListButton(
        onClick = onClearOne,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // This label varies with the position's state through clearOneTitle. It uses the default
        // Text style, while the whole-position label below sets headlineSmall.
        Text(position.clearOneTitle())
    }
    Spacer(Modifier.height(HaloTheme.spacings.m2))
    HaloLinkListButton(
        onClick = onClearWhole,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // This label is fixed and does not depend on addPositionWay or the alcohol flag.
        Text(
            text = stringResource(Res.string.shipment_position_clear_position),
            style = HaloTheme.typography.headlineSmall,
        )
    }
}

/**
 * Bottom sheet for a position with mixed CISes: clear it either by scanning DMs or by quantity.
 */
@Composable
fun ShipmentPositionClearMixedCisContent(
    position: ShipmentPosition,
    onClearByDm: () -> Unit,
    onClearByQuantity: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The body is built inline here rather than in a separate sheet-free function. The mixed
    // preview below therefore calls this whole function, including ClearBottomSheet.
    ClearBottomSheet(onDismiss = onDismiss) {
        SheetTitle(text = stringResource(Res.string.shipment_position_clear_mixed_title))
        PositionInfo(position = position)
        Spacer(Modifier.height(HaloTheme.spacings.m4))

        HaloLinkListButton(
            onClick = onClearByDm,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(Res.string.shipment_position_clear_mixed_by_dm),
                style = HaloTheme.typography.headlineSmall,
            )
        }
        // Uses the same m2 gap between the two actions as the options sheet.
        Spacer(Modifier.height(HaloTheme.spacings.m2))
        HaloLinkListButton(
            onClick = onClearByQuantity,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(Res.string.shipment_position_clear_mixed_by_quantity),
                style = HaloTheme.typography.headlineSmall,
            )
        }
    }
}

/**
 * Label of the "clear one" action, chosen by the position's state:
 * alcohol stamp, DM, EAN, or a generic fallback.
 */
@Composable
private fun ShipmentPosition.clearOneTitle(): String {
    // Branches are checked top to bottom, so the alcohol flag wins over addPositionWay. For
    // example, canRemoveAlcoholStamp = true with addPositionWay = DM gives the alcohol-stamp
    // label, not the DataMatrix one.
    val res = when {
        canRemoveAlcoholStamp -> Res.string.shipment_position_clear_alcohol_stamp
        // DM is reached only when canRemoveAlcoholStamp is false.
        addPositionWay == ShipmentPosition.AddPositionWay.DM -> Res.string.shipment_position_clear_datamatrix
        // The else branch catches EMPTY and any other AddPositionWay value. previewPosition() with
        // its defaults lands there and shows the generic label.
        addPositionWay == ShipmentPosition.AddPositionWay.EAN -> Res.string.shipment_position_clear_ean
        // Neither DM nor EAN — generic label.
        else -> Res.string.shipment_position_clear_datamatrix_or_ean
    }
    // stringResource is composable, which is why this extension has to be @Composable and can be
    // called only from composition.
    return stringResource(res)
}

/**
 * Draws the title in titleLarge with the onSurface color, followed by an m4 spacer. Callers place
 * PositionInfo right after it without adding their own gap.
 */
@Composable
fun SheetTitle(text: String) {
    Text(
        text = text,
        style = HaloTheme.typography.titleLarge,
        color = HaloTheme.colors.onSurface,
    )
    Spacer(Modifier.height(HaloTheme.spacings.m4))
}

// Position name (titleMedium, onSurface) with its PLU underneath (bodyMedium, outlineVariant).
@Composable
fun PositionInfo(position: ShipmentPosition) {
    // A null itemName becomes an empty title rather than being skipped. The PLU is passed as the
    // format argument of the PLU string resource, so the stub's "3826415" is inserted into that
    // template. Colors start from the widget defaults, with only the title and description colors
    // overridden.
    ValueDescriptionText(
        title = position.itemName.orEmpty(),
        titleStyle = HaloTheme.typography.titleMedium,
        descriptionStyle = HaloTheme.typography.bodyMedium,
        description = stringResource(Res.string.shipment_position_clear_plu_format, position.plu),
        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
            titleColors = HaloTheme.colors.onSurface,
            descriptionColor = HaloTheme.colors.outlineVariant,
        ),
    )
}

/**
 * Expanded [HaloModalBottomSheet] that hosts [content] in a full-width column with
 * `m8` horizontal padding.
 */
@Composable
fun ClearBottomSheet(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded state, with no
    // half-height stop. onDismiss is forwarded unchanged to HaloModalBottomSheet.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        withNavBarPadding = true,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
        ) {
            // Because content runs inside this Column, its successive calls (title, info, spacers,
            // buttons) stack vertically at full width inside the m8 side padding.
            content()
        }
    }
}

/**
 * Preview-only host — wraps [content] in a surface with `HaloTheme.spacings.m8` horizontal
 * and `HaloTheme.spacings.m6` vertical padding instead of a modal sheet.
 */
@Composable
private fun ClearSheetPreview(content: @Composable () -> Unit) {
    // HaloTheme wraps everything, so the Surface color and the spacings read below come from that
    // theme. Vertical m6 padding is added here because no sheet provides framing.
    HaloTheme {
        Surface(color = HaloTheme.colors.surface) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m6,
                    ),
            ) {
                content()
            }
        }
    }
}

/**
 * Each options preview passes one argument to previewPosition to reach one branch of
 * clearOneTitle. Here, DM gives the DataMatrix label.
 */
@Preview(name = "Options — DM", showBackground = true)
@Composable
private fun ShipmentPositionClearOptionsDmPreview() {
    ClearSheetPreview {
        ClearOptionsContent(
            position = previewPosition(addPositionWay = AddPositionWay.DM),
            onClearOne = {},
            onClearWhole = {},
        )
    }
}

/**
 * EAN with the alcohol flag off reaches the EAN branch.
 */
@Preview(name = "Options — EAN", showBackground = true)
@Composable
private fun ShipmentPositionClearOptionsEanPreview() {
    ClearSheetPreview {
        ClearOptionsContent(
            position = previewPosition(addPositionWay = AddPositionWay.EAN),
            onClearOne = {},
            onClearWhole = {},
        )
    }
}

/**
 * addPositionWay stays EMPTY, but the alcohol flag is checked first, so the alcohol-stamp label is
 * shown.
 */
@Preview(name = "Options — alcohol", showBackground = true)
@Composable
private fun ShipmentPositionClearOptionsAlcoholPreview() {
    ClearSheetPreview {
        ClearOptionsContent(
            position = previewPosition(canRemoveAlcoholStamp = true),
            onClearOne = {},
            onClearWhole = {},
        )
    }
}

/**
 * Uses the default stub, because the mixed sheet's labels do not depend on the position's state.
 */
@Preview(name = "Options — mixed", showBackground = true)
@Composable
private fun ShipmentPositionClearOptionsMixedPreview() {
    ClearSheetPreview {
        ShipmentPositionClearMixedCisContent(
            position = previewPosition(),
            onClearByDm = {},
            onClearByQuantity = {},
            onDismiss = {},
        )
    }
}

/**
 * Stub [ShipmentPosition] for previews. [canRemoveAlcoholStamp] adds the alcohol-stamp
 * affordance next to the CIS one.
 */
private fun previewPosition(
    canRemoveAlcoholStamp: Boolean = false,
    addPositionWay: AddPositionWay = AddPositionWay.EMPTY,
): ShipmentPosition = ShipmentPosition(
    1L,
    "3826415",
    "Сыр ЛАМБЕР 50% 230г БЗМЖ",
    12.0,
    8.0,
    null,
    UomCode.ST,
    null,
    null,
    null,
    buildList {
        // REMOVE_CISES is always present. When the flag is set, REMOVE_ALCOHOL_STAMP is appended
        // second, giving two entries in that order. The constructor is called with positional
        // arguments, so this list's slot depends on ShipmentPosition's parameter order.
        add(ShipmentPosition.ShipmentPositionAffordances.REMOVE_CISES)
        if (canRemoveAlcoholStamp) {
            add(ShipmentPosition.ShipmentPositionAffordances.REMOVE_ALCOHOL_STAMP)
        }
    },
    null,
    null,
    null,
    null,
    null,
    false,
    null,
    addPositionWay,
)


// ============================================================
// Option labels
// ============================================================

internal val clearPositionText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shipment_position_clear_position))
}

/**
 * Plain Text in the default style. Unlike the sheets above, it carries no click handler.
 */
internal val clearMixedDmText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shipment_position_clear_mixed_dm))
}

/**
 * Same shape as clearMixedDmText, only the string resource differs.
 */
internal val clearMixedEanText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shipment_position_clear_mixed_ean))
}

// ============================================================
// Previews
// ============================================================

internal val clearOptionsDmPreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(addPositionWay = ShipmentPosition.AddPositionWay.DM),
        {},
        {},
    )
}

/**
 * Same as the DM lambda, except that EAN selects the EAN label in clearOneTitle.
 */
internal val clearOptionsEanPreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(addPositionWay = ShipmentPosition.AddPositionWay.EAN),
        {},
        {},
    )
}

/**
 * The positional true fills previewPosition's first parameter, canRemoveAlcoholStamp, while
 * addPositionWay stays EMPTY. The alcohol-stamp label is shown.
 */
internal val clearOptionsTruePreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(true),
        {},
        {},
    )
}

/**
 * With all defaults, addPositionWay is EMPTY and the flag is false, so clearOneTitle falls through
 * to the generic DataMatrix-or-EAN label. Both callbacks do nothing.
 */
internal val clearOptionsThirdPreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(),
        {},
        {},
    )
}
