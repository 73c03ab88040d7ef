/*
 * Renders a bottom sheet for entering a correction quantity for a reclamation position, with
 * optional production and shelf-life dates that can carry an hour. The component extension hosts
 * the modal sheet, casts the component's uiState to
 * ReclamationQuantityPositionCountBottomSheetState and turns each user action into an Intent
 * posted back to the component. The stateless content stacks product info, counted versus incoming
 * quantities, the quantity field and the date fields in a scrollable column, with the action
 * buttons fixed below it. Text of the quantity field and the date and hour selection are kept in
 * local remembered state and reported upward through callbacks, while everything else is read from
 * the state on each recomposition.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_correction
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_production_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_shelf_life_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_dialog_date_future_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_quantity_position_count_bottom_sheet_counted
import brilerel.features.incomings.presentation.generated.resources.reclamation_quantity_position_count_bottom_sheet_counted_format
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.protectedInputDate
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSelectTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_dialog_time_hint

/**
 * Upper bound handed to the unit-specific input transformation of the quantity field.
 */
private const val QUANTITY_INPUT_MAX_VALUE = 999999.999

/**
 * Full list of hour options (24 values), used whenever the selected date is not the maximum
 * allowed date.
 */
private val HOURS = (0..23).toList()

@Composable
fun ReclamationQuantityPositionCountBottomSheetComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(
        component = this,
    ) {
        // With partial expansion skipped, the sheet opens straight to its expanded state and has
        // no half-open stop.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

        // Keyed on the component so the same lambda instance survives recompositions; dismissing
        // the sheet by swipe or outside tap posts Intent.Back.
        val onDismissRequest = remember(this@Content) {
            { postIntent(Intent.Back) }
        }

        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = onDismissRequest,
            modifier = modifier.padding(
                top = HaloTheme.spacings.m16,
            ),
        ) {
            // Hard cast: a uiState value of any other type throws ClassCastException here.
            val state = (uiState.value as ReclamationQuantityPositionCountBottomSheetState)

            ReclamationQuantityPositionCountBottomSheetContent(
                state = state,
                onQuantityChange = { value -> postIntent(Intent.UpdateQuantity(value)) },
                onChangeClick = { postIntent(Intent.Change) },
                onSumClick = { postIntent(Intent.Sum) },
                onProductionChange = { dateTime -> postIntent(Intent.ChangeProductionDateTime(dateTime)) },
                onShelfLifeChange = { dateTime -> postIntent(Intent.ChangeShelfLifeDateTime(dateTime)) },
            )
        }
    }
}

@Composable
fun ReclamationQuantityPositionCountBottomSheetContent(
    state: ReclamationQuantityPositionCountBottomSheetState,
    onQuantityChange: (Double?) -> Unit,
    onChangeClick: (Double) -> Unit,
    onSumClick: (Double) -> Unit,
    modifier: Modifier = Modifier,
    onProductionChange: (LocalDateTime?) -> Unit = {},
    onShelfLifeChange: (LocalDateTime?) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // True only while the user is dragging the scrollable column, which drives the keyboard-hiding
    // effect below.
    val isDragging by scrollState.interactionSource.collectIsDraggedAsState()

    // Hide the keyboard as soon as the user starts scrolling the sheet.
    LaunchedEffect(isDragging) {
        if (isDragging) focusManager.clearFocus()
    }

    // The outer column splits the sheet into a scrolling region and a bottom bar outside it, so
    // the buttons stay visible however long the fields get.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch()
            ,
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(
                    all = HaloTheme.spacings.m8,
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m3,
            ),
        ) {
            ProductInfo(
                state = state,
            )

            CountedInfo(
                state = state,
            )

            QuantityField(
                state = state,
                onQuantityChange = onQuantityChange,
            )

            // Both date fields appear only when the state asks for dates; otherwise no date
            // callback can fire.
            if (state.isDatesRequired) {
                DateHourField(
                    label = stringResource(Res.string.reclamation_position_item_production_title),
                    dateTime = state.productionDateTime,
                    withHours = state.withHours,
                    enabled = true,
                    onChange = onProductionChange,
                    maxDate = LocalDate.now(TimeZone.currentSystemDefault()),
                )
                // A locked shelf life is shown read-only, and its hour can't be changed either.
                val shelfLifeLocked = state.isShelfLifeLocked
                DateHourField(
                    label = stringResource(Res.string.reclamation_position_item_shelf_life_title),
                    dateTime = state.shelfLifeDateTime,
                    withHours = state.withHours,
                    enabled = !shelfLifeLocked,
                    onChange = onShelfLifeChange,
                )
            }
        }

        // Kept outside the scrolling column so that its padding and position don't move with the
        // scroll offset.
        BottomBar(
            state = state,
            onChangeClick = onChangeClick,
            onSumClick = onSumClick,
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
        )
    }

    // Shown in addition to the content, not in place of it; while it is visible the quantity field
    // is disabled.
    if (state.isLoading) {
        HaloLoader(
            modifier = Modifier.size(
                size = HaloTheme.spacings.m10,
            ),
            color = HaloTheme.colors.onPrimary,
        )
    }
}

@Composable
private fun ProductInfo(
    state: ReclamationQuantityPositionCountBottomSheetState,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m2,
        ),
    ) {
        // Long names are cut to two lines with an ellipsis so the header height stays bounded.
        Text(
            text = state.goodsName,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        Text(
            text = stringResource(Res.string.plu_id_format, state.plu),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun CountedInfo(
    state: ReclamationQuantityPositionCountBottomSheetState,
) {
    // Dash used for either quantity when it is null; for example, counted 8.0 with incoming null
    // shows the formatted 8 next to the dash.
    val emptyValue = stringResource(Res.string.txt_empty_dash)

    // Both values go through the unit's formatter so they match the unit shown in the quantity
    // field suffix.
    val countedValue =
        state.countedQuantity?.let { state.uomCode.formatValue(it) } ?: emptyValue
    val incomingValue =
        state.incomingQuantity?.let { state.uomCode.formatValue(it) } ?: emptyValue

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m1,
        ),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(Res.string.reclamation_quantity_position_count_bottom_sheet_counted),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )

        // Right-aligned and limited to one line, while the label on the left takes the remaining
        // width through its weight.
        Text(
            text = stringResource(
                Res.string.reclamation_quantity_position_count_bottom_sheet_counted_format,
                countedValue,
                incomingValue,
            ),
            textAlign = TextAlign.End,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun QuantityField(
    state: ReclamationQuantityPositionCountBottomSheetState,
    onQuantityChange: (Double?) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Formatter for the current unit, used only to build the initial text of the field.
    val formatter = rememberUomCodeFormatter(state.uomCode)

    // Keyed on product and unit, so the text is seeded from correctionQuantity only when the sheet
    // switches to another product or unit; later changes to correctionQuantity coming from the
    // state don't overwrite what the user has typed.
    val valueState = remember(
        key1 = state.plu,
        key2 = state.goodsName,
        key3 = state.uomCode,
    ) {
        // The formatted quantity has commas turned into points and spaces removed so it parses
        // back as a Double; a null quantity starts as an empty field showing the "0" placeholder.
        mutableStateOf(
            value = state.correctionQuantity
                ?.let { quantity ->
                    formatter.format(quantity).replaceCommaToPoint().removeSpace()
                }
                ?: "",
        )
    }

    HaloTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = valueState.value,
        onValueChange = remember(valueState, onQuantityChange) {
            { value ->
                valueState.value = value
                // The raw text is stored first and the parsed value is sent separately: "1,5" is
                // reported as 1.5, while an empty or unparsable text is reported as null.
                onQuantityChange(
                    value.replaceCommaToPoint().toDoubleOrNull(),
                )
            }
        },
        state = if (!state.isEnabled || state.isLoading) {
            HaloTextFieldState.DISABLED
        } else {
            HaloTextFieldState.DEFAULT
        },
        hint = {
            Text(text = stringResource(Res.string.receipt_internal_dialog_correction))
        },
        placeholder = {
            Text(text = "0")
        },
        suffix = {
            Text(state.uomCode.getName())
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = state.uomCode.getKeyboardType()
        ),
        onKeyboardAction = remember(focusManager) {
            // Done on the keyboard only clears focus, which hides the keyboard; it doesn't submit
            // anything.
            KeyboardActionHandler {
                focusManager.clearFocus()
            }
        },
        inputTransformation = state.uomCode.quantityInputTransformation(
            maxQuantity = QUANTITY_INPUT_MAX_VALUE,
        ),
    )
}

@Composable
private fun BottomBar(
    state: ReclamationQuantityPositionCountBottomSheetState,
    onChangeClick: (Double) -> Unit,
    onSumClick: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A new position gets a single apply button; an existing one gets the choice between replacing
    // the quantity and adding to it.
    if (state.isNew) {
        HaloPrimaryLargeButton(
            onClick = remember(state, onChangeClick) {
                {
                    // Nothing is sent while changeQuantity is null, even if the button is enabled;
                    // the lambda is re-remembered for each new state so it never reads a stale
                    // quantity.
                    state.changeQuantity
                        ?.let { quantity -> onChangeClick(quantity) }
                }
            },
            modifier = modifier
                .fillMaxWidth(),
            enabled = state.canApply,
        ) {
            Text(text = "Применить")
        }
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m2,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // Sends changeQuantity through the same change callback used by the apply button of a
            // new position.
            HaloSecondaryLargeButton(
                onClick = remember(state, onChangeClick) {
                    {
                        state.changeQuantity
                            ?.let { quantity -> onChangeClick(quantity) }
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = state.canChange,
            ) {
                Text(text = "Изменить")
            }

            // Sends sumQuantity through the sum callback and does nothing while it is null;
            // enabled separately through canSum.
            HaloPrimaryLargeButton(
                onClick = remember(state, onSumClick) {
                    {
                        state.sumQuantity
                            ?.let { quantity -> onSumClick(quantity) }
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = state.canSum,
            ) {
                Text(text = "Суммировать")
            }
        }
    }
}

@Composable
private fun DateHourField(
    label: String,
    dateTime: LocalDateTime?,
    withHours: Boolean,
    enabled: Boolean,
    onChange: (LocalDateTime?) -> Unit,
    modifier: Modifier = Modifier,
    maxDate: LocalDate? = null,
) {
    // These states are remembered without keys, so they take dateTime only on first composition;
    // later outside changes reach them only through the effect below.
    var dateState by remember { mutableStateOf(dateTime?.date.toDateFieldState()) }
    var hourSelected by remember { mutableStateOf(dateTime?.time?.hour) }
    var hoursExpanded by remember { mutableStateOf(false) }
    // Holds the last value this field emitted, so the echo of that value coming back from the
    // parent can be recognized.
    var lastPushed by remember { mutableStateOf(dateTime) }

    // Resync local state only when the value comes from outside, not from our own emit.
    LaunchedEffect(dateTime) {
        // When the parent echoes our own emit, dateTime equals lastPushed and nothing is reset;
        // this keeps in-progress input such as an invalid or future date in the field instead of
        // replacing it with the echoed value.
        if (dateTime != lastPushed) {
            dateState = dateTime?.date.toDateFieldState()
            hourSelected = dateTime?.time?.hour
            lastPushed = dateTime
        }
    }

    // A null date yields a null LocalDateTime and drops the hour; without hours the time is
    // midnight, and with hours a missing hour also becomes 0, so date D with hour null is emitted
    // as D at 00:00.
    fun emit(date: LocalDate?, hour: Int?) {
        val newDateTime =
            date?.let { LocalDateTime(it, LocalTime(if (withHours) hour ?: 0 else 0, 0, 0, 0)) }
        lastPushed = newDateTime
        onChange(newDateTime)
    }

    val dateField: @Composable (Modifier) -> Unit = { fieldModifier ->
        if (enabled) {
            HaloDateTextField(
                state = dateState,
                onStateChange = remember(maxDate, withHours, onChange) {
                    { newState: HaloDateTextFieldState ->
                        dateState = newState
                        // Any state other than a complete Date (empty, partial or beyond maxDate)
                        // counts as no date: the hour is cleared, the menu closes and null is
                        // emitted.
                        val date = (newState as? HaloDateTextFieldState.Date)?.date
                        if (date == null) {
                            hourSelected = null
                            hoursExpanded = false
                        } else if (maxDate != null && date == maxDate &&
                            hourSelected != null && hourSelected!! > LocalDateTime.now().hour
                        ) {
                            // When the date becomes today while the chosen hour is later than the
                            // current one, for example 18 selected at 14 o'clock, the hour is
                            // cleared and the value is emitted with hour 0.
                            hourSelected = null
                            hoursExpanded = false
                        }
                        emit(date, hourSelected)
                    }
                },
                maxDate = maxDate,
                hint = {
                    if (dateState is HaloDateTextFieldState.DateGreaterThanAllowed) {
                        Text(
                            text = stringResource(Res.string.reclamation_position_dialog_date_future_error),
                            color = HaloTheme.colors.error,
                        )
                    }
                },
                label = { Text(label) },
                modifier = fieldModifier,
                inputTransformation = InputTransformation.protectedInputDate(),
            )
        } else {
            // A disabled field shows the stored date as plain read-only text formatted with
            // dd_MM_yyyy, or an empty string when there is no date.
            HaloTextField(
                value = dateTime?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }.orEmpty(),
                onValueChange = { },
                modifier = fieldModifier,
                label = { Text(label) },
                state = HaloTextFieldState.NON_MODIFIABLE,
            )
        }
    }

    // Hour choices are recomputed on each recomposition from the committed date; the current hour
    // is read at that moment.
    val hourField: @Composable (Modifier) -> Unit = { fieldModifier ->
        val committedDate = dateState.committedDate()
        // Hours after the current one are not allowed for today's date.
        val hourOptions = if (maxDate != null && committedDate == maxDate) {
            (0..LocalDateTime.now().hour).toList()
        } else {
            HOURS
        }

        if (enabled && committedDate != null) {
            // The hour picker is active only when the field is enabled and a complete date exists;
            // picking an hour emits right away with that date.
            HaloSelectTextField(
                expanded = hoursExpanded,
                onExpandedChange = { hoursExpanded = it },
                options = hourOptions,
                selectedOption = hourSelected,
                onSelect = { hour ->
                    hourSelected = hour
                    emit(committedDate, hour)
                },
                optionName = { it.toString() },
                modifier = fieldModifier,
                label = { Text(text = stringResource(Res.string.reclamation_position_dialog_time_hint)) },
            )
        } else {
            // Without a committed date the hour box is shown disabled, and for a locked field it
            // is shown as non-modifiable text with the stored hour.
            HaloTextField(
                value = hourSelected?.toString().orEmpty(),
                onValueChange = { },
                modifier = fieldModifier,
                label = { Text(text = stringResource(Res.string.reclamation_position_dialog_time_hint)) },
                state = if (enabled) HaloTextFieldState.DISABLED else HaloTextFieldState.NON_MODIFIABLE,
            )
        }
    }

    // With hours, the date and hour fields share one row in a 2:1 width ratio; without hours only
    // the full-width date field is drawn.
    if (withHours) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m4,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            dateField(Modifier.weight(2f))
            hourField(Modifier.weight(1f))
        }
    } else {
        dateField(modifier.fillMaxWidth())
    }
}

/**
 * Maps a missing date to the Empty state and a present date to the Date state.
 */
private fun LocalDate?.toDateFieldState(): HaloDateTextFieldState =
    if (this != null) HaloDateTextFieldState.Date(this) else HaloDateTextFieldState.Empty

/**
 * Only a complete Date state yields a date; every other state yields null.
 */
private fun HaloDateTextFieldState.committedDate(): LocalDate? =
    (this as? HaloDateTextFieldState.Date)?.date

/**
 * Preview with fixed sample values; the remaining state properties keep their defaults and every
 * callback does nothing.
 */
@Preview
@Composable
private fun ReclamationQuantityPositionCountBottomSheetContentPreview() {
    HaloTheme {
        ReclamationQuantityPositionCountBottomSheetContent(
            state = ReclamationQuantityPositionCountBottomSheetState(
                goodsName = "Goods name",
                plu = "1234567",
                uomCode = UomCode.ST,
                countedQuantity = 8.0,
                incomingQuantity = 10.0,
            ),
            onQuantityChange = { quantity ->
                // noop
            },
            onChangeClick = { quantity ->
                // noop
            },
            onSumClick = { quantity ->
                // noop
            },
        )
    }
}
