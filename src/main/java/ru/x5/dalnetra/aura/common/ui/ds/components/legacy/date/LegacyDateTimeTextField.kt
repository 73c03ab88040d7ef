/*
 * Renders a read-only date-time field whose value is hoisted: the field only displays the given
 * state and reports new values through onStateChange. Tapping the field or its picker icon opens a
 * modal dialog. The dialog keeps hour, minute, year, month and day in saveable state and picks the
 * date with either scroll wheels or a material DatePicker, always using wheels for the time. It
 * previews the combined value in a header and, on apply, passes a LocalDateTime back, which the
 * field clamps to the min/max range. Each wheel snaps to the row found by findBestCenteredIndex,
 * and values are shown as dd.MM.yy HH:mm.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.number
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.slash_separator
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import org.jetbrains.compose.resources.stringResource

/**
 * Typed input is never accepted. When enablePicker is false the field cannot open the dialog, and
 * the clear button only exists when allowEmptyState is true.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun LegacyDateTimeTextField(
    state: LegacyDateTimeTextFieldState,
    onStateChange: (LegacyDateTimeTextFieldState) -> Unit,
    modifier: Modifier = Modifier,
    labelText: String,
    placeholderText: String? = null,
    allowEmptyState: Boolean = false,
    enablePicker: Boolean = true,
    isWheelMode: Boolean = true,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    colors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val focusManager = LocalFocusManager.current
    val isFocused by interactionSource.collectIsFocusedAsState()
    // rememberSaveable keeps the dialog open across activity recreation, such as a rotation.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    val density = LocalDensity.current

    // The dialog is only shown while this is false (see the check further down). Focus is cleared
    // before showDialog is set, so the keyboard hides first; until the IME inset falls to zero,
    // showDialog can be true without a dialog on screen.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    // A null bound falls back to a date 100 years before or after the date captured when the
    // top-level defaults were initialised.
    val validMinDate = minDate ?: DEFAULT_MIN_DATE
    val validMaxDate = maxDate ?: DEFAULT_MAX_DATE

    // A value such as 2024-03-05 09:07 becomes "05.03.24 09:07", and Empty becomes an empty
    // string.
    val displayText = when (state) {
        is LegacyDateTimeTextFieldState.Value -> {
            toLegacyFieldString(state.dateTime)
        }
        LegacyDateTimeTextFieldState.Empty -> ""
    }

    // The click reuses the field's interactionSource with no ripple. Clearing focus with force =
    // true hides the keyboard before the dialog is requested.
    val textFieldModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enablePicker,
    ) { focusManager.clearFocus(force = true); showDialog = true }

    // onTextChange ignores typing, so the text only changes through onStateChange from the dialog

    // or the clear button.
    HaloTextField(
        text = displayText,
        onTextChange = {},
        modifier = textFieldModifier,
        state = HaloTextFieldState.DEFAULT,
        label = { Text(text = labelText) },
        placeholder = { Text(text = placeholderText ?: "") },
        colors = colors,
        interactionSource = interactionSource,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        trailingIcon = {
            if (allowEmptyState) {
                // Clear button: emits Empty and leaves it to the caller to pass that state back
                // in.
                HaloIconButton(
                    modifier = Modifier.size(size = HaloTheme.spacings.m12),
                    shape = HaloTheme.shapes.xSmall,
                    onClick = {
                        onStateChange(LegacyDateTimeTextFieldState.Empty)
                    },
                ) {
                }
            }
            if (enablePicker) {
                // Picker button: opens the dialog exactly as tapping the field does.
                HaloIconButton(
                    modifier = Modifier.size(size = HaloTheme.spacings.m12),
                    shape = HaloTheme.shapes.xSmall,
                    onClick = { focusManager.clearFocus(force = true); showDialog = true },
                ) {
                }
            }
        },
    )

    if (showDialog && !imeVisible) {
        // The dialog starts from the current value, or from the current system-zone time when the
        // state is Empty.
        val baseDate = (state as? LegacyDateTimeTextFieldState.Value)?.dateTime ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // The wheel date mode limits only the year to the range, so a date inside a boundary year
        // can still fall outside it. onApply therefore clamps the result: with max 2030-01-01, a
        // pick of 2030-06-10 12:30 is stored as 2030-01-01 12:30.
        LegacyDateTimeDialog(
            labelText = labelText,
            initial = baseDate,
            minDate = validMinDate,
            maxDate = validMaxDate,
            initialWheelMode = isWheelMode,
            onDismiss = {
                showDialog = false
                focusManager.clearFocus()
            },
            onApply = { selected ->
                val safe = selected.coerceDateIn(validMinDate, validMaxDate)
                onStateChange(LegacyDateTimeTextFieldState.Value(safe))
                showDialog = false
                focusManager.clearFocus()
            },
        )
    }
}

/**
 * Each of the five saveable fields is seeded from initial when the dialog enters composition, so
 * reopening the dialog starts again from the field's value. The wheels write year, month and day
 * directly, while the DatePicker mode reads its own state and leaves those three unused.
 */
@Composable
private fun LegacyDateTimeDialog(
    labelText: String,
    initial: LocalDateTime,
    minDate: LocalDate,
    maxDate: LocalDate,
    initialWheelMode: Boolean,
    onDismiss: () -> Unit,
    onApply: (LocalDateTime) -> Unit,
) {
    var hour by rememberSaveable { mutableStateOf(initial.hour) }
    var minute by rememberSaveable { mutableStateOf(initial.minute) }
    var year by rememberSaveable { mutableStateOf(initial.year) }
    var month by rememberSaveable { mutableStateOf(initial.month.number) }
    // day can exceed the length of a newly chosen month (for example 31 after switching to
    // February). It is clamped where the date is built, and the stored value is left unchanged.
    var day by rememberSaveable { mutableStateOf(initial.dayOfMonth) }

    val containerShape = RoundedCornerShape(size = HaloTheme.spacings.m6)
    val primaryContainer = HaloTheme.colors.primary
    val onPrimaryContainer = HaloTheme.colors.onPrimary
    val surfaceContainer = HaloTheme.colors.surface

    // Used only when the dialog is not in wheel mode. The initial selection is the date's
    // UTC-midnight millis, the same scale used by the selectable-date check below.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initial.date.toEpochDaysMs(),
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = object : SelectableDates {
            // Both bounds are converted to UTC-midnight millis and the range is inclusive, so
            // minDate and maxDate themselves can be selected.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val min = minDate.toEpochDaysMs()
                val max = maxDate.toEpochDaysMs()
                return utcTimeMillis in min..max
            }

            // Limits the picker's year list to the years spanned by the bounds, inclusive.
            override fun isSelectableYear(year: Int): Boolean {
                return year in minDate.year..maxDate.year
            }
        },
    )
    // Dividing by MS_IN_DAY reverses toEpochDaysMs. Outside wheel mode the result is null until the
    // picker holds a selection.
    val selectedDate = if (initialWheelMode) {
        // The day is clamped so the LocalDate constructor gets a valid day: year 2023, month 2,
        // day 31 gives 2023-02-28.
        LocalDate(year, month, day.coerceAtMost(daysInMonth(year, month)))
    } else remember(datePickerState.selectedDateMillis) {
        datePickerState.selectedDateMillis?.let { ms ->
            val days = ms / MS_IN_DAY
            LocalDate.fromEpochDays(days)
        }
    }

    // Falls back to the initial date so the header always shows a value, even while Apply is
    // disabled because no date is selected.
    val currentPreview = (selectedDate ?: initial.date).let {
        LocalDateTime(it.year, it.month.number, it.dayOfMonth, hour, minute)
    }

    // usePlatformDefaultWidth = false lets the dialog width follow the column's fillMaxWidth minus
    // its horizontal padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m6)
                .clip(shape = containerShape)
                .background(surfaceContainer),
        ) {
            // The weighted, scrolling column takes the remaining height, so the button row below
            // stays on screen when the content is taller than the dialog.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .verticalScroll(state = rememberScrollState()),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(primaryContainer)
                        .padding(all = HaloTheme.spacings.m4),
                ) {
                    Text(
                        text = labelText.uppercase(),
                        style = HaloTheme.typography.labelLarge,
                        color = onPrimaryContainer,
                    )
                    Spacer(modifier = Modifier.size(HaloTheme.spacings.m3))
                    Text(
                        text = toLegacyFieldString(currentPreview),
                        style = HaloTheme.typography.headlineSmall,
                        color = onPrimaryContainer,
                    )
                }

                // The mode is fixed for the life of the dialog by initialWheelMode, because the
                // picker is created without a mode toggle.
                if (initialWheelMode) {
                    WheelDateBlock(
                        minDate = minDate,
                        maxDate = maxDate,
                        year = year,
                        month = month,
                        day = day,
                        onYear = { year = it },
                        onMonth = { month = it },
                        onDay = { day = it },
                    )
                } else DatePicker(
                    state = datePickerState,
                    modifier = Modifier.fillMaxWidth(),
                    title = null,
                    headline = null,
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        containerColor = HaloTheme.colors.surface,
                        titleContentColor = HaloTheme.colors.onSurface,
                        headlineContentColor = HaloTheme.colors.primary,
                        subheadContentColor = HaloTheme.colors.primary,
                        navigationContentColor = HaloTheme.colors.primary,
                        dividerColor = HaloTheme.colors.outline,
                    ),
                )

                Spacer(modifier = Modifier.size(size = HaloTheme.spacings.m6))

                // Time wheels are shown in both modes and write hour and minute, which are
                // combined with whichever date source is active.
                TimeWheelBlock(
                    hour = hour,
                    minute = minute,
                    onHour = { hour = it },
                    onMinute = { minute = it },
                )

                Spacer(modifier = Modifier.size(HaloTheme.spacings.m8))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m6),
                verticalAlignment = Alignment.Top,
            ) {
                HaloTertiaryLargeButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(weight = 1f),
                ) {
                }
                // Apply is disabled while no date is selected, and the early return guards the
                // same case. Otherwise it combines the selected date with the current hour and
                // minute.
                HaloPrimaryLargeButton(
                    onClick = {
                        if (selectedDate == null) return@HaloPrimaryLargeButton
                        onApply(
                            LocalDateTime(
                                selectedDate.year,
                                selectedDate.month.number,
                                selectedDate.dayOfMonth,
                                hour,
                                minute,
                            ),
                        )
                    },
                    modifier = Modifier.weight(weight = 1f),
                    enabled = selectedDate != null,
                ) {
                }
            }
        }
    }
}

/**
 * Lays out day, month and year wheels in that order, separated by a slash resource string. The
 * chosen values go straight to the dialog's state through the callbacks.
 */
@Composable
private fun WheelDateBlock(
    minDate: LocalDate,
    maxDate: LocalDate,
    year: Int,
    month: Int,
    day: Int,
    onYear: (Int) -> Unit,
    onMonth: (Int) -> Unit,
    onDay: (Int) -> Unit,
) {
    // The year list is rebuilt only when the bounds change, and includes both boundary years.
    val years = remember(minDate, maxDate) { (minDate.year..maxDate.year).toList() }
    val months = remember { (1..12).toList() }
    // Keyed on year and month, so the day wheel's list changes length with them (29 items for
    // February 2024, for example). Because WheelPicker keys its effects on items, they restart
    // with the new list.
    val daysInMonth = remember(year, month) { daysInMonth(year, month) }
    val days = remember(year, month) { (1..daysInMonth).toList() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        WheelPicker(
            items = days,
            initialItem = day.coerceIn(1, daysInMonth),
            onSelect = onDay,
            itemLabel = { it.toString().padStart(2, '0') },
            modifier = Modifier.weight(1f),
        )
        Text(
            text = stringResource(Res.string.slash_separator),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m3),
        )
        WheelPicker(
            items = months,
            initialItem = month.coerceIn(1, 12),
            onSelect = onMonth,
            itemLabel = { it.toString().padStart(2, '0') },
            modifier = Modifier.weight(1f),
        )
        Text(
            text = stringResource(Res.string.slash_separator),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m3),
        )
        WheelPicker(
            items = years,
            initialItem = year.coerceIn(minDate.year, maxDate.year),
            onSelect = onYear,
            itemLabel = { it.toString() },
            modifier = Modifier.weight(1.2f),
        )
    }
}

/**
 * Lays out hour (0–23) and minute (0–59) wheels. Initial values are clamped so each wheel finds
 * its starting item.
 */
@Composable
private fun TimeWheelBlock(hour: Int, minute: Int, onHour: (Int) -> Unit, onMinute: (Int) -> Unit) {
    val hours = remember { (0..23).toList() }
    val minutes = remember { (0..59).toList() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        WheelPicker(
            items = hours,
            initialItem = hour.coerceIn(0, 23),
            onSelect = onHour,
            itemLabel = { it.toString().padStart(2, '0') },
            modifier = Modifier.weight(1f),
        )
        Text(
            text = " : ",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.headlineSmall,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
        WheelPicker(
            items = minutes,
            initialItem = minute.coerceIn(0, 59),
            onSelect = onMinute,
            itemLabel = { it.toString().padStart(2, '0') },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Shows visibleCount rows of rowHeight with the centre slot highlighted. Vertical padding of
 * centerIndex rows lets the first and last items reach the centre, so the row at
 * firstVisibleItemIndex (or the next one) is the centred item. One effect snaps when scrolling
 * stops, and the other reports the centred item continuously while the list moves.
 */
@Composable
private fun <T> WheelPicker(
    items: List<T>,
    initialItem: T,
    itemLabel: (T) -> String,
    modifier: Modifier = Modifier,
    visibleCount: Int = 5,
    rowHeight: Dp = 44.dp,
    onSelect: (T) -> Unit,
) {
    val centerIndex = visibleCount / 2
    // indexOf returns -1 when initialItem is not in the list; that case starts the wheel at the
    // first item.
    val initialIdx = remember(items, initialItem) { items.indexOf(initialItem).coerceAtLeast(0) }
    // The initial index only applies when the list state is first created. Later changes to
    // initialItem do not move the wheel.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIdx.coerceAtLeast(0))
    val density = LocalDensity.current
    // Converted to pixels so it can be compared with the list's scroll offset, which is in pixels.
    val rowPx = with(density) { rowHeight.toPx() }

    // Each time a scroll ends, the wheel animates to the nearest row and reports it. The snap's
    // own animation ends with an offset of 0, so the following pass resolves to the same index.
    LaunchedEffect(items) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { inProgress ->
                if (!inProgress) {
                    val best = findBestCenteredIndex(
                        firstVisible = listState.firstVisibleItemIndex,
                        firstOffsetPx = listState.firstVisibleItemScrollOffset,
                        rowPx = rowPx,
                        centerIndex = centerIndex,
                    ).coerceIn(0, items.lastIndex)
                    listState.animateScrollToItem(best)
                    onSelect(items[best])
                }
            }
    }

    // Reports the centred item on every change of index or offset, so the dialog's preview follows
    // the wheel during a fling and not only after the snap.
    LaunchedEffect(items) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (first, offset) ->
                val best = findBestCenteredIndex(first, offset, rowPx, centerIndex)
                    .coerceIn(0, items.lastIndex)
                onSelect(items[best])
            }
    }

    // The box is exactly visibleCount rows tall, for example 5 × 44 = 220 dp, which keeps
    // centerIndex rows above and below the middle.
    Box(
        modifier = modifier.height((visibleCount * rowHeight.value).dp),
        contentAlignment = Alignment.Center,
    ) {
        // The highlight band is drawn behind the list and centred by contentAlignment, so it marks
        // the slot where the selected row stops.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .clip(shape = HaloTheme.shapes.small)
                .background(HaloTheme.colors.surfaceVariant.copy(alpha = 0.65f)),
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = (centerIndex * rowHeight.value).dp),
        ) {
            items(items.size) { idx ->
                val item = items[idx]
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(rowHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    // derivedStateOf means a row recomposes only when its centred status flips,
                    // not on every pixel of scroll.
                    val isCenter by remember {
                        derivedStateOf {
                            findBestCenteredIndex(
                                firstVisible = listState.firstVisibleItemIndex,
                                firstOffsetPx = listState.firstVisibleItemScrollOffset,
                                rowPx = rowPx,
                                centerIndex = centerIndex,
                            ) == idx
                        }
                    }
                    Text(
                        text = itemLabel(item),
                        style = if (isCenter) HaloTheme.typography.headlineSmall else HaloTheme.typography.titleMedium,
                        color = if (isCenter) HaloTheme.colors.onSurface else HaloTheme.colors.onSurface.copy(alpha = 0.45f),
                    )
                }
            }
        }
    }
}

// Moves on to the next row once the first visible row is scrolled past half its height.
internal fun findBestCenteredIndex(
    firstVisible: Int,
    firstOffsetPx: Int,
    rowPx: Float,
    centerIndex: Int,
): Int {
    // With rowPx 132 (44 dp at density 3) and an offset of 70 px, 70 > 66 so the result is
    // firstVisible + 1. Thanks to the list's content padding, that index is the row in the centre
    // slot.
    val isScrolledDown = firstOffsetPx > rowPx / 2
    return firstVisible + if (isScrolledDown) 1 else 0
}

/**
 * The year is cut to two digits with % 100, so 2024 becomes "24" and 2005 becomes "05". Every
 * other part is zero-padded to two digits.
 */
@Suppress("MagicNumber")
private fun toLegacyFieldString(dateTime: LocalDateTime): String {
    val date = dateTime.date
    val day = date.dayOfMonth.toString().padStart(2, '0')
    val month = date.month.number.toString().padStart(2, '0')
    val year = (date.year % 100).toString().padStart(2, '0')
    val hour = dateTime.hour.toString().padStart(2, '0')
    val minute = dateTime.minute.toString().padStart(2, '0')
    return "$day.$month.$year $hour:$minute"
}

/**
 * Gives the date's UTC-midnight millis, for example 1970-01-02 becomes 86_400_000.
 */
private fun LocalDate.toEpochDaysMs(): Long = this.toEpochDays() * MS_IN_DAY

/**
 * Only the date is clamped into [min, max]; hour and minute are kept, and seconds are dropped in
 * the clamped branches.
 */
private fun LocalDateTime.coerceDateIn(min: LocalDate, max: LocalDate): LocalDateTime {
    val date = this.date
    return when {
        date < min -> LocalDateTime(min.year, min.month.number, min.dayOfMonth, this.hour, this.minute)
        date > max -> LocalDateTime(max.year, max.month.number, max.dayOfMonth, this.hour, this.minute)
        else -> this
    }
}

/**
 * 24 × 60 × 60 × 1000 milliseconds.
 */
private const val MS_IN_DAY = 86_400_000L
private const val YEARS_FOR_ALLOWED_RANGE = 100
/**
 * The defaults are computed once, when the file's top-level properties are initialised. They are
 * relative to the date at that moment, not to each composition.
 */
private val DEFAULT_MIN_DATE =
    LocalDate.now(TimeZone.currentSystemDefault()).minus(YEARS_FOR_ALLOWED_RANGE, DateTimeUnit.YEAR)
private val DEFAULT_MAX_DATE =
    LocalDate.now(TimeZone.currentSystemDefault()).plus(YEARS_FOR_ALLOWED_RANGE, DateTimeUnit.YEAR)

/**
 * Number of days in the given month (1-12) of the given year: the day before the first of the
 * next month.
 */
private fun daysInMonth(year: Int, month: Int): Int =
    LocalDate(year, month, 1).plus(1, DateTimeUnit.MONTH).minus(1, DateTimeUnit.DAY).dayOfMonth
