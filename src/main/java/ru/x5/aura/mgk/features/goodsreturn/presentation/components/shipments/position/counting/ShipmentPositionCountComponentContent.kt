/*
 * Shows a modal bottom sheet where the user enters a counted quantity for one shipment position
 * and sees that position's details. The Content extension hosts the sheet and turns user actions
 * into Back, UpdateCount, Sum and Apply intents posted to the component. CountingContent draws the
 * screen from the component's State, and CountInputRow holds the typed text locally. The typed
 * text and State.count are kept in step both ways: typing sends a parsed Double up, and a change
 * of State.count from elsewhere rewrites the text. The last three composables draw fixed states
 * built with previewCountPosition.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.verticalScroll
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
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_sum
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_date_of_manufacture
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_quantity_of_vsd
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_required_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_sell_by

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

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
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

// Максимально допустимое значение при вводе количества позиции.
private const val QUANTITY_INPUT_MAX_VALUE = 999_999.999

/**
 * Entry point for the component's UI, tying the sheet's dismissal and the counting screen's
 * callbacks to intents on this component.
 */
@Composable
fun ShipmentPositionCountComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
        // half-open stop in between.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the component, so the same lambda survives recompositions and the sheet does
        // not get a new onDismissRequest each time; a different component instance gets a fresh
        // lambda.
        val onBack = remember(this@Content) {
            { postIntent(ShipmentPositionCountComponent.Intent.Back) }
        }

        // Dismissing the sheet by swipe or outside tap only posts Back; closing the screen is left
        // to the component's handling of that intent.
        HaloModalBottomSheet(
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = sheetState,
            onDismissRequest = onBack,
        ) {
            // Reading uiState.value inside the sheet content means a new State recomposes only
            // this block, not the sheet setup above it.
            val state = uiState.value
            // count is null when the text is empty or does not parse as a number.
            val onUpdateCount = remember(this@Content) {
                { count: Double? -> postIntent(ShipmentPositionCountComponent.Intent.UpdateCount(count)) }
            }
            val onSum = remember(this@Content) {
                { postIntent(ShipmentPositionCountComponent.Intent.Sum) }
            }
            val onApply = remember(this@Content) {
                { postIntent(ShipmentPositionCountComponent.Intent.Apply) }
            }

            CountingContent(
                state = state,
                onUpdateCount = onUpdateCount,
                onSum = onSum,
                onApply = onApply,
            )
        }
    }
}

/**
 * Lays out the error banner, position details, count input and apply button in one scrolling
 * column, with a loading overlay on top.
 */
@Composable
private fun CountingContent(
    state: ShipmentPositionCountComponent.State,
    onUpdateCount: (Double?) -> Unit,
    onSum: () -> Unit,
    onApply: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Becomes true while a drag interaction on this scroll state is active and false when it ends.
    val isScrollDragged by scrollState.interactionSource.collectIsDraggedAsState()

    // Снимаем фокус с поля ввода при прокрутке
    LaunchedEffect(isScrollDragged) {
        // The effect restarts on every change of the flag, but only the switch to true clears
        // focus, so the keyboard closes as soon as a drag starts.
        if (isScrollDragged) {
            focusManager.clearFocus()
        }
    }

    // The Box stacks LoadingOverlay over the column, because the overlay is drawn after the
    // column.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .removeKeyboardFocusOnTouch()
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        ) {
            val position = state.position
            // Shared placeholder for every missing value in the detail rows below.
            val emptyDash = stringResource(Res.string.shipment_position_overview_dash)

            // The banner appears only while State.errorMessage is non-null; the text comes from
            // state, and the title is a fixed resource.
            state.errorMessage?.let { errorMessage ->
                HaloAttentionBanner(
                    title = stringResource(Res.string.shipment_position_count_error_title),
                    description = errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        leadingIconColor = HaloTheme.colors.ext.color3Lowest,
                    ),
                    icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
                )
            }

            // A null or blank name falls back to the dash; long names are cut to two lines with an
            // ellipsis.
            Text(
                text = position.itemName.takeIf { !it.isNullOrBlank() } ?: emptyDash,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_plu),
                    value = position.plu
                )
                // A null targetQuantity is shown as a formatted zero, not as the dash that the
                // other missing values below use.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_required_amount),
                    value = position.uomCode.getFormattedString(position.targetQuantity ?: 0.0),
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_confirmation_count),
                    value = position.quantity?.let { position.uomCode.getFormattedString(it) } ?: emptyDash,
                )

                // For a veterinary position, the second column shows the VSD quantity. Otherwise a
                // weighted Spacer takes its place, so the confirmed count stays at half width
                // under the PLU column.
                if (position.isVeterinaryPosition) {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.shipment_position_overview_quantity_of_vsd),
                        value = position.vsdQuantity?.let { position.uomCode.getFormattedString(it) } ?: emptyDash,
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }
            }

            // Production and expiration dates appear only for veterinary positions, each formatted
            // with LocalDateTimeFormat.dd_MM_yyyy or shown as the dash when null.
            if (position.isVeterinaryPosition) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(
                            Res.string.shipment_position_overview_date_of_manufacture,
                        ),
                        value = position.productionDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: emptyDash,
                    )
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.shipment_position_overview_sell_by),
                        value = position.expirationDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: emptyDash,
                    )
                }
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            CountInputRow(
                state = state,
                onUpdateCount = onUpdateCount,
                onSum = onSum,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Whether Apply is clickable comes entirely from State.isApplyEnabled; this screen
            // adds no check of its own, not even isLoading.
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onApply,
                enabled = state.isApplyEnabled,
            ) {
                Text(text = stringResource(Res.string.shipment_position_count_apply))
            }
        }

        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * Owns the editable text for the count. The field shows the user's own characters, while the
 * component only ever receives the parsed Double.
 */
@Composable
private fun CountInputRow(
    state: ShipmentPositionCountComponent.State,
    onUpdateCount: (Double?) -> Unit,
    onSum: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val uomCode = state.position.uomCode
    // The formatter depends on the unit, so pieces vs kilograms may format the same number
    // differently.
    val uomCodeFormatter = rememberUomCodeFormatter(unit = uomCode)
    var countState by remember {
        mutableStateOf(
            state.count
                ?.let { uomCodeFormatter.format(it).replaceCommaToPoint().removeSpace() }
                ?: ""
        )
    }

    // Обновляем введённый текст, если количество в состоянии изменилось извне
    LaunchedEffect(state.count) {
        // Rewrites the text only when its parsed value differs from state.count. If the user typed
        // "4.50" and the count is 4.5, the text stays as typed. If the count changes to 14.5 while
        // the text still reads "4.5", the text is replaced with the formatted 14.5. An empty text
        // with a null count counts as equal.
        if (state.count != countState.replaceCommaToPoint().toDoubleOrNull()) {
            countState = state.count?.let {
                uomCodeFormatter.format(it).replaceCommaToPoint().removeSpace()
            } ?: ""
        }
    }
    // While loading, the field and the Sum button are both disabled; the Apply button follows its
    // own flag.
    val enabled = !state.isLoading

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        val onDecimalDone = remember(focusManager) {
            // The Done key only clears focus to close the keyboard; it does not apply the count.
            KeyboardActionHandler { focusManager.clearFocus() }
        }
        // Updates the local text before posting, so the effect above sees matching values and
        // keeps the user's text. Text that cannot be parsed, including an empty field, is posted
        // as null.
        val onValueChange = remember(onUpdateCount) {
            { newValue: String ->
                countState = newValue
                onUpdateCount(newValue.replaceCommaToPoint().toDoubleOrNull())
            }
        }

        // The keyboard type, the label and the input filter all come from the position's unit
        // code.
        HaloTextField(
            modifier = Modifier.weight(1f),
            state = if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
            value = countState,
            label = { Text(text = uomCode.getName()) },
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions(
                keyboardType = uomCode.getKeyboardType(),
                imeAction = ImeAction.Done
            ),
            inputTransformation = uomCode.quantityInputTransformation(
                maxQuantity = QUANTITY_INPUT_MAX_VALUE
            ),
            onKeyboardAction = onDecimalDone
        )
        // Sum only posts an intent. If the component then changes State.count, the effect above
        // rewrites the text to the new value.
        HaloSecondaryLargeButton(
            onClick = onSum,
            enabled = enabled,
        ) {
            Text(text = stringResource(Res.string.shipment_position_count_sum))
        }
    }
}

/**
 * Piece-unit position with a whole count and no veterinary data, so the VSD column is a spacer and
 * there is no date row.
 */
@Composable
private fun ShipmentPositionCountDefaultPreview() {
    HaloTheme {
        CountingContent(
            state = ShipmentPositionCountComponent.State(
                shipmentId = 1L,
                position = previewCountPosition(),
                count = 10.0,
            ),
            onUpdateCount = {},
            onSum = {},
            onApply = {},
        )
    }
}

/**
 * Kilogram position with a fractional count of 4.235 and veterinary data, which fills the VSD
 * column and the date row.
 */
@Composable
private fun ShipmentPositionCountVeterinaryPreview() {
    HaloTheme {
        CountingContent(
            state = ShipmentPositionCountComponent.State(
                shipmentId = 1L,
                position = previewCountPosition(
                    uomCode = UomCode.KG,
                    quantity = 4.235,
                    veterinary = true,
                ),
                count = 4.235,
            ),
            onUpdateCount = {},
            onSum = {},
            onApply = {},
        )
    }
}

/**
 * Same as the default state, plus an errorMessage, so the error banner shows above the details.
 */
@Composable
private fun ShipmentPositionCountErrorPreview() {
    HaloTheme {
        CountingContent(
            state = ShipmentPositionCountComponent.State(
                shipmentId = 1L,
                position = previewCountPosition(),
                count = 10.0,
                errorMessage = "не удалось выполнить обновление",
            ),
            onUpdateCount = {},
            onSum = {},
            onApply = {},
        )
    }
}

/**
 * Builds a sample position. The veterinary flag turns on the dates, the certificate status and
 * vsdQuantity = 8.0 together, so every veterinary row has a value; without it they are all null.
 */
private fun previewCountPosition(
    uomCode: UomCode = UomCode.ST,
    quantity: Double? = 10.0,
    veterinary: Boolean = false,
) = ShipmentPosition(
    id = 1L,
    plu = "3611111",
    itemName = "Пакет-майка 30×60",
    targetQuantity = 50.0,
    quantity = quantity,
    alcoholStampsCount = null,
    uomCode = uomCode,
    productionDate = if (veterinary) LocalDate(2026, 1, 10) else null,
    expirationDate = if (veterinary) LocalDate(2026, 6, 10) else null,
    minBottlingDate = null,
    affordances = listOf(ShipmentPosition.ShipmentPositionAffordances.UPDATE),
    sizeOfAlcoholSet = null,
    veterinaryCertificateStatus = if (veterinary) ShipmentPosition.VeterinaryCertificateStatus.EXIST else null,
    vsdQuantity = if (veterinary) 8.0 else null,
    gisStatus = null,
    bottlingDatesCount = null,
    markingCategoryEditingRestriction = false,
    markingCategoryRestrictionDescription = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)
