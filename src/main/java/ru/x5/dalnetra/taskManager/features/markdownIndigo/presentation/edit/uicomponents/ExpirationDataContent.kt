package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.uicomponents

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
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

private const val YEARS_FOR_ALLOWED_RANGE = 100

/**
 * Top-level vals are computed once, at first use of this file. The range stays fixed to that day,
 * 100 years either side, until the process ends.
 */
private val ALLOWED_MIN_DATE = LocalDate.now(TimeZone.currentSystemDefault())
    .minus(YEARS_FOR_ALLOWED_RANGE, DateTimeUnit.YEAR)

private val ALLOWED_MAX_DATE = LocalDate.now(TimeZone.currentSystemDefault())
    .plus(YEARS_FOR_ALLOWED_RANGE, DateTimeUnit.YEAR)

@Deprecated("")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpirationDataContent(
    product: UiApplicationProduct,
    onIntent: (MarkdownIndigoEditApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu resets on recreation. The picker flag below uses rememberSaveable, so an open
    // dialog survives configuration changes.
    var showMenu by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    // A validation error overrides any stored date, so the field shows as invalid even when a date
    // is present. The error text itself appears through supportingText.
    val state = when {
        product.errors.expirationDate != null -> HaloDateTextFieldState.InvalidDate("")
        // The non-null check here is what permits the `!!` on the next line.
        product.product.expirationDate?.date != null -> HaloDateTextFieldState.Date(
            product.product.expirationDate!!.date
        )

        else -> HaloDateTextFieldState.Empty
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        HaloDateTextField(
            state = state,
            onStateChange = {
                if (it is HaloDateTextFieldState.Date) {
                    // Only complete dates are reported. Empty or invalid input sends no intent, so
                    // the stored date is left unchanged. The time of day is the current time when
                    // the date is entered.
                    onIntent(
                        MarkdownIndigoEditApplicationComponent.Intent.ExpirationDateSelected(
                            plu = product.product.plu.orEmpty(),
                            date = LocalDateTime(it.date, LocalDateTime.now().time),
                            shelfLife = null,
                        )
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            readOnly = false,
            supportingText = product.errors.expirationDate?.let {
                {
                    Text(text = it)
                }
            },
            leadingIcon = { HaloIcon(imageVector = HIcons.CalendarMonth) },
            trailingIcon = {
                HaloIconButton(
                    onClick = { showMenu = true },
                    modifier = Modifier.size(size = 24.dp),
                    shape = HaloTheme.shapes.xSmall,
                    content = { HaloIcon(imageVector = HIcons.DotsVertical) },
                )
            },
        )

        // Anchored to the bottom end of the Box, so the menu opens near the trailing icon.
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .align(alignment = Alignment.BottomEnd),
            content = {
                DropdownMenuItem(
                    onClick = {
                        showDatePicker = true
                        showMenu = false
                    },
                    text = { Text(text = "Указать дату") },
                )

                DropdownMenuItem(
                    onClick = {
                        onIntent(
                            MarkdownIndigoEditApplicationComponent.Intent.ExpirationDateClick(
                                plu = product.product.plu.orEmpty(),
                            )
                        )
                        showMenu = false
                    },
                    text = { Text(text = "Указать срок товара") },
                )
            }
        )
    }

    if (showDatePicker) {
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = when (state) {
                is HaloDateTextFieldState.Date -> {
                    // The picker opens on the current date when there is one. Otherwise it opens
                    // with no selection.
                    state.date.toEpochDaysMs()
                }

                else -> null
            },
            selectableDates = object : SelectableDates {
                // Both bounds are inclusive. Picker values are UTC midnights, so the first and
                // last allowed days both pass.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val minMillis = ALLOWED_MIN_DATE.toEpochDaysMs()
                    val maxMillis = ALLOWED_MAX_DATE.toEpochDaysMs()

                    return utcTimeMillis in minMillis..maxMillis
                }

                // The year filter only limits which years are offered. Within the boundary years,
                // isSelectableDate still trims days outside the range.
                override fun isSelectableYear(year: Int): Boolean {
                    return year in ALLOWED_MIN_DATE.year..ALLOWED_MAX_DATE.year
                }
            },
        )
        DatePickerDialog(
            onDismissRequest = {
                showDatePicker = false
                focusManager.clearFocus()
            },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { dateLong ->
                            val date = LocalDate.fromEpochDays(
                                dateLong.div(MS_IN_DAY)
                            )
                            // An intent is sent only when a date is selected. The dialog closes
                            // and focus clears on every close path either way.
                            onIntent(
                                MarkdownIndigoEditApplicationComponent.Intent.ExpirationDateSelected(
                                    plu = product.product.plu.orEmpty(),
                                    date = LocalDateTime(date, LocalDateTime.now().time),
                                    shelfLife = null,
                                )
                            )
                        }
                        showDatePicker = false
                        focusManager.clearFocus()
                    },
                    enabled = datePickerState.selectedDateMillis != null,
                ) {
                    Text("Подтвердить")
                }
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    onClick = {
                        showDatePicker = false
                        focusManager.clearFocus()
                    },
                ) {
                    Text("Отмена")
                }
            },
            colors = DatePickerDefaults.colors(
                containerColor = HaloTheme.colors.surface,
            ),
        ) {
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline,
                ),
                showModeToggle = false,
            )
        }
    }
}

/**
 * Milliseconds in a day: 24 * 60 * 60 * 1000. It is used to convert between epoch days and the
 * picker's UTC-midnight milliseconds.
 */
private const val MS_IN_DAY = 86_400_000

/**
 * Gives midnight UTC of the date in epoch milliseconds, the form DatePicker uses. For example,
 * epoch day 10 is 10 * 86_400_000 = 864_000_000 ms.
 */
private fun LocalDate.toEpochDaysMs(): Long {
    return toEpochDays() * MS_IN_DAY
}
