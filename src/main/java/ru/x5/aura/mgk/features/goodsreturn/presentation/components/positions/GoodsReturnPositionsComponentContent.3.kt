package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_due_dialog_confirm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_due_dialog_dismiss
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_title
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.toEpochDaysMs
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows a date picker limited to the range in params. onPick receives only the confirmed date, and
 * both the dismiss button and an outside tap call onDismiss.
 */
@Composable
private fun DueDatePickerDialog(
  params: GoodsReturnPositionsComponent.State.DueDatePicker,
  onPick: (LocalDate) -> Unit,
  onDismiss: () -> Unit,
) {
  val minDate = params.minDate
  val maxDate = params.maxDate
  // Only dates and years between minDate and maxDate (inclusive) can be picked.
  val selectableDates =
    remember(minDate, maxDate) {
      // Keyed only on minDate and maxDate, so a new params with the same bounds reuses this
      // object.
      object : SelectableDates {
        private val minMs = params.minDate.toEpochDaysMs()
        private val maxMs = params.maxDate.toEpochDaysMs()

        /**
         * Both ends are inclusive. A date equal to maxDate at UTC midnight is still selectable.
         */
        override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis in minMs..maxMs

        /**
         * This limits only the year list. Days outside the range in the boundary years are still
         * rejected by isSelectableDate.
         */
        override fun isSelectableYear(year: Int): Boolean = year in params.minDate.year..params.maxDate.year
      }
    }
  // The state is created once, so a later change to initialDate does not move the selection.
  val pickerState =
    rememberDatePickerState(
      initialSelectedDateMillis = params.initialDate?.toEpochDaysMs(),
      selectableDates = selectableDates,
    )
  // Confirm stays disabled while nothing is selected, so onPick is never called without a date.
  DatePickerDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      HaloPrimaryLargeButton(
        onClick =
          remember(pickerState, onPick) {
            {
              // Picker millis are UTC midnight; 86_400_000 ms per day.
              pickerState.selectedDateMillis?.let { onPick(LocalDate.fromEpochDays((it / 86_400_000).toInt())) }
              // Without this, the inner lambda's type would be inferred from let as returning
              // Unit?, not () -> Unit, and onClick would not accept it.
              Unit
            }
          },
        enabled = pickerState.selectedDateMillis != null,
        content = { Text(text = stringResource(Res.string.goods_return_positions_due_dialog_confirm)) },
      )
    },
    dismissButton = {
      HaloTertiaryLargeButton(
        onClick = onDismiss,
        content = { Text(text = stringResource(Res.string.goods_return_positions_due_dialog_dismiss)) },
      )
    },
    colors =
      DatePickerDefaults.colors(
        containerColor = HaloTheme.colors.surface,
      ),
  ) {
    // The mode toggle is hidden, so only the calendar view is offered.
    DatePicker(
      state = pickerState,
      colors =
        DatePickerDefaults.colors(
          containerColor = HaloTheme.colors.surface,
          titleContentColor = HaloTheme.colors.onSurface,
          headlineContentColor = HaloTheme.colors.primary,
          subheadContentColor = HaloTheme.colors.primary,
          navigationContentColor = HaloTheme.colors.primary,
          dividerColor = HaloTheme.colors.outline,
        ),
      title = {
        DatePickerDefaults.DatePickerTitle(
          displayMode = pickerState.displayMode,
          modifier =
            Modifier.padding(
              start = HaloTheme.spacings.m6,
              top = HaloTheme.spacings.m4,
              end = HaloTheme.spacings.m6,
            ),
        )
      },
      headline = {
        DatePickerDefaults.DatePickerHeadline(
          selectedDateMillis = pickerState.selectedDateMillis,
          displayMode = pickerState.displayMode,
          dateFormatter = remember { DatePickerDefaults.dateFormatter() },
          modifier =
            Modifier.padding(
              start = HaloTheme.spacings.m6,
              end = HaloTheme.spacings.m6,
              bottom = HaloTheme.spacings.m6,
            ),
        )
      },
      showModeToggle = false,
    )
  }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
  ) = HaloTopBar(
    title = stringResource(Res.string.goods_return_positions_title),
    navigationIcon = { TopBarBackButton(onBackClick) },
    rightContent = { TopBarSortAction(onSortClick, this) },
  )
