package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExpirationDataContent(
    product: UiApplicationProduct,
    onIntent: (MarkdownIndigoCreateApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu uses plain remember and closes on configuration change. The picker flag uses
    // rememberSaveable, so an open dialog survives it.
    var showMenu by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    // A validation error takes precedence over any stored date. The field then shows InvalidDate
    // with empty text, and the message goes to errorText instead.
    val state: HaloDateTextFieldState = if (product.errors.expirationDate != null) {
        HaloDateTextFieldState.InvalidDate("")
    } else {
        val date = product.product.expirationDate?.date
        when {
            date != null -> HaloDateTextFieldState.Date(product.product.expirationDate!!.date)
            else -> HaloDateTextFieldState.Empty
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HaloDateTextField(
            state = state,
            onStateChange = {
                if (it is HaloDateTextFieldState.Date) {
                    // Only complete dates are forwarded. Clearing or mistyping the field sends
                    // nothing, so the stored date stays as it was.
                    onIntent(
                        MarkdownIndigoCreateApplicationComponent.Intent.ExpirationDateSelected(
                            productId = product.product.plu ?: "",
                            expirationDate = LocalDateTime(
                                date = it.date,
                                time = LocalDateTime.now().time
                            )
                        )
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            leadingContent = {},
            errorText = product.errors.expirationDate?.let { { Text(it) } },
            trailingContent = {
                HaloIconButton(
                    onClick = {
                        focusManager.clearFocus()
                        showMenu = true
                    },
                    modifier = Modifier.size(24.dp),
                    shape = HaloTheme.shapes.xSmall
                ) {}
            }
        )
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .align(Alignment.BottomEnd)
        ) {
            DropdownMenuItem(
                text = {},
                onClick = {
                    showDatePicker = true
                    showMenu = false
                }
            )
            // This item delegates to the component via ExpirationDateClick. Like every intent
            // here, it sends an empty productId when plu is null.
            DropdownMenuItem(
                text = {},
                onClick = {
                    onIntent(
                        MarkdownIndigoCreateApplicationComponent.Intent.ExpirationDateClick(
                            plu = product.product.plu ?: ""
                        )
                    )
                    showMenu = false
                }
            )
        }
    }

    // DatePicker c ограниченным диапазоном
    if (showDatePicker) {
        // The initial selection is read only when this state is created. It is created inside the
        // if, so every opening starts from the current field value.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = (state as? HaloDateTextFieldState.Date)?.date?.toEpochDaysMs(),
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val min = ALLOWED_MIN_DATE.toEpochDaysMs()
                    val max = ALLOWED_MAX_DATE.toEpochDaysMs()
                    // Both bounds are UTC-midnight millis and the range is inclusive, so
                    // ALLOWED_MIN_DATE and ALLOWED_MAX_DATE themselves can be picked.
                    return utcTimeMillis in min..max
                }

                override fun isSelectableYear(year: Int): Boolean {
                    return year in (ALLOWED_MIN_DATE.year..ALLOWED_MAX_DATE.year)
                }
            }
        )
        DatePickerDialog(
            onDismissRequest = {
                showDatePicker = false
                focusManager.clearFocus()
            },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { millis ->
                            val localDate = LocalDate.fromEpochDays(millis / MS_IN_DAY)
                            // The picker reports UTC midnight millis, so dividing by MS_IN_DAY
                            // gives the epoch day. The time of day is taken from the current local
                            // clock.
                            onIntent(
                                MarkdownIndigoCreateApplicationComponent.Intent.ExpirationDateSelected(
                                    productId = product.product.plu ?: "",
                                    expirationDate = LocalDateTime(localDate, LocalDateTime.now().time)
                                )
                            )
                        }
                        showDatePicker = false
                        focusManager.clearFocus()
                    },
                    enabled = datePickerState.selectedDateMillis != null
                ) {}
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    onClick = {
                        showDatePicker = false
                        focusManager.clearFocus()
                    }
                ) {}
            },
            colors = DatePickerDefaults.colors(
                containerColor = HaloTheme.colors.surface,
            ),
        ) {
            // The mode toggle is hidden, so dates can only come from the calendar, which applies
            // SelectableDates.
            DatePicker(
                datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline,
                ),
                showModeToggle = false
            )
        }
    }
}

/**
 * This is computed once, when the file's top-level state is first initialised. The range stays
 * anchored to that day for the whole process, even if the app keeps running past midnight.
 */
private val ALLOWED_MIN_DATE: LocalDate =
    LocalDate.now(TimeZone.currentSystemDefault()).minus(
        YEARS_FOR_ALLOWED_RANGE,
        DateTimeUnit.YEAR
    )
private val ALLOWED_MAX_DATE: LocalDate =
    LocalDate.now(TimeZone.currentSystemDefault()).plus(
        YEARS_FOR_ALLOWED_RANGE,
        DateTimeUnit.YEAR
    )
/**
 * This is a const, so it is inlined into the initialisers above. A plain val declared after them
 * would still be 0 when they run.
 */
private const val YEARS_FOR_ALLOWED_RANGE: Int = 100
/**
 * The value is 86_400_000, which fits in Int. Callers must widen to Long before multiplying.
 */
private const val MS_IN_DAY = 24 * 60 * 60 * 1000

/**
 * toEpochDays() is widened to Long before multiplying, because an Int product overflows. For
 * example, day 19723 × 86_400_000 = 1_704_067_200_000 ms, which is far above Int.MAX_VALUE.
 */
private fun LocalDate.toEpochDaysMs(): Long = this.toEpochDays().toLong() * MS_IN_DAY
