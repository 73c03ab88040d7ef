/*
 * Renders the detail screen for one manufacture item and turns every user action into a
 * ManufactureDetailComponent.Intent, so all data changes go through the component. State flows
 * down from the component's uiState into the private composables. Edits go up through onIntent:
 * quantity text changes, date and time changes, error clearing, Save and Back. Only the visibility
 * of the four date and time dialogs is held locally in this file. Each dialog combines the picked
 * part with the stored other part, or with a fallback when none is stored, into a full
 * LocalDateTime before posting it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType

import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__cancel
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__date_of_manufacture
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__done
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__label_quantity
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__own_production
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__save
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__sent_to_store
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__time_hint
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.ic_back
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.ic_time

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyDateTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct

/**
 * Entry point for the screen. It reads the component's current state, message host and postIntent,
 * and hands them to the private content as plain values and a callback, so the UI below never
 * calls the component directly.
 */
@Composable
fun ManufactureDetailComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // this@Content::postIntent is a bound reference. Every intent raised anywhere in the tree
        // goes to this one component instance.
        ManufactureDetailContent(
            uiState = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Stateless with respect to screen data: product, quantity text and error texts all come from
 * uiState. The only local state is which picker dialog is open.
 */
@Composable
private fun ManufactureDetailContent(
    uiState: ManufactureDetailComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (ManufactureDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured here so the Save button can clear focus, which ends any active text input, before
    // the Save intent is posted.
    val focusManager = LocalFocusManager.current

    // Состояния для диалогов выбора даты/времени
    var showSentToStoreDatePicker by remember { mutableStateOf(false) }
    // The dialog flags live only in this composition and not in the component's State, so the
    // component never learns that a picker is open. Each flag is reset to false by the dialog's
    // own callbacks.
    var showSentToStoreTimePicker by remember { mutableStateOf(false) }
    var showProductionDatePicker by remember { mutableStateOf(false) }
    var showProductionTimePicker by remember { mutableStateOf(false) }

    // The date picker changes only the date. It keeps the time already stored on the product, for
    // example a stored 05.03 14:30 with 07.03 picked becomes 07.03 14:30. The picker's own time is
    // used only when nothing is stored yet. The flag is cleared before the null check, so the
    // dialog also closes when the picker returns null, and in that case no intent is posted.
    if (showSentToStoreDatePicker) {
        val currentDateTime = uiState.product?.sentToStoreDateTime
        LegacyDateTimePickerDialog(
            onDateSelect = { pickedDateTime ->
                showSentToStoreDatePicker = false
                pickedDateTime?.let {
                    // The product is read again inside the callback, so the time that is kept is
                    // the one in the state this lambda was created with.
                    val product = uiState.product
                    val newDateTime = LocalDateTime(
                        date = it.date,
                        time = product?.sentToStoreDateTime?.time ?: it.time,
                    )
                    onIntent(ManufactureDetailComponent.Intent.SentToStoreDateTimeChange(newDateTime))
                }
            },
            onDismiss = { showSentToStoreDatePicker = false },
            dateTime = currentDateTime,
        )
    }

    // Same merge rule as the sent-to-store picker, applied to the production date. This dialog can
    // only be opened from the production row, whose date field ignores taps when the product is
    // own production.
    if (showProductionDatePicker) {
        val currentDateTime = uiState.product?.productionDateTime
        LegacyDateTimePickerDialog(
            onDateSelect = { pickedDateTime ->
                showProductionDatePicker = false
                pickedDateTime?.let {
                    // The stored production time wins over the time returned by the picker, so
                    // picking a date never resets a time the user already set.
                    val product = uiState.product
                    val newDateTime = LocalDateTime(
                        date = it.date,
                        time = product?.productionDateTime?.time ?: it.time,
                    )
                    onIntent(ManufactureDetailComponent.Intent.ProductionDateTimeChange(newDateTime))
                }
            },
            onDismiss = { showProductionDatePicker = false },
            dateTime = currentDateTime,
        )
    }

    // The time picker changes only the time. The date comes from the stored value or, when none is
    // stored, from today. For example, with nothing stored, picking 09:15 posts today at 09:15. On
    // Done the dialog calls onSubmit and then onDismiss, and onDismiss is what clears the flag.
    if (showSentToStoreTimePicker) {
        ManufactureTimePickerDialog(
            onDismiss = { showSentToStoreTimePicker = false },
            initialTime = uiState.product?.sentToStoreDateTime?.time,
            onSubmit = { time ->
                val product = uiState.product
                val date = product?.sentToStoreDateTime?.date
                    ?: LocalDateTime.now().date
                val newDateTime = LocalDateTime(date, time)
                onIntent(ManufactureDetailComponent.Intent.SentToStoreDateTimeChange(newDateTime))
            },
        )
    }

    // Production counterpart of the dialog above, with the same fallback to today's date when no
    // production date is stored.
    if (showProductionTimePicker) {
        ManufactureTimePickerDialog(
            onDismiss = { showProductionTimePicker = false },
            initialTime = uiState.product?.productionDateTime?.time,
            onSubmit = { time ->
                val product = uiState.product
                val date = product?.productionDateTime?.date
                    ?: LocalDateTime.now().date
                val newDateTime = LocalDateTime(date, time)
                onIntent(ManufactureDetailComponent.Intent.ProductionDateTimeChange(newDateTime))
            },
        )
    }

    // The loader wraps the whole Scaffold and gets the caller's modifier. Its visibility is driven
    // only by uiState.isLoading.
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
        modifier = modifier,
    ) {
        // imePadding keeps the content and footer above the on-screen keyboard.
        // removeKeyboardFocusOnTouch clears focus when the user taps anywhere on the screen, which
        // ends quantity editing.
        Scaffold(
            modifier = Modifier
                .imePadding()
                .removeKeyboardFocusOnTouch(),
            topBar = {
                HaloTopBar(
                    title = uiState.manufactureName,
                    navigationIcon = {
                        HaloIconButton(
                            onClick = {
                                onIntent(ManufactureDetailComponent.Intent.BackClick)
                            },
                            content = {
                                Icon(
                                    painter = painterResource(Res.drawable.ic_back),
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                )
            },
            bottomBar = {
                LegacyFooterBar(
                    collapsedContent = {
                        HaloPrimaryLargeButton(
                            onClick = {
                                focusManager.clearFocus()
                                onIntent(ManufactureDetailComponent.Intent.Save)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                        ) {
                            // The Save button clears focus first, so the text field stops editing
                            // before the Save intent is posted.
                            Text(
                                text = stringResource(Res.string.features_processes_manufacture__save),
                                style = HaloTheme.typography.labelMedium,
                            )
                        }
                    },
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The Column is always present, but its content is only built when the state has a
                // product. Without one the body is empty while the top bar, footer and Save button
                // still show.
                Column(modifier = Modifier.fillMaxSize()) {
                    uiState.product?.let { product ->
                        // ── Информация о товаре ──
                        ProductCard(product = product)

                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                        // ── Поле количества ──
                        QuantityField(
                            product = product,
                            text = uiState.quantityText,
                            errorText = uiState.quantityError,
                            onTextChange = { text ->
                                onIntent(ManufactureDetailComponent.Intent.QuantityChange(text))
                            },
                        )

                        // Each date/time row clears its own error through an intent that carries
                        // null before its picker opens. The error therefore disappears as soon as
                        // the user starts correcting the value, not only after a new value
                        // arrives.
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                        // ── Поле даты/времени отправки на склад ──
                        DateTimeRow(
                            title = stringResource(Res.string.features_processes_manufacture__sent_to_store),
                            dateTime = product.sentToStoreDateTime,
                            errorText = uiState.sentToStoreDateTimeError,
                            onErrorClear = {
                                onIntent(
                                    ManufactureDetailComponent.Intent.SentToStoreDateTimeErrorChange(
                                        null,
                                    ),
                                )
                            },
                            onDateClick = {
                                showSentToStoreDatePicker = true
                            },
                            onTimeClick = {
                                showSentToStoreTimePicker = true
                            },
                        )

                        // The production row passes isDateFieldEnabled = !isOwnProduction. For
                        // own-production items the production date cannot be picked here, but its
                        // time still can.
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                        // ── Поле даты/времени изготовления ──
                        DateTimeRow(
                            title = stringResource(Res.string.features_processes_manufacture__date_of_manufacture),
                            dateTime = product.productionDateTime,
                            errorText = uiState.productionDateTimeError,
                            onErrorClear = {
                                onIntent(
                                    ManufactureDetailComponent.Intent.ProductionDateTimeErrorChange(
                                        null,
                                    ),
                                )
                            },
                            onDateClick = {
                                showProductionDatePicker = true
                            },
                            onTimeClick = {
                                showProductionTimePicker = true
                            },
                            isDateFieldEnabled = !product.isOwnProduction,
                        )

                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    }
                }
            }
        }
    }
}

/**
 * Adapts ManufactureProduct to the shared card. The photo is passed as an empty string and the
 * category as null. Only name, PLU and the optional label come from the product.
 */
@Composable
private fun ProductCard(product: ManufactureProduct) {
    LegacyBaseProductCardV2(
        productPhoto = "",
        productName = product.name,
        productCategory = null,
        productPlu = product.plu,
        labelContent = if (product.isOwnProduction) {
            {
                // The own-production label is the only label content this card ever gets.
                Text(
                    text = stringResource(Res.string.features_processes_manufacture__own_production),
                    style = HaloTheme.typography.labelExtraSmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        } else {
            // null rather than an empty lambda, so the card receives no label slot for products
            // that are not own production.
            null
        },
    )
}

/**
 * Displays the raw text held in uiState.quantityText and sends each edit unchanged as a
 * QuantityChange intent. Parsing and validation happen in the component, and any resulting error
 * comes back as errorText.
 */
@Composable
private fun QuantityField(
    product: ManufactureProduct,
    text: String,
    errorText: String?,
    onTextChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        label = {
            Text(
                text = stringResource(Res.string.features_processes_manufacture__label_quantity),
                style = HaloTheme.typography.bodyMedium,
            )
        },
        supportingText = if (errorText != null) {
            { Text(text = errorText, color = HaloTheme.colors.error) }
        } else {
            // Any non-null errorText, even a blank one, turns the field into its error state.
            // DateTimeRow instead shows its error only when it is not blank.
            null
        },
        isError = errorText != null,
        trailingIcon = {
            Text(text = product.unit?.code ?: "")
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = if (product.unit == ProductUnit.KG) {
                // Only the KG unit gets a decimal keyboard, so weights can be entered with a
                // fractional part.
                KeyboardType.Decimal
            } else {
                // Every other unit, and a missing unit, gets the numeric keyboard. When the unit
                // is null the trailing unit text is empty.
                KeyboardType.Number
            },
        ),
    )
}

/**
 * Shows one LocalDateTime as two read-only fields, a date field at weight 1 and a time field at
 * weight 0.7. Both show empty text when dateTime is null. The fields are set to enabled = false so
 * they never take focus or bring up a keyboard. Taps are handled by the clickable modifier
 * instead, and the disabled colors are overridden so the fields still read as normal.
 */
@Composable
private fun DateTimeRow(
    title: String,
    dateTime: LocalDateTime?,
    errorText: String?,
    onErrorClear: () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    isDateFieldEnabled: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Дата
            OutlinedTextField(
                value = dateTime?.let { LocalDateTimeFormat.dd_MM_yy.format(it.date) } ?: "",
                onValueChange = {},
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = isDateFieldEnabled) {
                        // The error is cleared before the picker opens. When isDateFieldEnabled is
                        // false the clickable is off, so neither call happens.
                        onErrorClear()
                        onDateClick()
                    },
                enabled = false,
                label = { Text(text = title) },
                trailingIcon = { Text(text = "▼") },
                colors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = HaloTheme.colors.onSurface,
                    disabledBorderColor = HaloTheme.colors.outline,
                ),
            )

            // The date uses the dd_MM_yy format and the time uses hh_mm, both from
            // LocalDateTimeFormat. Only the display is affected; the stored value keeps full
            // precision.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))

            // Время
            OutlinedTextField(
                value = dateTime?.let { LocalDateTimeFormat.hh_mm.format(it.time) } ?: "",
                onValueChange = {},
                modifier = Modifier
                    .weight(0.7f)
                    .clickable {
                        // The time field is always clickable. isDateFieldEnabled gates only the
                        // date field.
                        onErrorClear()
                        onTimeClick()
                    },
                enabled = false,
                label = {
                    Text(
                        text = stringResource(Res.string.features_processes_manufacture__time_hint),
                        style = HaloTheme.typography.bodyMedium,
                    )
                },
                trailingIcon = { Icon(painter = painterResource(Res.drawable.ic_time), contentDescription = null) },
                colors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = HaloTheme.colors.onSurface,
                    disabledBorderColor = HaloTheme.colors.outline,
                ),
            )
        }

        // A null or blank error takes no space at all. The spacer is only added together with the
        // error text.
        if (!errorText.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            Text(
                text = errorText,
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Диалог выбора времени.
 *
 * @param initialTime начальное время для отображения
 * @param onSubmit вызывается с выбранным временем при подтверждении
 * @param onDismiss вызывается при отмене
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ManufactureTimePickerDialog(
    onDismiss: () -> Unit,
    initialTime: LocalTime?,
    onSubmit: (LocalTime) -> Unit,
) {
    // Outside taps and back presses go to onDismissRequest, which only closes the dialog and never
    // submits a time.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
    ) {
        // Starts at 00:00 when there is no initial time and always uses the 24-hour format.
        // Callers drop this dialog from composition when their flag goes false, so the state is
        // created again from initialTime each time the dialog opens.
        val timePickerState = rememberTimePickerState(
            initialHour = initialTime?.hour ?: 0,
            initialMinute = initialTime?.minute ?: 0,
            is24Hour = true,
        )

        Column(
            modifier = Modifier
                .background(
                    HaloTheme.colors.background,
                    HaloTheme.shapes.medium,
                )
                .padding(HaloTheme.spacings.m4),
        ) {
            // The picker edits timePickerState in place. Nothing is sent out until Done is
            // pressed.
            TimePicker(state = timePickerState)

            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel behaves like dismissing the dialog: no time is submitted.
                TextButton(
                    onClick = onDismiss,
                ) {
                    Text(
                        text = stringResource(Res.string.features_processes_manufacture__cancel),
                        style = HaloTheme.typography.labelMedium,
                    )
                }
                // Builds a LocalTime from the picker's hour and minute, so seconds are always
                // zero. onSubmit runs before onDismiss, so the intent is posted before the caller
                // clears its dialog flag.
                TextButton(
                    onClick = {
                        onSubmit(
                            LocalTime(timePickerState.hour, timePickerState.minute),
                        )
                        onDismiss()
                    },
                ) {
                    Text(
                        text = stringResource(Res.string.features_processes_manufacture__done),
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}

// Снимает фокус (и скрывает клавиатуру) при касании экрана
@Composable
private fun Modifier.removeKeyboardFocusOnTouch(
    focusManager: FocusManager = LocalFocusManager.current,
): Modifier = composed {
    // With Unit as the key, the gesture block is not restarted on recomposition and keeps the
    // focusManager it first captured. Only taps clear focus; drags and scrolls do not.
    pointerInput(Unit) {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
