/*
 * Provides date, date-time and time input fields that share one masked text field and open a
 * matching picker dialog from a trailing icon. DateTextField and TimeTextField widen their values
 * and bounds to LocalDateTime so that DateTimeBaseTextField can format, parse and range-check all
 * three kinds the same way. Their change callbacks then narrow the results back.
 * DateTimeBaseTextField shows the caller's value when it is non-null and otherwise the typed text,
 * and it reports each edit as a parsed value or null. Its error line comes from partial-input
 * checks, then bound checks, then the caller's errorText, in that order.
 * rememberMaskVisualTransformation draws the unfilled rest of the placeholder after the typed
 * text.
 */
package ru.x5.mrm.composeUiComponents.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.max
import kotlin.math.min
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.date.dialog.DatePickerDialog
import ru.x5.mrm.composeUiComponents.date.dialog.DateTimePickerDialog
import ru.x5.mrm.composeUiComponents.date.dialog.TimePickerDialog
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults.DecorationType
import ru.x5.mrm.composeUiComponents.textfield.formatter.MaskFormatter
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.resources.R

/**
 * Date-and-time field that passes its value and bounds to the base field unchanged. Tapping the
 * trailing icon shows DateTimePickerDialog until its onDismiss runs. Typed edits and dialog picks
 * both go to onDateTimeChange, so the caller must pass the new value back through dateTime for the
 * field to display it.
 */
@Composable
fun DateTimeTextField(
    dateTime: LocalDateTime?,
    modifier: Modifier = Modifier,
    minConstraint: LocalDateTime? = null,
    maxConstraint: LocalDateTime? = null,
    isWheelMode: Boolean = true,
    isActionIconEnabled: Boolean = true,
    labelText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    errorText: String? = null,
    decorationType: DecorationType = DecorationType.FILLED,
    shape: Shape = when (decorationType) {
        // FILLED and SIMPLE default to the filled shape, while OUTLINED and NONE default to the
        // outlined shape.
        DecorationType.FILLED -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.OUTLINED -> AppTextFieldDefaults.outlinedTextFieldShape
        DecorationType.SIMPLE -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.NONE -> AppTextFieldDefaults.outlinedTextFieldShape
    },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    dialogTitle: String? = labelText,
    onDateTimeChange: (LocalDateTime?) -> Unit
) {
    val currentFocusManager = LocalFocusManager.current

    // Held with remember rather than rememberSaveable, so an open dialog is not restored after a
    // configuration change.
    var isDialogVisible by remember { mutableStateOf(false) }

    val format = DateFieldTimeFormat.DATE_TIME
    // onIconClick clears focus before showing the dialog. This removes focus from the field and
    // runs the blur branch of the base field's focus effect.
    DateTimeBaseTextField(
        modifier = modifier,
        maxConstraint = maxConstraint,
        minConstraint = minConstraint,
        dateTime = dateTime,
        labelText = labelText,
        errorText = errorText,
        enabled = enabled,
        readOnly = readOnly,
        shape = shape,
        format = format,
        decorationType = decorationType,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        isActionIconEnabled = isActionIconEnabled,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        onIconClick = {
            currentFocusManager.clearFocus()
            isDialogVisible = true
        },
        onDateTimeChange = onDateTimeChange
    )

    // The dialog gets the same bounds and change callback as the text field.
    if (isDialogVisible) {
        DateTimePickerDialog(
            dateTime = dateTime,
            maxConstraint = maxConstraint,
            minConstraint = minConstraint,
            isWheelMode = isWheelMode,
            title = dialogTitle,
            onDismiss = { isDialogVisible = false },
            onDateTimePick = onDateTimeChange
        )
    }
}

@Composable
fun DateTextField(
    date: LocalDate?,
    modifier: Modifier = Modifier,
    minConstraint: LocalDate? = null,
    maxConstraint: LocalDate? = null,
    isWheelMode: Boolean = true,
    isActionIconEnabled: Boolean = true,
    labelText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    errorText: String? = null,
    decorationType: DecorationType = DecorationType.FILLED,
    shape: Shape = when (decorationType) {
        DecorationType.FILLED -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.OUTLINED -> AppTextFieldDefaults.outlinedTextFieldShape
        DecorationType.SIMPLE -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.NONE -> AppTextFieldDefaults.outlinedTextFieldShape
    },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    dialogTitle: String? = labelText,
    onDateChange: (LocalDate?) -> Unit
) {
    val currentFocusManager = LocalFocusManager.current

    var isDialogVisible by remember { mutableStateOf(false) }
    // The current clock time is attached only so the date fits the LocalDateTime base field. The
    // change callback below drops it again with toLocalDate, so the attached time never reaches
    // onDateChange.
    val dateTime = date?.atTime(LocalTime.now())

    // The min bound becomes the start of its day and the max bound the end of its day, so a value
    // on a bound date passes whatever time was attached above. Example: with max on the 10th at
    // LocalTime.MAX, a value on the 10th at 15:00 is not later, so no error is shown.
    val minDateTime = minConstraint?.atTime(LocalTime.MIN)
    val maxDateTime = maxConstraint?.atTime(LocalTime.MAX)

    val format = DateFieldTimeFormat.DATE
    DateTimeBaseTextField(
        modifier = modifier,
        maxConstraint = maxDateTime,
        minConstraint = minDateTime,
        dateTime = dateTime,
        labelText = labelText,
        errorText = errorText,
        enabled = enabled,
        readOnly = readOnly,
        shape = shape,
        format = format,
        decorationType = decorationType,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        isActionIconEnabled = isActionIconEnabled,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        onIconClick = {
            currentFocusManager.clearFocus()
            isDialogVisible = true
        },
        onDateTimeChange = { dateTime -> onDateChange(dateTime?.toLocalDate()) }
    )

    if (isDialogVisible) {
        // Unlike the text field, the dialog receives the original LocalDate value and bounds and
        // reports picks straight to onDateChange.
        DatePickerDialog(
            date = date,
            minConstraint = minConstraint,
            maxConstraint = maxConstraint,
            title = dialogTitle,
            isWheelMode = isWheelMode,
            onDismiss = { isDialogVisible = false },
            onDatePick = onDateChange
        )
    }
}

@Composable
fun TimeTextField(
    time: LocalTime?,
    modifier: Modifier = Modifier,
    minConstraint: LocalTime? = null,
    maxConstraint: LocalTime? = null,
    isActionIconEnabled: Boolean = true,
    labelText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    errorText: String? = null,
    decorationType: DecorationType = DecorationType.FILLED,
    shape: Shape = when (decorationType) {
        DecorationType.FILLED -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.OUTLINED -> AppTextFieldDefaults.outlinedTextFieldShape
        DecorationType.SIMPLE -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.NONE -> AppTextFieldDefaults.outlinedTextFieldShape
    },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    dialogTitle: String? = labelText,
    onTimeChange: (LocalTime?) -> Unit
) {
    val currentFocusManager = LocalFocusManager.current

    var isDialogVisible by remember { mutableStateOf(false) }
    // The time and both bounds are placed on today's date, so comparing the LocalDateTime values
    // in the base field compares only the time of day.
    val dateTime = time?.atDate(LocalDate.now())

    val minDateTime = minConstraint?.atDate(LocalDate.now())
    val maxDateTime = maxConstraint?.atDate(LocalDate.now())

    val format = DateFieldTimeFormat.TIME
    DateTimeBaseTextField(
        modifier = modifier,
        maxConstraint = maxDateTime,
        minConstraint = minDateTime,
        dateTime = dateTime,
        labelText = labelText,
        errorText = errorText,
        enabled = enabled,
        readOnly = readOnly,
        shape = shape,
        format = format,
        decorationType = decorationType,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        isActionIconEnabled = isActionIconEnabled,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        onIconClick = {
            currentFocusManager.clearFocus()
            isDialogVisible = true
        },
        onDateTimeChange = { dateTime -> onTimeChange(dateTime?.toLocalTime()) }
    )

    if (isDialogVisible) {
        TimePickerDialog(
            time = time,
            minConstraint = minConstraint,
            maxConstraint = maxConstraint,
            title = dialogTitle,
            onDismiss = { isDialogVisible = false },
            onTimePick = onTimeChange
        )
    }
}

/**
 * Shared masked field behind the three public fields. The visible text, the parsed value sent to
 * onDateTimeChange and the error and helper lines are all derived here from dateTime, format and
 * the bounds.
 */
@Composable
fun DateTimeBaseTextField(
    dateTime: LocalDateTime?,
    format: DateFieldTimeFormat,
    modifier: Modifier = Modifier,
    minConstraint: LocalDateTime?,
    maxConstraint: LocalDateTime?,
    isActionIconEnabled: Boolean,
    labelText: String?,
    enabled: Boolean,
    readOnly: Boolean,
    errorText: String?,
    decorationType: DecorationType,
    shape: Shape,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onIconClick: () -> Unit,
    onDateTimeChange: (LocalDateTime?) -> Unit
) {
    if (minConstraint != null && maxConstraint != null) {
        // A min bound after the max bound throws IllegalArgumentException. Equal bounds are
        // accepted, so DateTextField allows equal dates and TimeTextField allows equal times.
        require(minConstraint <= maxConstraint) {
            "Min constraint cannot be after max constraint"
        }
    }

    // The mask drives input formatting, while the pattern is used both to display dateTime and to
    // parse typed text.
    val mask = format.mask
    val pattern = format.dateTimePattern
    // Raw text from the last edit. It is displayed only while the caller's dateTime is null.
    var dateInputText by remember { mutableStateOf("") }
    // Set by the edit handler and the focus effect. It outranks the constraint and caller errors
    // in the error line.
    var invalidDateTimeError: String? by remember { mutableStateOf(null) }
    // Formatted caller value. When it is non-null, AppTextField shows it in place of
    // dateInputText, so an edit that parses successfully displays the caller's re-formatted value.
    val dateString = rememberUpdatedState(
        if (dateTime != null) {
            dateTime.format(pattern)
        } else {
            null
        }
    )

    // Static hint describing the allowed range. It is shown even when the field is empty.
    val helperText = resolveHelperText(
        minConstraint = minConstraint,
        maxConstraint = maxConstraint,
        format = format
    )
    // Null when dateTime is null. Otherwise it is a message saying which bound the value breaks.
    val constraintErrorText = resolveErrorText(
        minConstraint = minConstraint,
        maxConstraint = maxConstraint,
        dateTime = dateTime,
        format = format
    )

    // Resolved here because stringResource is composable and cannot be called from the edit
    // handler or the effect.
    val invalidInputError = stringResource(R.string.invalid_input)
    val enterTimeError = stringResource(R.string.enter_time)
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Gaining focus clears any input error so the user can retype without a stale message. Losing
    // focus may set an error instead.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            invalidDateTimeError = null
        } else {
            // A DATE_TIME entry with no space holds only a date part, such as a day and month with
            // no time. Leaving the field with such text shows the enter-time message.
            if (format == DateFieldTimeFormat.DATE_TIME
                && dateInputText.isNotEmpty()
                && dateInputText.split(" ").size == 1
            ) {
                invalidDateTimeError = enterTimeError
            }
        }
    }

    // Checks partial input while typing, so incomplete but well-formed prefixes count as valid.
    // Empty text is always valid.
    fun isDateOrTimeStringValid(dateOrTimeString: String, format: DateFieldTimeFormat): Boolean =
        if (dateOrTimeString.isEmpty()) {
            true
        } else {
            when (format) {
                DateFieldTimeFormat.DATE_TIME -> {
                    // Only the first two space-separated chunks are checked. Example: "12.05 10:3"
                    // checks "12.05" as a date and "10:3" as a time.
                    val dateTimeChunks: List<String> = dateOrTimeString.split(" ")
                    if (dateTimeChunks.size > 1) {
                        validateDateString(dateTimeChunks[0]) && validateTimeString(dateTimeChunks[1])
                    } else {
                        validateDateString(dateOrTimeString)
                    }
                }
                DateFieldTimeFormat.DATE -> validateDateString(dateOrTimeString)
                DateFieldTimeFormat.TIME -> validateTimeString(dateOrTimeString)
            }
        }

    // Keyed on nothing, so the mask of the first composition stays in use even if format later
    // changes.
    val maskFormatter = remember { MaskFormatter(mask) }

    // On each edit, the handler parses the text with the pattern and sends the result, or null on
    // failure, to onDateTimeChange. It then updates the input error and stores the raw text. The
    // keyboard options always turn autocorrect off and use the decimal keyboard, overriding the
    // caller's settings for those two fields.
    AppTextField(
        modifier = modifier,
        text = dateString.value ?: dateInputText,
        decorationType = decorationType,
        shape = shape,
        placeholderText = format.placeholderText,
        labelText = labelText,
        errorText = invalidDateTimeError ?: constraintErrorText ?: errorText,
        helperText = helperText,
        textFormatter = maskFormatter,
        visualTransformation = rememberMaskVisualTransformation(
            format.placeholderText
        ),
        selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
        error = invalidDateTimeError != null || errorText != null || constraintErrorText != null,
        onTextChanged = { value ->
            val newDateTime = runCatching { value.parse(pattern) }.getOrNull()
            onDateTimeChange(newDateTime)

            invalidDateTimeError = if (isDateOrTimeStringValid(value, format)) {
                // Well-formed partial input clears the error even though parsing gave null, so a
                // half-typed value shows no error until it breaks the pattern.
                null
            } else {
                invalidInputError
            }

            dateInputText = value
        },
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
        ),
        enabled = enabled,
        readOnly = readOnly,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        trailingBox = if (enabled && isActionIconEnabled) {
            // Shown only when the field is enabled and the icon is allowed. readOnly does not hide
            // it, so a read-only field can still open the picker.
            @Composable {
                // Default touch-target size with a circular clip, so the click ripple stays round
                // around the icon.
                Box(
                    Modifier
                        .size(AppTheme.dimens.size.touchTargetDefault)
                        .clip(CircleShape)
                        .clickable(
                            onClick = onIconClick
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        format.icon,
                        tint = AppTheme.colors.iconSecondary
                    )
                }
            }
        } else {
            null
        }
    )
}

/**
 * Accepts any well-formed prefix of a date, so typing can proceed one character at a time.
 */
private fun validateDateString(dateString: String): Boolean {
    return if (dateString.isEmpty()) {
        true
    } else {
        // The day part takes one digit 0–3 or a two-digit day up to 31. Optional dot-separated
        // groups may follow. Example: "3" and "31" match, while "32" does not.
        val dateRegex = """^([0-3]|([0-2]\d|3[0-1]))(\.([0-1]|(0\d|1[0-2])))?(\.([0-1]|(0\d|1[0-2]))\.(\d|\d{2}))?$""".toRegex()
        dateString.matches(dateRegex)
    }
}

/**
 * Accepts any well-formed prefix of a time, with the same empty-text rule as the date check.
 */
private fun validateTimeString(timeString: String): Boolean {
    return if (timeString.isEmpty()) {
        true
    } else {
        // Example: "2", "23", "23:5" and "23:59" match, while "24" fails because two-digit hours
        // stop at 23 and a lone "2" cannot be followed by "4".
        val timeRegex = """^([0-2]|([0-1]\d|2[0-3]))(:([0-5]|([0-5]\d)))?$""".toRegex()
        timeString.matches(timeRegex)
    }
}

/**
 * Returns the bound violation message for the current value, or null when there is no value or it
 * is in range. Comparisons are inclusive, so a value equal to a bound is accepted.
 */
@Composable
private fun resolveErrorText(
    minConstraint: LocalDateTime?,
    maxConstraint: LocalDateTime?,
    dateTime: LocalDateTime?,
    format: DateFieldTimeFormat
): String? {
    val pattern = format.dateTimePattern

    if (dateTime == null) return null

    return when {
        // With both bounds set, any out-of-range value gets the between message. The two
        // single-bound branches below therefore apply only when the other bound is null.
        minConstraint != null && maxConstraint != null
                && (minConstraint > dateTime || maxConstraint < dateTime) -> {
            stringResource(
                R.string.should_be_between,
                minConstraint.format(pattern),
                maxConstraint.format(pattern)
            )
        }
        minConstraint != null && minConstraint > dateTime -> {
            stringResource(R.string.cannot_be_earlier_then, minConstraint.format(pattern))
        }
        maxConstraint != null && maxConstraint < dateTime -> {
            stringResource(R.string.cannot_be_later_then, maxConstraint.format(pattern))
        }
        else -> {
            null
        }
    }
}

/**
 * Picks the range hint from which bounds are present: a between hint for both, one-sided hints for
 * one, and null for none.
 */
@Composable
private fun resolveHelperText(
    minConstraint: LocalDateTime?,
    maxConstraint: LocalDateTime?,
    format: DateFieldTimeFormat
): String? {
    val pattern = format.dateTimePattern

    return when {
        minConstraint != null && maxConstraint != null -> {
            stringResource(
                R.string.between,
                minConstraint.format(pattern),
                maxConstraint.format(pattern)
            )
        }
        minConstraint != null -> {
            stringResource(R.string.cannot_be_earlier_then_hint, minConstraint.format(pattern))
        }
        maxConstraint != null -> {
            stringResource(R.string.cannot_be_later_then_hint, maxConstraint.format(pattern))
        }
        else -> {
            null
        }
    }
}

/**
 * [VisualTransformation] for text field which visualize mask symbols not entered yet
 * @param placeholder - is text which contain mask
 */
@Composable
fun rememberMaskVisualTransformation(placeholder: String): VisualTransformation {
    // Theme values are read during composition, because the transformation lambda runs outside
    // composition.
    val placeholderColor = AppTheme.colors.textAdditional
    val placeholderTextStyle = AppTheme.typography.body1
    // Keyed on nothing, so the placeholder and style captured on first composition are kept even
    // if the arguments later change.
    return remember {
        VisualTransformation { text ->
            val resultString = buildAnnotatedString {
                append(text)

                // Only the tail of the placeholder that the text has not yet covered is appended.
                // Example: a 10-character placeholder and 3 typed characters append the last 7
                // placeholder characters. Text at or past the placeholder length appends nothing.
                val placeholderStart = text.length
                val placeholderCount = max(0, placeholder.length - text.length)
                val placeholderString = placeholder.takeLast(placeholderCount)

                append(placeholderString)

                if (placeholderString.isNotEmpty()) {
                    addStyle(
                        style = SpanStyle(
                            color = placeholderColor,
                            fontSize = placeholderTextStyle.fontSize,
                            fontStyle = placeholderTextStyle.fontStyle,
                            fontWeight = placeholderTextStyle.fontWeight
                        ),
                        start = placeholderStart,
                        end = placeholderStart + placeholderCount
                    )
                }
            }
            // Typed characters keep their positions because the placeholder is only appended.
            // Transformed offsets inside the placeholder clamp to the text end, so the cursor
            // cannot move into it.
            val offsetTranslator = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset

                override fun transformedToOriginal(offset: Int): Int =
                    min(offset, text.length)
            }
            TransformedText(
                text = resultString,
                offsetMapping = offsetTranslator
            )
        }
    }
}

/**
 * The callbacks ignore changes, so both preview fields keep showing the time captured when the
 * preview was composed.
 */
@Preview
@Composable
private fun DateTextFieldPreview() {
    AppTheme {
        Column {
            DateTimeTextField(
                dateTime = LocalDateTime.now(),
                onDateTimeChange = {}
            )
            TimeTextField(
                time = LocalTime.now(),
                onTimeChange = {}
            )
        }
    }
}
