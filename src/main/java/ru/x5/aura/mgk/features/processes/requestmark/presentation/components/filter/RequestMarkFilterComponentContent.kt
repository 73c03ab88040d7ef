/*
 * Renders the filter form for the component's `uiState.value.filter` and turns each user action
 * into a `RequestMarkFilterComponent.Intent` passed to `postIntent`. The composables here hold no
 * filter data of their own: they show values from state and report edits, and the form changes
 * only when the component publishes new state. Text fields for articles, goods name and mark edit
 * text directly and offer a scanner shortcut when empty. The other fields cannot be typed into:
 * gaining focus opens a selection flow. The only local state is whether the date picker is open,
 * and the date field converts between `LocalDate` and the picker's epoch millis.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource as androidStringResource
import androidx.compose.ui.text.input.ImeAction

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.filter_clear
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_apply
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_confirm
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_date_hint
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_date_range
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_group_hint
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_mark_hint
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_mark_type_hint
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_name_hint
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_status_hint
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_title

import java.util.Locale

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Milliseconds per day (24 × 60 × 60 × 1000 = 86,400,000), used to convert between `LocalDate`
 * epoch days and the date picker's millisecond values in both directions.
 */
private const val MS_IN_DAY = 24 * 60 * 60 * 1000L

@Suppress("LongMethod")
@Composable
internal fun RequestMarkFilterComponent.Content(modifier: Modifier = Modifier) {
    // `uiState.value` is read during composition, so every state the component publishes
    // recomposes the bar and the form with the new filter. Every callback below only posts an
    // intent and changes nothing locally.
    BaseScreenComponentContent(component = this) {
        // The clear action in the top bar appears only when `filter.isDefault()` is false, so a
        // filter with nothing set shows just the back button.
        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            topBar = {
                TopBar(
                    showClear = !uiState.value.filter.isDefault(),
                    onBackClick = { postIntent(RequestMarkFilterComponent.Intent.BackClick) },
                    onClearClick = { postIntent(RequestMarkFilterComponent.Intent.ClearFilter) }
                )
            },
            bottomBar = {
                ApplyBar(
                    onApply = { postIntent(RequestMarkFilterComponent.Intent.Apply) }
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { padding ->
            FilterForm(
                state = uiState.value,
                padding = padding,
                onPluChange = {
                    postIntent(RequestMarkFilterComponent.Intent.SetPlu(it))
                },
                onGoodsNameChange = {
                    postIntent(RequestMarkFilterComponent.Intent.SetGoodsName(it))
                },
                onMarkChange = {
                    postIntent(RequestMarkFilterComponent.Intent.SetMark(it))
                },
                onMarkTypeClick = {
                    postIntent(RequestMarkFilterComponent.Intent.ShowMarkTypeDialog)
                },
                onMarkTypeCleared = {
                    postIntent(RequestMarkFilterComponent.Intent.ClearMarkType)
                },
                onDateRangeChange = { from, to ->
                    postIntent(RequestMarkFilterComponent.Intent.DateRangeChanged(from, to))
                },
                onGroupClick = {
                    postIntent(RequestMarkFilterComponent.Intent.GroupClick)
                },
                onGroupCleared = {
                    postIntent(RequestMarkFilterComponent.Intent.GroupCleared)
                },
                onStatusClick = {
                    postIntent(RequestMarkFilterComponent.Intent.ShowMarkStatusDialog)
                },
                onStatusCleared = {
                    postIntent(RequestMarkFilterComponent.Intent.ClearMarkStatus)
                },
                onOpenPluScanner = {
                    postIntent(RequestMarkFilterComponent.Intent.OpenPluScanner)
                },
                onOpenMarkScanner = {
                    postIntent(RequestMarkFilterComponent.Intent.OpenMarkScanner)
                }
            )
        }
    }
}

/**
 * Top bar with a back button and an optional clear action. Both are plain callbacks, and the
 * caller decides whether clearing is offered.
 */
@Composable
private fun TopBar(
    showClear: Boolean,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.rm_filter_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                BackIcon()
            }
        },
        actions = {
            if (showClear) {
                // The label is uppercased with `Locale.ROOT`, so the result does not depend on the
                // device language's case rules, such as those for a dotted or dotless i.
                Text(
                    text = stringResource(Res.string.filter_clear).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .clickable(onClick = onClearClick)
                        .padding(horizontal = HaloTheme.spacings.m4),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelLarge
                )
            }
        }
    )
}

/**
 * Bottom bar with a single apply button. The button's `weight(1f)` makes it fill the bar's whole
 * width.
 */
@Composable
@Suppress("MagicNumber")
private fun ApplyBar(
    onApply: () -> Unit
) {
    HaloFixedButtonBar(
        modifier = Modifier
            .fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        HaloPrimaryLargeButton(
            onClick = onApply,
            modifier = Modifier.weight(1f)
        ) {
            ApplyLabel()
        }
    }
}

/**
 * Stateless scrolling form. Fields appear in a fixed order: articles, goods name, mark, mark
 * types, creation date range, merchandise groups, status groups. Each field gets its value from
 * `state.filter` and reports through its own callback.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun FilterForm(
    state: RequestMarkFilterComponent.State,
    padding: PaddingValues,
    onPluChange: (String) -> Unit,
    onGoodsNameChange: (String) -> Unit,
    onMarkChange: (String) -> Unit,
    onMarkTypeClick: () -> Unit,
    onMarkTypeCleared: () -> Unit,
    onDateRangeChange: (LocalDate?, LocalDate?) -> Unit,
    onGroupClick: () -> Unit,
    onGroupCleared: () -> Unit,
    onStatusClick: () -> Unit,
    onStatusCleared: () -> Unit,
    onOpenPluScanner: () -> Unit,
    onOpenMarkScanner: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // `collectIsDraggedAsState` is true only while a finger drags the scroll. The effect restarts
    // on each change of this value and clears focus only on the true edge, so a fling or a
    // programmatic scroll does not close the keyboard.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Hide the keyboard once the user starts scrolling the form
    LaunchedEffect(isDragged) {
        if (isDragged) {
            focusManager.clearFocus()
        }
    }
    // Modifier order matters here. Scaffold padding comes first so bars are not covered.
    // `imePadding` sits inside `verticalScroll`, so an open keyboard adds scrollable space rather
    // than squeezing the column. The inner padding applies to the content itself.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(scrollState)
            .imePadding()
            .padding(
                horizontal = HaloTheme.spacings.m4,
                vertical = HaloTheme.spacings.m4
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start
    ) {
        // A null `articles` value is shown as an empty string, which switches the field's trailing
        // icon to the scanner.
        PluField(
            value = state.filter.articles.orEmpty(),
            onValueChange = onPluChange,
            onOpenScanner = onOpenPluScanner
        )

        TextFieldItem(
            value = state.filter.goodsName.orEmpty(),
            hint = stringResource(Res.string.rm_filter_name_hint),
            onValueChange = onGoodsNameChange
        )

        MarkField(
            value = state.filter.exciseStamp.orEmpty(),
            onValueChange = onMarkChange,
            onOpenScanner = onOpenMarkScanner
        )

        // Each selected mark type's `name` is joined with ", ", so two types A and B show as "A,
        // B". An empty list ends as "", which shows the hint and the arrow icon instead of the
        // clear icon.
        ClearableSelectField(
            value = state.filter.exciseStampTypes
                .joinToString(separator = ", ") { it.name }
                .ifEmpty { null }
                .orEmpty(),
            hint = stringResource(Res.string.rm_filter_mark_type_hint),
            onClick = onMarkTypeClick,
            onClear = onMarkTypeCleared
        )

        // Both ends are passed as nullable dates. The field decides how a partial range is shown.
        DateRangeField(
            from = state.filter.dateCreationFrom,
            to = state.filter.dateCreationTo,
            onDateRangeChange = onDateRangeChange
        )

        // A null group value becomes "", which shows the search icon and the group hint.
        GroupField(
            value = state.filter.merchandiseGroupNames.orEmpty(),
            onClick = onGroupClick,
            onClear = onGroupCleared
        )

        // Status groups are joined the same way as mark types. An empty selection yields "" and so
        // shows the status hint.
        ClearableSelectField(
            value = state.filter.statusGroups
                .joinToString(separator = ", ") { it.name }
                .ifEmpty { null }
                .orEmpty(),
            hint = stringResource(Res.string.rm_filter_status_hint),
            onClick = onStatusClick,
            onClear = onStatusCleared
        )

        // Extra space after the last field lets it scroll clear of the bottom apply bar.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    }
}

@Suppress("LongMethod")
@Composable
private fun PluField(
    value: String,
    onValueChange: (String) -> Unit,
    onOpenScanner: () -> Unit,
) {
    HaloTextField(
        value = value,
        onValueChange = onValueChange,
        state = HaloTextFieldState.DEFAULT,
        placeholder = {},
        trailingIcon = {
            if (value.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onValueChange) { { onValueChange("") } })
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.scannerBarcode,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onOpenScanner)
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )
}

/**
 * Free-text field with a hint. It shows a close icon only while non-empty, and the close icon sets
 * the text to "" through the same change callback.
 */
@Composable
private fun TextFieldItem(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
) {
    HaloTextField(
        value = value,
        onValueChange = onValueChange,
        state = HaloTextFieldState.DEFAULT,
        placeholder = { Text(hint) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onValueChange) { { onValueChange("") } })
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )
}

/**
 * Same trailing-icon switch as the articles field: clear while text is present, scanner while
 * empty. Unlike that field, it shows a hint placeholder.
 */
@Suppress("LongMethod")
@Composable
private fun MarkField(
    value: String,
    onValueChange: (String) -> Unit,
    onOpenScanner: () -> Unit,
) {
    val hint = stringResource(Res.string.rm_filter_mark_hint)
    HaloTextField(
        value = value,
        onValueChange = onValueChange,
        state = HaloTextFieldState.DEFAULT,
        placeholder = { Text(hint) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onValueChange) { { onValueChange("") } })
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.scannerBarcode,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onOpenScanner)
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )
}

@Suppress("LongMethod")
@Composable
private fun DateRangeField(
    from: LocalDate?,
    to: LocalDate?,
    onDateRangeChange: (LocalDate?, LocalDate?) -> Unit,
) {
    // Both ends are formatted as `dd_MM_yyyy` only when present. A null date stays null, which
    // drives the choice below.
    val fromFormatted = from?.format(LocalDateTimeFormat.dd_MM_yyyy)
    val toFormatted = to?.format(LocalDateTimeFormat.dd_MM_yyyy)
    // Shown text depends on `from` alone first. With no start date the text is "" and the
    // placeholder shows, even if an end date exists. A start without an end shows just the start.
    // Both together fill the range resource with the two formatted dates.
    val dateRange: String = if (fromFormatted == null) {
        ""
    } else if (toFormatted == null) {
        fromFormatted
    } else {
        stringResource(Res.string.rm_filter_date_range, fromFormatted, toFormatted)
    }

    // `rememberSaveable` keeps the picker open across configuration changes and activity
    // recreation.
    var showPicker: Boolean by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The field cannot be edited, so `onValueChange` does nothing. The dates change only through
    // the picker or the clear icon.
    HaloTextField(
        value = dateRange,
        onValueChange = {},
        state = HaloTextFieldState.NON_MODIFIABLE,
        placeholder = { DateRangeFieldPlaceholder() },
        trailingIcon = {
            if (from != null) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onDateRangeChange) { { onDateRangeChange(null, null) } })
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.calendar,
                    contentDescription = null
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent {
                // Focus is dropped right away so the field does not stay focused. A later tap can
                // then focus it again and reopen the picker.
                if (it.isFocused) {
                    focusManager.clearFocus()
                    showPicker = true
                }
            },
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )

    if (showPicker) {
        // The picker state is created only while the dialog is shown. Each opening therefore
        // starts from the filter's current dates, not from a previous unconfirmed choice.
        val state = androidx.compose.material3.rememberDateRangePickerState(
            initialSelectedStartDateMillis = from?.toEpochMillis(),
            initialSelectedEndDateMillis = to?.toEpochMillis()
        )
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        val startMs = state.selectedStartDateMillis
                        if (startMs != null) {
                            // An end date is optional. With only a start picked, the range is
                            // reported as (start, null), which the field then shows as a single
                            // date.
                            val endMs = state.selectedEndDateMillis
                            // Integer division drops any time within the day. For example,
                            // 1,704,067,200,000 ms / 86,400,000 = epoch day 19,723. Multiplying by
                            // `toEpochMillis` gives the same millis back, so confirming without
                            // changes keeps the same dates.
                            val startDate = LocalDate.fromEpochDays(startMs / MS_IN_DAY)
                            val endDate = endMs?.let { LocalDate.fromEpochDays(it / MS_IN_DAY) }
                            onDateRangeChange(startDate, endDate)
                            // The dialog closes only after the range is reported. Tapping confirm
                            // with no start date does nothing, which matches the button's
                            // `enabled` check.
                            showPicker = false
                        }
                    },
                    enabled = state.selectedStartDateMillis != null
                ) {
                    ConfirmLabel()
                }
            },
            dismissButton = {
                HaloPrimaryLargeButton(
                    onClick = { showPicker = false },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.primaryContainer,
                        contentColor = HaloTheme.colors.onPrimaryContainer
                    )
                ) {
                    DismissLabel()
                }
            },
            colors = DatePickerDefaults.colors(
                containerColor = HaloTheme.colors.surface
            )
        ) {
            // The title is empty, there is no headline and the mode toggle is hidden, so dates can
            // only be picked from the calendar and not typed.
            DateRangePicker(
                state = state,
                colors = DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline
                ),
                title = {},
                headline = null,
                showModeToggle = false
            )
        }
    }
}

/**
 * Epoch day count times `MS_IN_DAY` gives the millis at the start of that day in UTC. Day 19,723
 * becomes 1,704,067,200,000. The picker's initial selection is built from this value.
 */
@Suppress("MagicNumber")
private fun LocalDate.toEpochMillis(): Long = this.toEpochDays() * MS_IN_DAY

/**
 * Read-only field for a selection made elsewhere. Focusing it clears focus and calls `onClick`,
 * which opens the selection. While a value is present, the close icon calls `onClear`. While
 * empty, a plain arrow icon shows.
 */
@Suppress("LongParameterList")
@Composable
private fun ClearableSelectField(
    value: String,
    hint: String,
    onClick: () -> Unit,
    onClear: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    HaloTextField(
        value = value,
        onValueChange = {},
        state = HaloTextFieldState.NON_MODIFIABLE,
        placeholder = { Text(hint) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onClear) { { onClear() } })
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.arrowDown,
                    contentDescription = null
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent(remember(focusManager, onClick) {
                {
                    if (it.isFocused) {
                        // Clearing focus before `onClick` means focus changes again on the next
                        // tap, so the selection can be reopened without first tapping elsewhere.
                        focusManager.clearFocus()
                        onClick()
                    }
                }
            }),
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )
}

/**
 * Same focus-to-open and clear pattern as the generic select field. It differs only in its search
 * icon when empty and its own placeholder.
 */
@Composable
private fun GroupField(
    value: String,
    onClick: () -> Unit,
    onClear: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    HaloTextField(
        value = value,
        onValueChange = {},
        state = HaloTextFieldState.NON_MODIFIABLE,
        placeholder = { GroupFieldPlaceholder() },
        trailingIcon = {
            if (value.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onClear) { { onClear() } })
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.search,
                    contentDescription = null
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent(remember(onClick, focusManager) {
                {
                    if (it.isFocused) {
                        focusManager.clearFocus()
                        onClick()
                    }
                }
            }),
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )
}

@Composable
private fun filterTextFieldColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    nonModifiableContainer = HaloTextFieldDefaults.colors().container,
    nonModifiableContainerBorder = HaloTextFieldDefaults.colors().containerBorder,
)

@Composable
private fun BackIcon() = HaloIcons.X24.arrowBack.Icon()

@Composable
private fun ApplyLabel() = Text(text = stringResource(Res.string.rm_filter_apply))

/**
 * Confirm label for the date picker's confirm button, which stays disabled until a start date is
 * selected.
 */
@Composable
private fun ConfirmLabel() = Text(text = stringResource(Res.string.rm_filter_confirm))

/**
 * The screen's resources have no cancel text, so the platform's own is used.
 */
@Composable
private fun DismissLabel() = Text(text = androidStringResource(android.R.string.cancel))

/**
 * Shown whenever no start date is set. That includes a state where only an end date exists.
 */
@Composable
private fun DateRangeFieldPlaceholder() = Text(text = stringResource(Res.string.rm_filter_date_hint))

/**
 * Hint for the group field while no group names are set.
 */
@Composable
private fun GroupFieldPlaceholder() = Text(text = stringResource(Res.string.rm_filter_group_hint))
