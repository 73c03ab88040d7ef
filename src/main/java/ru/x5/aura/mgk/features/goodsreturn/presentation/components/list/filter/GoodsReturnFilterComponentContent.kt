/*
 * Renders the goods-return filter screen as a Compose scaffold whose fields show the filter held
 * in the component state and report each edit back as an Intent, without changing the filter
 * locally. Content reads uiState, builds one remembered callback per field and passes the state
 * and callbacks to FilterForm. FilterForm lays out two date-range fields, recipient and group
 * pickers, a shipment-kind tab row, and PLU, goods-name and document-number text fields. Date
 * ranges are picked in a DatePickerDialog limited by SelectableDates, with creation dates no later
 * than today and due dates no earlier than today. Dates move between LocalDate and the picker's
 * UTC epoch milliseconds through MS_IN_DAY, so both directions use the same whole-day arithmetic.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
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
import androidx.compose.material3.SelectableDates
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
import androidx.compose.foundation.layout.PaddingValues

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_cancel
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_creation_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_document_number
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_due_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_goods_name
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_group
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_kind
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_kind_all
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_kind_fictitious
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_kind_real
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_plu
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_recipient
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_filter_title
import org.jetbrains.compose.resources.stringResource

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format

import org.koin.compose.koinInject

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.common.presentation.widget.HaloClearableListButton
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Milliseconds in one day (24 × 60 × 60 × 1000). toEpochMillis multiplies by it and the picker
 * confirm handler divides by it, so epoch day 19000 becomes 1,641,600,000,000 ms and turns back
 * into 19000.
 */
private const val MS_IN_DAY = 86_400_000L

/**
 * Screen entry point on the component. Each callback below is remembered with the component as its
 * key, so the lambda instance stays the same across recompositions and is rebuilt only if the
 * receiver changes. This lets the child composables skip recomposition when nothing else changed.
 */
@Composable
internal fun GoodsReturnFilterComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent() {
        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.goods_return_filter_title),
                    navigationIcon = {
                        val onBack = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.BackClick) } }
                        HaloIconButton(onClick = onBack) {
                            // No contentDescription is given, so the back icon has no
                            // accessibility label of its own.
                            Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                        }
                    },
                    actions = {
                        if (!uiState.value.filter.isDefault()) {
                            // This action exists only while the filter is not in its default
                            // state, so the close icon disappears as soon as Clear returns the
                            // state to default.
                            val onClear = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.Clear) } }
                            HaloIconButton(onClick = onClear) {
                                Icon(imageVector = HaloIcons.X24.close, contentDescription = null)
                            }
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = HaloTheme.colors.surface,
                ) {
                    // Apply carries no payload. The values to apply are whatever the component
                    // already holds from the change intents posted by the form.
                    val onApply = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.Apply) } }
                    HaloPrimaryLargeButton(
                        modifier = Modifier.weight(1f),
                        onClick = onApply,
                    ) {
                        Text(text = stringResource(Res.string.goods_return_filter_apply))
                    }
                }
            },
        ) { scaffoldPaddings ->
            val auraDevice = koinInject<AuraDevice>()
            // The Box stacks the form and the optional hardware-button overlays in the same area.
            // Later children are drawn above the form.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The state is read once here and passed down whole. Any change to uiState
                // recomposes this block and hands the new snapshot to FilterForm.
                val vm = uiState.value
                // Both ends of a range are nullable. DateRangeField sends (null, null) when
                // cleared and may send a null end when only a start day was picked.
                val onCreationDateChange = remember(this@Content) {
                    { from: LocalDate?, to: LocalDate? ->
                        postIntent(GoodsReturnFilterComponent.Intent.CreationDateChanged(from, to))
                    }
                }
                val onDueDateChange = remember(this@Content) {
                    { from: LocalDate?, to: LocalDate? ->
                        postIntent(GoodsReturnFilterComponent.Intent.DueDateChanged(from, to))
                    }
                }
                val onRecipientClick = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.RecipientClick) } }
                val onRecipientClear = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.RecipientCleared) } }
                // A null kind means "all kinds". KindToggle maps it to the first tab.
                val onKindSelect = remember(this@Content) {
                    { kind: GoodsReturnClaim.KindOfShipment? ->
                        postIntent(GoodsReturnFilterComponent.Intent.KindSelected(kind))
                    }
                }
                // Text callbacks post every keystroke as its own intent. The field shows the new
                // text only after the component state reflects it, because the field's value comes
                // from the state.
                val onPluChange = remember(this@Content) { { value: String -> postIntent(GoodsReturnFilterComponent.Intent.PluChanged(value)) } }
                val onPluScanClick = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.PluScanClick) } }
                val onGoodsNameChange = remember(this@Content) {
                    { value: String -> postIntent(GoodsReturnFilterComponent.Intent.GoodsNameChanged(value)) }
                }
                val onGroupClick = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.GroupClick) } }
                val onGroupClear = remember(this@Content) { { postIntent(GoodsReturnFilterComponent.Intent.GroupCleared) } }
                val onDocumentNumberChange = remember(this@Content) {
                    { value: String -> postIntent(GoodsReturnFilterComponent.Intent.DocumentNumberChanged(value)) }
                }
                // FilterForm is stateless apart from scroll and picker visibility. Everything it
                // shows comes from vm, and every change leaves through the callbacks.
                FilterForm(
                    state = vm,
                    paddingValues = scaffoldPaddings,
                    onCreationDateChange = onCreationDateChange,
                    onDueDateChange = onDueDateChange,
                    onRecipientClick = onRecipientClick,
                    onRecipientClear = onRecipientClear,
                    onKindSelect = onKindSelect,
                    onPluChange = onPluChange,
                    onPluScanClick = onPluScanClick,
                    onGoodsNameChange = onGoodsNameChange,
                    onGroupClick = onGroupClick,
                    onGroupClear = onGroupClear,
                    onDocumentNumberChange = onDocumentNumberChange,
                )
                // Only terminal devices get these two FakeHardwareButton overlays, at the left and
                // right middle edges.
                if (auraDevice.isTerminalDevice()) {
                    FakeHardwareButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        isLeftButton = true,
                    )
                    FakeHardwareButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        isLeftButton = false,
                    )
                }
            }
        }
    }
}

/**
 * Stateless form body. It draws each field from state.filter and wires each field to its callback.
 * The field order here is the order on screen.
 */
@Composable
private fun FilterForm(
    state: GoodsReturnFilterComponent.State,
    paddingValues: PaddingValues,
    onCreationDateChange: (LocalDate?, LocalDate?) -> Unit,
    onDueDateChange: (LocalDate?, LocalDate?) -> Unit,
    onRecipientClick: () -> Unit,
    onRecipientClear: () -> Unit,
    onKindSelect: (GoodsReturnClaim.KindOfShipment?) -> Unit,
    onPluChange: (String) -> Unit,
    onPluScanClick: () -> Unit,
    onGoodsNameChange: (String) -> Unit,
    onGroupClick: () -> Unit,
    onGroupClear: () -> Unit,
    onDocumentNumberChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // The drag flag comes from the scroll state's interaction source. It is true only while the
    // user drags the column, not during programmatic or fling scrolling after release.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Dragging the form drops the focus so the keyboard goes away
    LaunchedEffect(isDragged) {
        // The effect restarts on every change of isDragged. The check keeps focus untouched when
        // the drag ends and the flag turns false.
        if (isDragged) {
            focusManager.clearFocus()
        }
    }
    val filter = state.filter
    // Today is taken in the device's default time zone and recomputed on each recomposition. It
    // bounds both date pickers, so a form left open past midnight picks up the new day on the next
    // recomposition.
    val today = LocalDate.now(TimeZone.currentSystemDefault())
    // Modifier order matters here. Scaffold padding comes first and is then consumed, so
    // imePadding adds only the part of the keyboard inset not already covered. Scrolling is
    // applied after imePadding, so the scrollable area ends above the keyboard. The m8 padding
    // sits inside the scroll, so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
            .imePadding()
            .verticalScroll(scrollState)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Creation dates are limited to today or earlier, with today itself selectable.
        DateRangeField(
            from = filter.creationDateFrom,
            to = filter.creationDateTo,
            hint = stringResource(Res.string.goods_return_filter_creation_date),
            selectableDates = notAfterSelectableDates(today),
            onDateRangeChange = onCreationDateChange,
        )
        // Due dates are limited to today or later, with today itself selectable.
        DateRangeField(
            from = filter.dueDateFrom,
            to = filter.dueDateTo,
            hint = stringResource(Res.string.goods_return_filter_due_date),
            selectableDates = notBeforeSelectableDates(today),
            onDateRangeChange = onDueDateChange,
        )
        // The recipient id is shown as the title and its name as the subtitle. When no recipient
        // is set, both are null. Tapping posts a request to choose one, and the clear action posts
        // RecipientCleared.
        HaloClearableListButton(
            hint = stringResource(Res.string.goods_return_filter_recipient),
            title = filter.recipient?.id,
            onClick = onRecipientClick,
            onClearClick = onRecipientClear,
            subtitle = filter.recipient?.name,
        )
        KindToggle(kind = filter.kindOfShipment, onKindSelect = onKindSelect)
        // A null PLU in the filter is shown as an empty field, so clearing the field and an unset
        // filter look the same.
        PluField(value = filter.plu.orEmpty(), onValueChange = onPluChange, onScanClick = onPluScanClick)
        TextFieldItem(
            value = filter.goodsName.orEmpty(),
            hint = stringResource(Res.string.goods_return_filter_goods_name),
            onValueChange = onGoodsNameChange,
        )
        // The group button shows the group names already held in the filter as a single title and
        // has no subtitle.
        HaloClearableListButton(
            hint = stringResource(Res.string.goods_return_filter_group),
            title = filter.merchandiseGroupNames,
            onClick = onGroupClick,
            onClearClick = onGroupClear,
        )
        TextFieldItem(
            value = filter.documentNumber.orEmpty(),
            hint = stringResource(Res.string.goods_return_filter_document_number),
            onValueChange = onDocumentNumberChange,
        )
    }
}

/**
 * Three-way selector for the shipment kind, with "all" as the null choice. The when below has no
 * else branch, so a new KindOfShipment constant needs both a new index and a new tab cell here.
 */
@Composable
private fun KindToggle(
    kind: GoodsReturnClaim.KindOfShipment?,
    onKindSelect: (GoodsReturnClaim.KindOfShipment?) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.goods_return_filter_kind),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
        // Indices must match the order of the cells below: the "all" cell is 0, REAL is 1 and
        // FICTITIOUS is 2. A mismatch would highlight one tab while another is marked selected.
        HaloAccentTabs(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = when (kind) {
                null -> 0
                GoodsReturnClaim.KindOfShipment.REAL -> 1
                GoodsReturnClaim.KindOfShipment.FICTITIOUS -> 2
            },
            containerColor = HaloTheme.colors.primaryContainer,
        ) {
            // Each cell's click lambda is remembered against onKindSelect, so it is recreated only
            // when the parent passes a new callback.
            HaloAccentTabCell(
                selected = kind == null,
                onClick = remember(onKindSelect) { { onKindSelect(null) } },
            ) { Text(text = stringResource(Res.string.goods_return_filter_kind_all)) }
            HaloAccentTabCell(
                selected = kind == GoodsReturnClaim.KindOfShipment.REAL,
                onClick = remember(onKindSelect) { { onKindSelect(GoodsReturnClaim.KindOfShipment.REAL) } },
            ) { Text(text = stringResource(Res.string.goods_return_filter_kind_real)) }
            HaloAccentTabCell(
                selected = kind == GoodsReturnClaim.KindOfShipment.FICTITIOUS,
                onClick = remember(onKindSelect) { { onKindSelect(GoodsReturnClaim.KindOfShipment.FICTITIOUS) } },
            ) { Text(text = stringResource(Res.string.goods_return_filter_kind_fictitious)) }
        }
    }
}

/**
 * Builds picker limits that allow days up to and including maxDate. The picker reports each day as
 * UTC-midnight milliseconds, which is the same form toEpochMillis produces, so today's own day
 * compares equal and stays selectable.
 */
private fun notAfterSelectableDates(maxDate: LocalDate): SelectableDates {
    val maxMillis = maxDate.toEpochMillis()
    return object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= maxMillis
        // Later years are hidden from the year list as well as their days. The current year stays,
        // because single days are filtered by isSelectableDate.
        override fun isSelectableYear(year: Int): Boolean = year <= maxDate.year
    }
}

/**
 * Mirror of notAfterSelectableDates: it allows minDate and every later day, and hides earlier
 * years from the year list.
 */
private fun notBeforeSelectableDates(minDate: LocalDate): SelectableDates {
    val minMillis = minDate.toEpochMillis()
    return object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis >= minMillis
        override fun isSelectableYear(year: Int): Boolean = year >= minDate.year
    }
}

/**
 * Text-field colors shared by every field on this form. The container and border are taken from
 * the library defaults and passed in explicitly.
 */
@Composable
private fun filterTextFieldColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    container = HaloTextFieldDefaults.colors().container,
    containerBorder = HaloTextFieldDefaults.colors().containerBorder,
)

/**
 * Read-only field that shows a date range and opens a range picker when focused. The chosen range
 * is reported only through onDateRangeChange, and the field keeps no copy of the dates.
 */
@Composable
private fun DateRangeField(
    from: LocalDate?,
    to: LocalDate?,
    hint: String,
    selectableDates: SelectableDates,
    onDateRangeChange: (LocalDate?, LocalDate?) -> Unit,
) {
    val fromFormatted = from?.format(LocalDateTimeFormat.dd_MM_yyyy)
    val toFormatted = to?.format(LocalDateTimeFormat.dd_MM_yyyy)
    // Display rules: no start gives an empty field even if an end exists, start and end give
    // "start - end", and a start alone shows just the start. Both parts use the dd_MM_yyyy format.
    val value = when {
        fromFormatted == null -> ""
        toFormatted != null -> "$fromFormatted - $toFormatted"
        else -> fromFormatted
    }
    // The clear icon depends only on the start date, matching the display rule above that hides a
    // range without a start.
    val hasValue = from != null
    // Dialog visibility is saved, so an open picker stays open across configuration changes.
    var showPicker by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    HaloTextField(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent {
                // Focus is cleared at once, so no keyboard appears for the read-only field.
                // Because the field is unfocused again, the next tap refocuses it and reopens the
                // picker.
                if (it.isFocused) {
                    focusManager.clearFocus()
                    showPicker = true
                }
            },
        state = HaloTextFieldState.NON_MODIFIABLE,
        value = value,
        onValueChange = {},
        hint = { Text(text = hint) },
        trailingIcon = {
            if (hasValue) {
                // Clearing reports (null, null), so both ends are reset together.
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onDateRangeChange) { { onDateRangeChange(null, null) } }),
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.calendar,
                    contentDescription = null,
                )
            }
        },
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    )
    // The picker state is created only while the dialog is shown and is dropped when it closes.
    // Each opening therefore starts from the current from and to values, and an unconfirmed
    // selection is discarded.
    if (showPicker) {
        val pickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = from?.toEpochMillis(),
            initialSelectedEndDateMillis = to?.toEpochMillis(),
            selectableDates = selectableDates,
        )
        val surfaceColor = HaloTheme.colors.surface
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = remember(pickerState, onDateRangeChange) {
                        {
                            // The button is also disabled without a start, but this check guards
                            // the conversion itself. Without a start the click does nothing and
                            // the dialog stays open.
                            val startMs = pickerState.selectedStartDateMillis
                            if (startMs != null) {
                                // A null end is passed on as an open-ended range. Otherwise the
                                // UTC-midnight milliseconds are divided back to epoch days, so
                                // 1,641,600,000,000 ms becomes day 19000.
                                val endMs = pickerState.selectedEndDateMillis
                                onDateRangeChange(
                                    LocalDate.fromEpochDays(startMs / MS_IN_DAY),
                                    endMs?.let { LocalDate.fromEpochDays(it / MS_IN_DAY) },
                                )
                                // The dialog closes only after the range has been reported. Cancel
                                // and outside dismissal close it without reporting anything.
                                showPicker = false
                            }
                        }
                    },
                    enabled = pickerState.selectedStartDateMillis != null,
                ) { Text(text = stringResource(Res.string.goods_return_filter_apply)) }
            },
            dismissButton = {
                HaloPrimaryLargeButton(
                    onClick = { showPicker = false },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.primaryContainer,
                        contentColor = HaloTheme.colors.onPrimaryContainer,
                    ),
                ) { Text(text = stringResource(Res.string.goods_return_filter_cancel)) }
            },
            colors = DatePickerDefaults.colors(containerColor = surfaceColor),
            content = {
                DateRangePicker(
                    state = pickerState,
                    colors = DatePickerDefaults.colors(
                        containerColor = HaloTheme.colors.surface,
                        titleContentColor = HaloTheme.colors.onSurface,
                        headlineContentColor = HaloTheme.colors.primary,
                        subheadContentColor = HaloTheme.colors.primary,
                        navigationContentColor = HaloTheme.colors.primary,
                        dividerColor = HaloTheme.colors.outline,
                    ),
                    title = {
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = HaloTheme.spacings.m6, top = HaloTheme.spacings.m6),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelLarge,
                        )
                    },
                    headline = null,
                    showModeToggle = false,
                )
            },
        )
    }
}

/**
 * Controlled PLU text field with a clear icon and a scan trigger. Scanning is handed off through
 * onScanClick, and any resulting value must come back through the filter state to show here.
 */
@Composable
private fun PluField(
    value: String,
    onValueChange: (String) -> Unit,
    onScanClick: () -> Unit,
) {
    HaloTextField(
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        value = value,
        onValueChange = onValueChange,
        hint = { Text(text = stringResource(Res.string.goods_return_filter_plu)) },
        trailingIcon = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The clear icon appears only while there is text. It clears by sending an empty
                // string through the same change callback as typing.
                if (value.isNotEmpty()) {
                    Icon(
                        imageVector = HaloIcons.X24.close,
                        contentDescription = null,
                        modifier = Modifier.clickable(onClick = remember(onValueChange) { { onValueChange("") } }),
                    )
                }
                // The scan icon is always present and does not depend on the current text.
                Icon(
                    imageVector = HaloIcons.X24.scannerBarcodeRay,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onScanClick) { { onScanClick() } }),
                )
            }
        },
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    )
}

/**
 * Generic controlled text field used for goods name and document number. It shows value and
 * reports edits, including clearing to an empty string, through onValueChange.
 */
@Composable
private fun TextFieldItem(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
) {
    HaloTextField(
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        value = value,
        onValueChange = onValueChange,
        hint = { Text(text = hint) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = remember(onValueChange) { { onValueChange("") } }),
                )
            }
        },
        colors = filterTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    )
}

/**
 * Converts a date to the millisecond form the Material picker uses, which is midnight UTC of that
 * day. For example, epoch day 19000 × 86,400,000 gives 1,641,600,000,000.
 */
private fun LocalDate.toEpochMillis(): Long = toEpochDays() * MS_IN_DAY
