/*
 * Renders the bottom sheet for editing one goods-return position, showing quantity, production and
 * expiration dates, or both, depending on the mode. Content reads the component's uiState and
 * turns each user action into an Intent posted back to the component, so the UI holds no business
 * state except the raw quantity text. EditPositionContent picks which sections to show from
 * State.mode and isExistingPosition, and delegates to small stateless composables for the header,
 * quantity, dates and buttons. The preview functions feed EditPositionContent a State built from a
 * sample position.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_apply_button
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_current_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_plu_format
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_quantity_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_sum_button
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_continue_button
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_expiration_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_production_date

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent.Mode
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Entry point bound to the component: dismissing the sheet posts BackClick, and every callback
 * passed down only wraps its argument in the matching Intent, so all state changes arrive back
 * through uiState.
 */
@Composable
fun GoodsReturnEditPositionComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // skipPartiallyExpanded = true makes the sheet open straight to its expanded height
        // instead of stopping at a half-open state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        HaloModalBottomSheet(
            onDismissRequest = { postIntent(Intent.BackClick) },
            sheetState = sheetState,
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // The Box lets LoadingOverlay be drawn on top of the form content rather than below
            // it.
            Box(modifier = Modifier.fillMaxWidth()) {
                EditPositionContent(
                    state = uiState.value,
                    onUpdateQuantity = { postIntent(Intent.UpdateQuantity(it)) },
                    onUpdateProductionDate = { postIntent(Intent.UpdateProductionDate(it)) },
                    onUpdateExpirationDate = { postIntent(Intent.UpdateExpirationDate(it)) },
                    onApplyClick = { postIntent(Intent.ApplyClick) },
                    onSumClick = { postIntent(Intent.SumClick) },
                )
                // The overlay covers the form while loading; BottomBar also disables its buttons
                // in the same case, so taps during loading are blocked twice.
                if (uiState.value.isLoading) {
                    LoadingOverlay()
                }
            }
        }
    }
}

/**
 * Stateless layout of the form driven only by State. ONLY_DATES hides the quantity section,
 * ONLY_QUANTITY hides the date section, and any other mode, such as QUANTITY_AND_DATES, shows
 * both. The error banner, header and bottom bar are shown in every mode.
 */
@Composable
private fun EditPositionContent(
    state: State,
    onUpdateQuantity: (Double?) -> Unit,
    onUpdateProductionDate: (HaloDateTextFieldState) -> Unit,
    onUpdateExpirationDate: (HaloDateTextFieldState) -> Unit,
    onApplyClick: () -> Unit,
    onSumClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // isDragged becomes true only while the user drags the scroll, not during programmatic or
    // fling scrolling, and drives the effect below.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Hide the keyboard as soon as the user starts scrolling
    LaunchedEffect(isDragged) { if (isDragged) focusManager.clearFocus() }

    // Modifier order matters: the focus-removal touch handler sits outside the scroll, and padding
    // is applied after verticalScroll, so the padding scrolls together with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch(focusManager)
            .verticalScroll(scrollState)
            .padding(HaloTheme.spacings.m8),
    ) {
        // The banner appears only when the component reports an error message, and its text is
        // shown as given, under a fixed title.
        if (state.errorMessage != null) {
            HaloAttentionBanner(
                title = stringResource(Res.string.goods_return_edit_error_title),
                description = state.errorMessage,
                modifier = Modifier.fillMaxWidth(),
                colors = HaloAttentionBannerDefaults.colors(
                    containerColor = HaloTheme.colors.errorContainer,
                    leadingIconColor = HaloTheme.colors.ext.color3Lowest,
                ),
                icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }

        // The header is always shown, whatever the mode.
        PositionHeader(position = state.position)

        // The current quantity row is shown only for an existing position, so a new position shows
        // just the input field.
        if (state.mode != Mode.ONLY_DATES) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            if (state.isExistingPosition) {
                CurrentQuantity(position = state.position)
                Spacer(Modifier.height(HaloTheme.spacings.m4))
            }
            // initialQuantity seeds the text field only once; later changes to state.quantity do
            // not rewrite what the user typed.
            QuantityInput(
                position = state.position,
                initialQuantity = state.quantity,
                onUpdateQuantity = onUpdateQuantity,
            )
        }

        // The dates block follows the quantity block with the same spacing, so in
        // QUANTITY_AND_DATES mode both appear one after the other.
        if (state.mode != Mode.ONLY_QUANTITY) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            DateFields(
                productionDate = state.productionDate,
                expirationDate = state.expirationDate,
                maxProductionDate = state.maxProductionDate,
                minExpirationDate = state.minExpirationDate,
                onUpdateProductionDate = onUpdateProductionDate,
                onUpdateExpirationDate = onUpdateExpirationDate,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m8))
        BottomBar(
            state = state,
            onApplyClick = onApplyClick,
            onSumClick = onSumClick,
        )
    }
}

/**
 * A blank goods name, including one made only of spaces, falls back to the dash string; long names
 * are cut to two lines with an ellipsis. The article is inserted into the PLU format string.
 */
@Composable
private fun PositionHeader(position: GoodsReturnPosition) {
    val emptyLabel = stringResource(Res.string.goods_return_positions_dash)
    Text(
        text = position.goodsName.ifBlank { emptyLabel },
        style = HaloTheme.typography.titleLarge,
        color = HaloTheme.colors.onSurface,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    Text(
        text = stringResource(Res.string.goods_return_edit_plu_format, position.article),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.onSurfaceVariant,
    )
}

/**
 * Shows the quantity already saved on the position, formatted for its unit of measure, or the dash
 * string when the quantity is null.
 */
@Composable
private fun CurrentQuantity(position: GoodsReturnPosition) {
    val currentQuantity = position.quantity?.let {
        position.uomCode.getFormattedString(it)
    } ?: stringResource(Res.string.goods_return_positions_dash)
    ValueDescriptionText(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(Res.string.goods_return_edit_current_quantity),
        value = currentQuantity,
    )
}

/**
 * Keeps the typed text locally and reports the parsed number upward on every keystroke. The text
 * is kept as typed, so the field never re-formats mid-edit, while the component only ever sees a
 * Double or null.
 */
@Composable
private fun QuantityInput(
    position: GoodsReturnPosition,
    initialQuantity: Double?,
    onUpdateQuantity: (Double?) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val formatter = rememberUomCodeFormatter(position.uomCode)
    // Remembered without keys, so a new position or initialQuantity arriving in the same
    // composition keeps the old text. Null, zero or negative quantities start with an empty field;
    // a positive value is formatted for the unit, then commas become points and spaces are dropped
    // so the text parses back, for example a formatted "1 428,5" becomes "1428.5".
    var quantityText: String by remember {
        mutableStateOf(
            initialQuantity
                ?.takeIf { it > 0 }
                ?.let { formatter.format(it).replaceCommaToPoint().removeSpace() }
                .orEmpty(),
        )
    }
    // On change, the same comma and space normalisation is applied before parsing; text that is
    // not a number, such as an empty field, is reported as null rather than kept as the last valid
    // value.
    HaloTextField(
        value = quantityText,
        onValueChange = { new ->
            quantityText = new
            onUpdateQuantity(new.replaceCommaToPoint().removeSpace().toDoubleOrNull())
        },
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        label = { Text(stringResource(Res.string.goods_return_edit_quantity_label)) },
        suffix = { Text(position.uomCode.getName()) },
        inputTransformation = position.uomCode.quantityInputTransformation(
            maxQuantity = QUANTITY_INPUT_MAX_VALUE,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = position.uomCode.getKeyboardType(),
            imeAction = ImeAction.Done,
        ),
        onKeyboardAction = KeyboardActionHandler {
            // Pressing Done on the keyboard only clears focus, which hides the keyboard; it does
            // not apply the change.
            focusManager.clearFocus()
        },
    )
}

/**
 * Production and expiration fields stacked with equal spacing. Only the production date gets an
 * upper bound and only the expiration date gets a lower bound; both states are owned by the caller
 * and each change is reported as a whole new state.
 */
@Composable
private fun DateFields(
    productionDate: HaloDateTextFieldState,
    expirationDate: HaloDateTextFieldState,
    maxProductionDate: LocalDate?,
    minExpirationDate: LocalDate?,
    onUpdateProductionDate: (HaloDateTextFieldState) -> Unit,
    onUpdateExpirationDate: (HaloDateTextFieldState) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        DateFieldColumn(
            state = productionDate,
            onStateChange = onUpdateProductionDate,
            labelRes = Res.string.goods_return_positions_item_production_date,
            modifier = Modifier.fillMaxWidth(),
            maxDate = maxProductionDate,
        )
        DateFieldColumn(
            state = expirationDate,
            onStateChange = onUpdateExpirationDate,
            labelRes = Res.string.goods_return_positions_item_expiration_date,
            modifier = Modifier.fillMaxWidth(),
            minDate = minExpirationDate,
        )
    }
}

/**
 * Thin wrapper that resolves the label resource and passes optional bounds through; a null bound
 * leaves that side of the date range open.
 */
@Composable
private fun DateFieldColumn(
    state: HaloDateTextFieldState,
    onStateChange: (HaloDateTextFieldState) -> Unit,
    labelRes: StringResource,
    modifier: Modifier = Modifier,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
) {
    // fillMaxWidth is added to the given modifier, so the field is full width even if the caller
    // passes a plain Modifier.
    HaloDateTextField(
        state = state,
        onStateChange = onStateChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(labelRes)) },
        minDate = minDate,
        maxDate = maxDate,
    )
}

/**
 * Buttons share one enabled flag: state.isApplyEnabled and not loading. An existing position
 * outside ONLY_DATES gets two buttons, a secondary apply and a primary sum; otherwise a single
 * primary button labelled continue posts the apply action. For example, an existing position in
 * ONLY_QUANTITY shows two buttons, while a new position, or an existing one in ONLY_DATES, shows
 * one.
 */
@Composable
private fun BottomBar(
    state: State,
    onApplyClick: () -> Unit,
    onSumClick: () -> Unit,
) {
    val isApplyEnabled = state.isApplyEnabled && !state.isLoading
    val isSplit = state.isExistingPosition && state.mode != Mode.ONLY_DATES

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // In the split layout both buttons take weight 1f, so they share the row width equally.
        if (isSplit) {
            HaloSecondaryLargeButton(
                onClick = onApplyClick,
                modifier = Modifier.weight(1f),
                enabled = isApplyEnabled,
            ) {
                Text(stringResource(Res.string.goods_return_edit_apply_button))
            }
            HaloPrimaryLargeButton(
                onClick = onSumClick,
                modifier = Modifier.weight(1f),
                enabled = isApplyEnabled,
            ) {
                Text(stringResource(Res.string.goods_return_edit_sum_button))
            }
        } else {
            // The single button also takes weight 1f, making it fill the whole row.
            HaloPrimaryLargeButton(
                onClick = onApplyClick,
                modifier = Modifier.weight(1f),
                enabled = isApplyEnabled,
            ) {
                Text(stringResource(Res.string.goods_return_positions_continue_button))
            }
        }
    }
}

/**
 * Upper limit handed to the unit's quantity input transformation, keeping typed values within it.
 */
private const val QUANTITY_INPUT_MAX_VALUE = 999999.999

/**
 * Sample position for previews; only id and quantity vary between previews, every other field is
 * fixed.
 */
private fun previewPosition(quantity: Double?, id: Long?): GoodsReturnPosition =
    GoodsReturnPosition(
        id = id,
        article = "3612345",
        goodsName = "Молоко «Домик в деревне» 3.2% 950мл",
        uomCode = UomCode.ST,
        quantity = quantity,
        totalSum = 1428.0,
        productionDateTime = null,
        expirationDateTime = null,
        creationDateTime = LocalDateTime(2024, 1, 15, 10, 30),
        vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
        shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
        requireScanCount = null,
        addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
        affordances = emptyList(),
        defect = null,
    )

/**
 * Preview of quantity-only editing with an id and a saved quantity of 1428.0, so the field starts
 * filled.
 */
@Composable
private fun EditQuantityExistingPreview() {
    HaloTheme {
        EditPositionContent(
            state = State(
                position = previewPosition(1428.0, id = 1L),
                mode = Mode.ONLY_QUANTITY,
                quantity = 1428.0,
            ),
            onUpdateQuantity = {},
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApplyClick = {},
            onSumClick = {},
        )
    }
}

/**
 * Preview of quantity-only editing with no id and no quantity, so the quantity field starts empty.
 */
@Composable
private fun EditQuantityNewPreview() {
    HaloTheme {
        EditPositionContent(
            state = State(
                position = previewPosition(null, id = null),
                mode = Mode.ONLY_QUANTITY,
                quantity = null,
            ),
            onUpdateQuantity = {},
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApplyClick = {},
            onSumClick = {},
        )
    }
}

/**
 * Preview of QUANTITY_AND_DATES mode with quantity 2.5, showing the quantity and date sections
 * together.
 */
@Composable
private fun EditQuantityAndDatesPreview() {
    HaloTheme {
        EditPositionContent(
            state = State(
                position = previewPosition(2.5, id = null),
                mode = Mode.QUANTITY_AND_DATES,
                quantity = 2.5,
            ),
            onUpdateQuantity = {},
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApplyClick = {},
            onSumClick = {},
        )
    }
}
