/*
 * Wraps the platform date and time picker dialogs for Compose. Each function picks one of four
 * styles from the current light or dark flag and the spinner flag. It builds the dialog inside
 * remember and reports the picked value as a java.time type. An optional title replaces the
 * default header with an inflated custom view. Neither function shows the dialog; the caller shows
 * the returned instance.
 */
package ru.x5.mrm.composeUiComponents.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import java.time.LocalDate
import java.time.LocalTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.R

@Deprecated("Use DatePickerDialog")
@Composable
fun rememberDatePickerDialog(
    date: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    title: String? = null,
    isSpinnerMode: Boolean = false,
    onDismissListener: () -> Unit = {}
): DatePickerDialog {

    // This is read during composition, so a theme change selects another style and, through the
    // remember key, a new dialog.
    val isLightTheme = AppTheme.colors.isLight

    val context = LocalContext.current

    val style = when {
        isSpinnerMode && isLightTheme -> R.style.ComposeDatePickerDialogStyle_Light_Spinner
        isSpinnerMode && !isLightTheme -> R.style.ComposeDatePickerDialogStyle_Dark_Spinner
        !isSpinnerMode && isLightTheme -> R.style.ComposeDatePickerDialogStyle_Light_Calendar
        else -> R.style.ComposeDatePickerDialogStyle_Dark_Calendar
    }

    // The keys are only date, style and title. A change to onDateChange or onDismissListener alone
    // keeps the dialog built with the earlier callbacks.
    return remember(date, style, title) {
        // The platform dialog counts months from 0, so the month is shifted by one in each
        // direction. For March, monthValue 3 is passed as 2, and a picked 2 comes back as 3.
        DatePickerDialog(
            context,
            style,
            { _, year, month, day ->
                onDateChange(LocalDate.of(year, month + 1, day))
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        ).apply {
            setOnDismissListener { onDismissListener() }
            // With a null title the dialog keeps its own header.
            if (title != null) {
                val titleView = layoutInflater.inflate(R.layout.picker_title_view, null)
                val titleTextView = titleView.findViewById<TextView>(ru.x5.mrm.composeUiComponents.R.id.picker_title_text)
                titleTextView.text = title
                setCustomTitle(titleView)
            }
        }
    }
}

@Deprecated("Use TimePickerDialog")
@Composable
fun rememberTimePickerDialog(
    time: LocalTime,
    onTimeChange: (LocalTime) -> Unit,
    title: String? = null,
    isSpinnerMode: Boolean = false,
    onDismissListener: () -> Unit = {}
): TimePickerDialog {

    val isLightTheme = AppTheme.colors.isLight

    val context = LocalContext.current

    val style = when {
        isSpinnerMode && isLightTheme -> R.style.ComposeTimePickerDialogStyle_Light_Spinner
        isSpinnerMode && !isLightTheme -> R.style.ComposeTimePickerDialogStyle_Dark_Spinner
        !isSpinnerMode && isLightTheme -> R.style.ComposeTimePickerDialogStyle_Light_Clock
        else -> R.style.ComposeTimePickerDialogStyle_Dark_Clock
    }

    // The same remember key rule applies as in the date dialog, with time in place of date.
    return remember(time, style, title) {
        // The final true selects a 24-hour clock. The result always has zero seconds and
        // nanoseconds, so those parts of the input time are dropped.
        TimePickerDialog(
            context,
            style,
            { _, hour: Int, minute: Int ->
                onTimeChange(LocalTime.of(hour, minute,0,0))
            },
            time.hour,
            time.minute,
            true
        ).apply {
            setOnDismissListener {
                onDismissListener()
            }
            if (title != null) {
                val titleView = layoutInflater.inflate(R.layout.picker_title_view, null)
                val titleTextView = titleView.findViewById<TextView>(ru.x5.mrm.composeUiComponents.R.id.picker_title_text)
                titleTextView.text = title
                setCustomTitle(titleView)
            }
        }
    }
}
