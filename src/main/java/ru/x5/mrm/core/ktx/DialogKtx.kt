package ru.x5.mrm.core.ktx

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.text.InputFilter
import android.text.format.DateFormat
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import ru.x5.mrm.resources.R

/**
 * A dialog with one button; the button closes it and then runs positiveButtonAction.
 */
fun Context.showSimpleDialog(
    title: String? = null,
    message: String,
    positiveButtonText: String = getString(R.string.ok),
    positiveButtonAction: (() -> Unit)? = null
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
            positiveButtonAction?.invoke()
        }
        .show()

/**
 * A dialog with a positive and a negative button; each closes it and then runs its action.
 */
fun Context.showConfirmationDialog(
    title: String? = null,
    message: String,
    positiveButtonText: String = getString(R.string.yes),
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonText: String = getString(R.string.no),
    negativeButtonAction: (() -> Unit)? = null
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
            positiveButtonAction?.invoke()
        }
        .setNegativeButton(negativeButtonText) { dialog, _ ->
            dialog.dismiss()
            negativeButtonAction?.invoke()
        }
        .show()

/**
 * A snackbar over the activity's content; with an action it stays until the action is pressed.
 */
fun Activity.showSnackBar(message: String, actionText: String, action: (() -> Unit)? = null): Snackbar {
    val view = findViewById<android.view.View>(android.R.id.content)
    return if (action == null) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    } else {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(actionText) { action() }
    }.also { it.show() }
}

fun Activity.showTimePicker(
    hour: Int,
    minute: Int,
    onTimeSelected: (hour: Int, minute: Int) -> Unit,
    onCancel: () -> Unit
): TimePickerDialog =
    TimePickerDialog(this, { _, selectedHour, selectedMinute ->
        onTimeSelected(selectedHour, selectedMinute)
    }, hour, minute, DateFormat.is24HourFormat(this)).apply {
        setOnCancelListener { onCancel() }
        show()
    }

/**
 * A dialog with a text field (text is its hint; minLines to maxLines tall, at most maxLength
 * characters) and two buttons; each closes it, OK hands the entered text to onOkClicked.
 */
fun showInputDialog(
    context: Context,
    title: String?,
    text: String?,
    minLines: Int,
    maxLines: Int,
    maxLength: Int,
    okButtonText: String,
    onOkClicked: (String) -> Unit,
    cancelButtonText: String,
    onCancelClicked: () -> Unit,
): AlertDialog {
    val input = EditText(context).apply {
        hint = text
        this.minLines = minLines
        this.maxLines = maxLines
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
    return AlertDialog.Builder(context)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(okButtonText) { dialog, _ ->
            dialog.dismiss()
            onOkClicked(input.text.toString())
        }
        .setNegativeButton(cancelButtonText) { dialog, _ ->
            dialog.dismiss()
            onCancelClicked()
        }
        .show()
}
