/*
 * Renders the counting bottom sheet for one incoming pallet position and turns every user action
 * into an intent posted to CountingBottomSheetComponent. The entry composable reads the
 * component's uiState once and passes that single State down. CountingBottomSheetContent uses
 * isLoading and isEnable to choose between a placeholder skeleton and the real form, and shows an
 * error banner above either one. The form shows the position's quantities, an input row that keeps
 * its own text and reports a parsed Double? through onUpdateCount, and a bottom bar whose buttons
 * clear focus before firing Change or SumOrApply. Keyboard focus is also cleared on a scroll drag,
 * on the keyboard Done action and through the touch modifier, so the keyboard closes without an
 * intent being posted.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_error
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import androidx.compose.material3.Text
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_correction
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_counted_kg_error
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_counted_st_up_error
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.auraTxt_change
import brilerel.features.incomings.presentation.generated.resources.auraTxt_enter_quantity
import brilerel.features.incomings.presentation.generated.resources.auraTxt_no_products
import brilerel.features.incomings.presentation.generated.resources.common_enter
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_counted
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_ordered
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_received
import brilerel.features.incomings.presentation.generated.resources.receipt_position_count_by_vsd
import brilerel.features.incomings.presentation.generated.resources.receipt_position_search_by_evsd
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsPalletPositionPackingType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsPalletPositionType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.VeterinaryReturn
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.VeterinaryReturnReason
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlayerRewindForward
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_apply

// Placeholder (loading skeleton) composables for the value description,
// the input row and the bottom bar of the counting bottom sheet.

private const val QUANTITY_INPUT_MAX_VALUE = 999999.999

// Shows the counting bottom sheet inside the base screen and posts its callbacks as intents.
@Composable
fun CountingBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // With skipPartiallyExpanded = true the sheet has no half-height stop, so it opens and
        // stays fully expanded until it is dismissed.
        val sheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Dismissal only posts Intent.Back, so closing the sheet is left to whatever handles that
        // intent.
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = remember(this@Content) { { this@Content.postIntent(Intent.Back) } },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // The one State snapshot read here feeds every child, so the summary, the input row
            // and the buttons all render from the same values in a given composition.
            val state = uiState.value
            // Each callback is remembered with the component as its key, so children get the same
            // lambda instances across recompositions. A lambda is only rebuilt if a different
            // component instance hosts this content.
            CountingBottomSheetContent(
                state,
                onChange = remember(this@Content) { { this@Content.postIntent(Intent.Change) } },
                onSumOrApply = remember(this@Content) { { this@Content.postIntent(Intent.SumOrApply) } },
                onUpdateCount = remember(this@Content) { { count: Double? -> this@Content.postIntent(Intent.UpdateCount(count)) } },
                onSearchEvsdClick = remember(this@Content) { { this@Content.postIntent(Intent.ShowSearchEvsdFilter) } },
            )
        }
    }
}

/**
 * Lays out the sheet body. The outer column spans the full width, and the inner column scrolls and
 * holds the banner, then either the skeleton or the form. The scroll state is shared between the
 * drag watcher and the inner column.
 */
@Composable
private fun CountingBottomSheetContent(
    state: CountingBottomSheetComponent.State,
    onChange: () -> Unit,
    onSumOrApply: () -> Unit,
    onUpdateCount: (Double?) -> Unit,
    onSearchEvsdClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // This flag is true only while the user's finger is dragging the scrollable column. It is not
    // set by programmatic scrolling or by flings after the finger lifts.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Hide the keyboard as soon as the user starts scrolling the content
    LaunchedEffect(isDragged) {
        // The effect restarts on each change of isDragged but clears focus only on the
        // false-to-true edge. Ending a drag does nothing.
        if (isDragged) {
            focusManager.clearFocus()
        }
    }

    // The touch modifier is on the outer column, so it covers the whole sheet body, including the
    // padding around the scrolled area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
    ) {
        // verticalScroll comes before padding, so the m8 padding sits inside the scrolled content
        // and scrolls with it rather than framing a fixed viewport.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        ) {
            // The banner depends only on errorMessage, so it appears above both the loading
            // skeleton and the form.
            if (state.errorMessage != null) {
                HaloAttentionBanner(
                    title = stringResource(Res.string.txt_error),
                    description = state.errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        leadingIconColor = HaloTheme.colors.ext.color3Lowest
                    ),
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null
                        )
                    }
                )

                // This spacer adds m2 on top of the column's m3 spacing, giving the banner a
                // larger gap than the other children.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            }

            // This decides among three cases. If isLoading is true and isEnable is false, only the
            // skeleton shows. If both are true, the form shows with a loading dialog over it. If
            // isLoading is false, only the form shows. For example, a reload that starts after the
            // position was enabled keeps the filled form visible under the dialog instead of
            // falling back to the skeleton.
            if (state.isLoading && !state.isEnable) {
                LoadingContent()
            } else {
                CountingFormContent(
                    state,
                    onUpdateCount,
                    onChange,
                    onSumOrApply,
                    onSearchEvsdClick
                )

                if (state.isLoading) {
                    // The dialog is added on top of the form, and the form stays composed
                    // underneath. The input field and the buttons are also disabled while
                    // isLoading is true.
                    HaloDialog(state = HaloDialogState.loading())
                }
            }
        }
    }
}

// Hint under the counting field: the count error message when the count is invalid,
// otherwise the correction hint.
@Composable
private fun CountingFieldHint(
    isErrorCount: Boolean,
    uomCode: UomCode?
) {
    // An error text replaces the correction hint rather than being added to it, so only one line
    // ever shows under the field.
    val hint = if (isErrorCount) {
        getCountErrorMessage(uomCode)
    } else {
        stringResource(Res.string.receipt_internal_dialog_correction)
    }
    Text(hint)
}

// Weight-based goods get their own error text; every other unit shares one.
@Composable
private fun getCountErrorMessage(
    uomCode: UomCode?
): String {
    // A null uomCode falls into the else branch. So KG gets the kg error, while ST, any other unit
    // or a missing unit gets the shared error.
    val errorResId = when (uomCode) {
        UomCode.KG -> Res.string.receipt_internal_dialog_counted_kg_error
        else -> Res.string.receipt_internal_dialog_counted_st_up_error
    }
    return stringResource(errorResId)
}

/**
 * Builds the quantity text field and the fill button next to it. The field text lives here as
 * local state, and every change to it is reported upward as a Double? through onUpdateCount.
 */
@Composable
private fun InputFieldRow(
    state: CountingBottomSheetComponent.State,
    onUpdateCount: (Double?) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val uomCodeFormatter = rememberUomCodeFormatter(state.position.uomCode)
    // The remember has no key, so this initial text is computed only when InputFieldRow first
    // enters composition. Later changes to state.count do not rewrite what is shown. A null count
    // starts the field as an empty string.
    var countState by remember {
        mutableStateOf(
            state.count?.let {
                uomCodeFormatter.format(it).replaceCommaToPoint().removeSpace()
            }.orEmpty()
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        HaloTextField(
            value = countState,
            onValueChange = { newValue ->
                countState = newValue
                onUpdateCount(newValue.toDoubleOrNull())
            },
            modifier = Modifier.weight(1f),
            state = if (state.isEnable && !state.isLoading && !state.isEvsdChanged) {
                if (state.isCountError) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT
            } else {
                HaloTextFieldState.DISABLED
            },
            hint = {
                CountingFieldHint(
                    isErrorCount = state.isCountError,
                    uomCode = state.position.uomCode
                )
            },
            inputTransformation = state.position.uomCode.quantityInputTransformation(QUANTITY_INPUT_MAX_VALUE),
            keyboardOptions = KeyboardOptions(
                keyboardType = state.position.uomCode.getKeyboardType(),
                imeAction = ImeAction.Done
            ),
            onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
            suffix = { Text(state.position.uomCode.getName()) }
        )
        // The button's enabled flag checks isEnable and isLoading but not isEvsdChanged, so it can
        // stay clickable while the text field is disabled for that reason.
        HaloTertiaryLargeButton(
            colors = HaloTertiaryLargeButtonDefaults.colors(
                contentColor = HaloTheme.colors.onPrimary
            ),
            enabled = state.isEnable && !state.isLoading,
            onClick = remember(state, uomCodeFormatter, onUpdateCount) {
                {
                    // Fills in the expected quantity: the packing list one, or the target one when absent
                    val quantity =
                        state.position.packingListQuantity ?: state.position.targetQuantity
                    // The button writes countState directly because the field text is not
                    // refreshed from state.count. For example, with packingListQuantity null and
                    // targetQuantity 10.01, the field gets the formatted 10.01.
                    countState = uomCodeFormatter.format(quantity).replaceCommaToPoint().removeSpace()
                    // The number reported upward is the raw quantity, not the reformatted text.
                    // The reported value keeps full precision even if the formatter shortens what
                    // is shown.
                    onUpdateCount(quantity)
                }
            },
            content = {
                Icon(
                    imageVector = HaloIcons.X24.PlayerRewindForward,
                    contentDescription = null
                )
            }
        )
    }
}

// Position summary with the received, ordered, counted and certificate quantities,
// followed by the input field and the bottom bar.
@Composable
private fun CountingFormContent(
    state: CountingBottomSheetComponent.State,
    onUpdateCount: (Double?) -> Unit,
    onChange: () -> Unit,
    onSumOrApply: () -> Unit,
    onSearchEvsdClick: () -> Unit,
) {
    // The dash text is resolved once and reused for each quantity that is null, namely ordered and
    // counted.
    val emptyValue = stringResource(Res.string.txt_empty_dash)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A long position name is cut at two lines with an ellipsis, so the summary keeps a
        // bounded height.
        Text(
            text = state.position.name,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        Text(
            text = stringResource(Res.string.plu_id_format, state.position.plu),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant
        )
        Spacer(Modifier.height(HaloTheme.spacings.m6))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The first cell always has a value, formatted from targetQuantity with the position's
            // unit, because targetQuantity is not nullable here.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.receipt_internal_dialog_received),
                value = state.position.uomCode.getFormattedString(state.position.targetQuantity)
            )
            // The ordered cell falls back to the dash when packingListQuantity is null.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.receipt_internal_dialog_ordered),
                value = state.position.packingListQuantity
                    ?.let { quantity -> state.position.uomCode.getFormattedString(quantity) }
                    ?: emptyValue
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The counted cell shows correctedQuantity, or the dash when it is null.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.receipt_internal_dialog_counted),
                value = state.position.correctedQuantity
                    ?.let { quantity -> state.position.uomCode.getFormattedString(quantity) }
                    ?: emptyValue
            )
            // The certificate cell exists only when veterinaryCertificateQuantity is non-null.
            // Otherwise the counted cell is the only weighted child and takes the whole row width.
            state.position.veterinaryCertificateQuantity?.let { quantity ->
                if (state.position.needShowSearchEvsd)
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f).clickable {
                            onSearchEvsdClick()
                        },
                        description = stringResource(Res.string.receipt_position_search_by_evsd),
                        title = stringResource(Res.string.receipt_position_count_by_vsd),
                        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            descriptionColor = HaloTheme.colors.primary
                        )
                    )
                else
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_count_by_vsd),
                        value = state.position.uomCode.getFormattedString(quantity)
                    )
            }
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        // The input row sits between the summary and the bottom bar, and receives the same state
        // and update callback as the rest of the form.
        InputFieldRow(state, onUpdateCount)
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        BottomBar(
            state = state,
            onChange = onChange,
            onSumOrApply = onSumOrApply,
        )
    }
}

// Bottom bar of the counting bottom sheet: a row with the primary action button and,
// when a previous value exists, a secondary button; both are enabled by the sheet state.
@Composable
private fun BottomBar(
    state: CountingBottomSheetComponent.State,
    onChange: (() -> Unit) = {},
    onSumOrApply: (() -> Unit) = {},
) {
    // Both buttons share this flag, so neither can be pressed while loading or while the position
    // is disabled. Unlike the text field, the flag does not check isEvsdChanged.
    val baseEnabled = state.isEnable && !state.isLoading

    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // With a previous value, the bar splits into Change and Apply with equal weights. Without
        // one, Apply alone takes the full width. Every button clears focus before its callback so
        // the keyboard closes before the intent is posted.
        if (state.hasPreValue) {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    onChange()
                },
                enabled = baseEnabled,
            ) {
                Text(stringResource(Res.string.auraTxt_change))
            }
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    onSumOrApply()
                },
                enabled = baseEnabled,
            ) {
                Text(stringResource(Res.string.receipt_internal_dialog_apply))
            }
        } else {
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    onSumOrApply()
                },
                enabled = baseEnabled,
            ) {
                Text(stringResource(Res.string.receipt_internal_dialog_apply))
            }
        }
    }
}

// Placeholder skeleton shown while the counting content is loading; emitted into the caller's layout.
@Composable
private fun LoadingContent() {
    // LoadingContent has no container of its own, so its children go straight into the caller's
    // scrolling column and stack vertically there. The order mirrors CountingFormContent: name,
    // PLU, two rows of two cells, input row, then bottom bar, with the same spacer heights.
    ProductNameTextPlaceholder()
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    PLUTextPlaceholder()
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
    }
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
    }
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    InputRowTextPlaceholder()
    Spacer(Modifier.height(HaloTheme.spacings.m8))
    BottomBarTextPlaceholder()
}

/**
 * An empty Text in titleLarge gets one line of that style's height, and the placeholder modifier
 * draws the skeleton block across the full width.
 */
@Composable
private fun ProductNameTextPlaceholder() {
    Text(
        "",
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(true),
        style = HaloTheme.typography.titleLarge
    )
}

/**
 * The fixed sample text gives the PLU skeleton a width, and bodyMedium gives it the same line
 * height as the real PLU line.
 */
@Composable
private fun PLUTextPlaceholder() {
    Text(
        "PLU: \u2022\u2022\u2022\u2022\u2022\u2022\u2022",
        modifier = Modifier
            .placeholder(true),
        style = HaloTheme.typography.bodyMedium
    )
}

/**
 * Stands in for one ValueDescriptionText cell. It has a title bar at 65% of the cell width above a
 * shorter value bar, both in bodyMedium.
 */
@Composable
private fun ValueDescriptionTextPlaceholder(
    modifier: Modifier = Modifier,
) {
    with(HaloTheme.typography) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty text has no width of its own, so fillMaxWidth(0.65f) sets the title bar's
            // length relative to the cell.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.65f)
                    .placeholder(visible = true),
                style = bodyMedium,
            )
            // The fixed sample string only sizes the value bar, because the placeholder modifier
            // covers the glyphs.
            Text(
                text = "••••• кг",
                modifier = Modifier.placeholder(visible = true),
                style = bodyMedium,
            )
        }
    }
}

/**
 * Reproduces the input row's shape: a weighted, disabled, empty text field and a disabled button,
 * both covered by the placeholder modifier and both with no-op callbacks.
 */
@Composable
private fun InputRowTextPlaceholder() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier
                .weight(1f)
                .placeholder(visible = true),
            state = HaloTextFieldState.DISABLED,
        )

        HaloTertiaryLargeButton(
            onClick = {},
            modifier = Modifier.placeholder(visible = true),
            enabled = false,
        ) {
            Text(text = "")
        }
    }
}

/**
 * A single full-width disabled button stands in for the bottom bar, even though the real bar can
 * show two buttons.
 */
@Composable
private fun BottomBarTextPlaceholder() {
    HaloSecondaryLargeButton(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(visible = true),
        enabled = false,
    ) {
        Text(text = "")
    }
}

// Sample position for the counting bottom sheet previews.
private fun previewPosition(
    uomCode: UomCode,
    correctedQuantity: Double? = null,
    veterinaryReturn: VeterinaryReturn? = null,
): IncomingsPalletPosition = previewPalletPosition().copy(
    name = "Test Product",
    targetQuantity = 10.01,
    packingListQuantity = 10.2439,
    correctedQuantity = correctedQuantity,
    veterinaryReturn = veterinaryReturn,
    uomCode = uomCode,
)

/**
 * Preview of the loading state. isEnable is not passed, so its default in State decides whether
 * this shows the skeleton or the form under the loading dialog.
 */
@Preview
@Composable
private fun PreviewCountingLoading() {
    HaloTheme {
        CountingBottomSheetContent(
            state = CountingBottomSheetComponent.State(
                incomingId = 1,
                isLoading = true,
                position = previewPosition(uomCode = UomCode.ST),
                scannedQuantity = null,
            ),
            onChange = {},
            onSumOrApply = {},
            onUpdateCount = {},
            onSearchEvsdClick = {},
        )
    }
}

/**
 * Preview of a filled form. isEnable is true and isLoading is false, so the form is enabled with
 * no dialog. errorMessage also shows the banner, and KG uses weight formatting with count 8.1 next
 * to a corrected quantity of 8.0.
 */
@Preview
@Composable
private fun PreviewCountingSuccess() {
    HaloTheme {
        CountingBottomSheetContent(
            state = CountingBottomSheetComponent.State(
                incomingId = 1,
                isLoading = false,
                position = previewPosition(
                    uomCode = UomCode.KG,
                    correctedQuantity = 8.0,
                    veterinaryReturn = VeterinaryReturn(
                        quantity = 3.0,
                        reason = VeterinaryReturnReason(
                            id = 12,
                            name = "Reason name",
                        ),
                    ),
                ),
                scannedQuantity = 5.04,
                count = 8.1,
                isEnable = true,
                isCountChanged = true,
                errorMessage = "Some error",
            ),
            onChange = {},
            onSumOrApply = {},
            onUpdateCount = {},
            onSearchEvsdClick = {},
        )
    }
}
