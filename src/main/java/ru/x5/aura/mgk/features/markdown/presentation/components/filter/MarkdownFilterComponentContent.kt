/*
 * Renders a Compose filter screen whose fields are a status, a creation date range, a barcode/PLU
 * text, an item name and a merchandise group, all read from the component's `uiState`. The screen
 * keeps none of the filter's values itself. Each edit is turned into a
 * `MarkdownFilterComponent.Intent` and sent through `postIntent`, and the new value comes back as
 * state on the next recomposition. The only local state is whether the date range dialog is open.
 * The date field and the dialog convert between `LocalDate` and epoch milliseconds through
 * `MS_IN_DAY`, and the group field and the top bar's back button only send click intents.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.input.ImeAction

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_filter_apply
import brilerel.features.markdown.presentation.generated.resources.md_filter_cancel
import brilerel.features.markdown.presentation.generated.resources.md_filter_date
import brilerel.features.markdown.presentation.generated.resources.md_filter_group
import brilerel.features.markdown.presentation.generated.resources.md_filter_name
import brilerel.features.markdown.presentation.generated.resources.md_filter_plu
import brilerel.features.markdown.presentation.generated.resources.md_filter_status
import brilerel.features.markdown.presentation.generated.resources.md_filter_title

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.aura.mgk.features.markdown.presentation.extensions.displayName
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.structure2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Milliseconds per day (24 × 60 × 60 × 1000). It is used both to turn epoch days into picker
 * milliseconds and to turn picker milliseconds back into epoch days, so the two conversions stay
 * inverse to each other.
 */
private const val MS_IN_DAY = 86_400_000L

// Non-modifiable fields get the same container and border as editable ones.
@Composable
private fun filterTextFieldColors() =
    HaloTextFieldDefaults.colors(
        nonModifiableContainer = HaloTextFieldDefaults.colors().container,
        nonModifiableContainerBorder = HaloTextFieldDefaults.colors().containerBorder,
    )

/**
 * Builds the `hint` slot content only once the field holds text; for an empty value it returns
 * null. The `label` slot is always set, so an empty field shows just the label, and a filled one
 * also gets the same text in the hint slot.
 */
private fun filterFieldLabel(value: String, text: String): @Composable (() -> Unit)? =
    if (value.isNotEmpty()) { { Text(text) } } else null

/**
 * Binds the component to the screen by wrapping each callback in an intent. The lambdas are
 * remembered with `this@Content` as the key, so they keep their identity across recompositions and
 * are rebuilt only when a different component instance is shown.
 */
@Composable
fun MarkdownFilterComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // The top bar and the fixed apply bar frame the scrollable form. The form receives the
        // Scaffold's content padding, so it doesn't slide under either bar.
        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            topBar = { TopBar(onBackClick = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.BackClick) } }) },
            bottomBar = { ApplyBar(onApply = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.Apply) } }) },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            FilterForm(
                state = uiState.value,
                paddingValues = paddingValues,
                onStatusChange = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.StatusChanged(it)) } },
                onDateRangeChange = remember(this@Content) { { from, to -> postIntent(MarkdownFilterComponent.Intent.DateRangeChanged(from, to)) } },
                onPluChange = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.PluChanged(it)) } },
                onNameChange = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.NameChanged(it)) } },
                onGroupClick = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.GroupClick) } },
                onGroupClear = remember(this@Content) { { postIntent(MarkdownFilterComponent.Intent.GroupCleared) } },
            )
        }
    }
}

/**
 * A title plus a close icon; tapping the icon calls `onBackClick`, which `Content` maps to
 * `Intent.BackClick`.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.md_filter_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.close, contentDescription = null)
            }
        },
    )
}

/**
 * Stateless form that only reads `state.filter` and reports changes through the callbacks.
 * Nullable filter strings are shown as "" because the text fields take a non-null value.
 */
@Composable
private fun FilterForm(
    state: MarkdownFilterComponent.State,
    paddingValues: PaddingValues,
    onStatusChange: (MarkdownStatus) -> Unit,
    onDateRangeChange: (LocalDate?, LocalDate?) -> Unit,
    onPluChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onGroupClick: () -> Unit,
    onGroupClear: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Tracks whether the user is currently dragging the scroll container.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // The effect restarts whenever the drag state flips but acts only when a drag starts. It
    // clears focus, which hides the keyboard while the user scrolls.
    LaunchedEffect(isDragged) { if (isDragged) focusManager.clearFocus() }

    // Modifier order matters here. The Scaffold padding is applied outside the scroll.
    // `imePadding` sits inside it, so the scrollable content gains bottom space for the keyboard.
    // The m4 padding is applied last, as inner spacing around the fields.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(scrollState)
            .imePadding()
            .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        // The status is non-null, so exactly one chip is always selected.
        StatusSection(
            selectedStatus = state.filter.status,
            onStatusChange = onStatusChange,
        )
        // Either end may be null; the field text depends only on whether `from` is set (see
        // `DateRangeField`).
        DateRangeField(
            from = state.filter.creationDateFrom,
            to = state.filter.creationDateTo,
            onDateRangeChange = onDateRangeChange,
        )
        PluField(
            value = state.filter.barcodesAndPLUs ?: "",
            onValueChange = onPluChange,
        )
        TextFieldItem(
            value = state.filter.itemNameContains ?: "",
            hint = stringResource(Res.string.md_filter_name),
            onValueChange = onNameChange,
        )
        // The group names string is only displayed; it is changed through `GroupClick` and
        // `GroupCleared`, never by typing.
        GroupField(
            value = state.filter.merchandiseGroupNames ?: "",
            onClick = onGroupClick,
            onClear = onGroupClear,
        )
    }
}

/**
 * One chip per `MarkdownStatus` entry, in declaration order. A tap reports that chip's status even
 * when it is already the selected one.
 */
@Composable
private fun StatusSection(
    selectedStatus: MarkdownStatus,
    onStatusChange: (MarkdownStatus) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)) {
        Text(
            text = stringResource(Res.string.md_filter_status),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The click lambda is remembered per chip, keyed on both the callback and the status.
            // This way each chip keeps a stable handler that is bound to its own status. The
            // selected chip is the only one that also gets a check icon.
            MarkdownStatus.entries.forEach { status ->
                HaloChip(
                    selected = status == selectedStatus,
                    onClick = remember(onStatusChange, status) { { onStatusChange(status) } },
                    leadingIcon = if (status == selectedStatus) {
                        { Icon(imageVector = HaloIcons.X24.check, contentDescription = null) }
                    } else null,
                ) { Text(status.displayName()) }
            }
        }
    }
}

/**
 * A read-only field that opens a date range dialog on tap and offers a clear icon once a start
 * date exists.
 */
@Composable
private fun DateRangeField(
    from: LocalDate?,
    to: LocalDate?,
    onDateRangeChange: (LocalDate?, LocalDate?) -> Unit,
) {
    val fromStr = from?.format(LocalDateTimeFormat.dd_MM_yyyy)
    val toStr = to?.format(LocalDateTimeFormat.dd_MM_yyyy)
    // For formatted ends A and B the text is "A - B", with only A it is "A", and with no start it
    // is empty even if an end is set.
    val value = when {
        fromStr == null -> ""
        toStr != null -> "$fromStr - $toStr"
        else -> fromStr
    }

    // Follows only `from`, matching the text rule above. It swaps the trailing icon between clear
    // and calendar.
    val hasValue = from != null
    val hint = stringResource(Res.string.md_filter_date)
    // Saveable, so an open dialog stays open across activity recreation.
    var isPickerVisible by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // The field can't be edited. Gaining focus clears focus at once and opens the picker, so the
    // field acts like a button and never raises the keyboard. Because focus is dropped, the next
    // tap focuses it again and reopens the picker.
    HaloTextField(
        value = value,
        hint = filterFieldLabel(value, hint),
        label = { Text(hint) },
        state = HaloTextFieldState.NON_MODIFIABLE,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent { if (it.isFocused) { focusManager.clearFocus(); isPickerVisible = true } },
        trailingIcon = {
            if (hasValue) {
                // Clearing sends (null, null), which resets both ends of the range at once.
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable { onDateRangeChange(null, null) },
                )
            } else {
                Icon(imageVector = HaloIcons.X24.calendar, contentDescription = null)
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        colors = filterTextFieldColors(),
        onValueChange = remember { { _ -> } },
    )

    // The picker state is remembered inside this branch, so it is discarded when the dialog
    // closes. Reopening starts again from the current `from` and `to`.
    if (isPickerVisible) {
        val pickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = from?.toEpochMillis(),
            initialSelectedEndDateMillis = to?.toEpochMillis(),
        )
        // Read once so that the dialog and the picker share the same container colour.
        val surface = HaloTheme.colors.surface
        DatePickerDialog(
            onDismissRequest = remember { { isPickerVisible = false } },
            confirmButton = {
                HaloPrimaryLargeButton(
                    enabled = pickerState.selectedStartDateMillis != null,
                    onClick = remember(pickerState, onDateRangeChange) {
                        {
                            // Confirm is disabled until a start date exists. The null check still
                            // guards the handler, and the dialog stays open if start is missing.
                            val start = pickerState.selectedStartDateMillis
                            val end = pickerState.selectedEndDateMillis
                            if (start != null) {
                                // Milliseconds are turned back into epoch days by integer
                                // division. For example, 172,800,000 ms / 86,400,000 gives epoch
                                // day 2. An end that isn't picked yet is sent as null, so the
                                // filter can hold a start-only range.
                                onDateRangeChange(
                                    LocalDate.fromEpochDays(start / MS_IN_DAY),
                                    end?.let { LocalDate.fromEpochDays(it / MS_IN_DAY) },
                                )
                                // The dialog closes only after the new range has been reported.
                                isPickerVisible = false
                            }
                        }
                    },
                ) { Text(stringResource(Res.string.md_filter_apply)) }
            },
            dismissButton = {
                HaloPrimaryLargeButton(
                    onClick = remember { { isPickerVisible = false } },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.primaryContainer,
                        contentColor = HaloTheme.colors.onPrimaryContainer,
                    ),
                ) { Text(stringResource(Res.string.md_filter_cancel)) }
            },
            colors = DatePickerDefaults.colors(containerColor = surface),
        ) {
            // With the headline removed and the mode toggle hidden, only the calendar grid is
            // offered; there is no text entry mode.
            DateRangePicker(
                state = pickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline,
                ),
                title = { Text(stringResource(Res.string.md_filter_date)) },
                headline = null,
                showModeToggle = false,
            )
        }
    }
}

/**
 * Editable field in which each keystroke is sent up as `PluChanged`. The text shown is whatever
 * comes back in state, not a local copy.
 */
@Composable
private fun PluField(value: String, onValueChange: (String) -> Unit) {
    val hint = stringResource(Res.string.md_filter_plu)
    HaloTextField(
        value = value,
        onValueChange = onValueChange,
        state = HaloTextFieldState.DEFAULT,
        modifier = Modifier.fillMaxWidth(),
        hint = filterFieldLabel(value, hint),
        leadingIcon = { Icon(imageVector = HaloIcons.X24.barcode, contentDescription = null) },
        label = { Text(hint) },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        colors = filterTextFieldColors(),
    )
}

/**
 * Read-only field that delegates choosing the group to `onClick`. It never edits the text itself.
 */
@Composable
private fun GroupField(value: String, onClick: () -> Unit, onClear: () -> Unit) {
    // A non-empty value switches the trailing icon to the clear action.
    val hasValue = value.isNotEmpty()
    val hint = stringResource(Res.string.md_filter_group)
    val focusManager = LocalFocusManager.current

    // Gaining focus clears it and calls `onClick`, so every tap sends `GroupClick` and the field
    // never holds focus. The close icon calls `onClear` only while a value is shown.
    // `onValueChange` does nothing, since the text can't be typed.
    HaloTextField(
        value = value,
        hint = filterFieldLabel(value, hint),
        label = { Text(hint) },
        state = HaloTextFieldState.NON_MODIFIABLE,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent { if (it.isFocused) { focusManager.clearFocus(); onClick() } },
        trailingIcon = {
            if (hasValue) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onClear),
                )
            } else {
                Icon(imageVector = HaloIcons.X24.structure2, contentDescription = null)
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        colors = filterTextFieldColors(),
        onValueChange = remember { { } },
    )
}

/**
 * Generic editable text field, used here for the item name. Like the PLU field, it shows the value
 * from state and reports every change.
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
        modifier = Modifier.fillMaxWidth(),
        hint = filterFieldLabel(value, hint),
        label = { Text(hint) },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        colors = filterTextFieldColors(),
    )
}

/**
 * A single apply button weighted to fill the whole fixed bar; it calls `onApply`, which `Content`
 * maps to `Intent.Apply`.
 */
@Composable
private fun ApplyBar(onApply: () -> Unit) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onApply,
        ) { Text(stringResource(Res.string.md_filter_apply)) }
    }
}

/**
 * Epoch day times `MS_IN_DAY`; for example, epoch day 2 gives 172,800,000. This is the inverse of
 * the division in the confirm handler, so reopening the picker shows the same dates that were
 * applied.
 */
private fun LocalDate.toEpochMillis(): Long = toEpochDays() * MS_IN_DAY

/**
 * Renders each section with empty values, the first status and no-op callbacks inside a themed
 * column, so the layout can be checked without a component.
 */
@Composable
private fun MarkdownFilterContentPreview() {
    HaloThemeFlowColumnPreview {
        StatusSection(selectedStatus = MarkdownStatus.entries.first(), onStatusChange = {})
        DateRangeField(from = null, to = null, onDateRangeChange = { _, _ -> })
        PluField(value = "", onValueChange = {})
        TextFieldItem(value = "", hint = stringResource(Res.string.md_filter_name), onValueChange = {})
        GroupField(value = "", onClick = {}, onClear = {})
    }
}
