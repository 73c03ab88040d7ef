/*
 * Builds the Compose screen for a filter form: a top bar with a close action, a scrollable column
 * of selector buttons, read-only picker fields, date fields and free-text fields, and a bottom bar
 * with clear and apply buttons. Every value shown comes from the component's uiState.uiFilter, and
 * every user action is turned into an Intent posted back to the component. The composables below
 * keep only transient UI state of their own, such as focus flags, dialog visibility and field
 * coordinates. Read-only fields use gaining focus as a trigger: they drop focus and open a picker
 * or call a callback. Editable fields instead scroll themselves into view when focused. Dates
 * chosen in the Material range picker arrive as UTC milliseconds and are turned into LocalDate by
 * whole-day division.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_goods_name
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_order_number
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_pallet_number
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_plu_name
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_supplier_name
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_supply_date_from
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_supply_date_to
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_tn_number
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_ttn_number
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_count_ticker
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_title
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListButtonColors
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource as androidStringResource
import androidx.compose.foundation.shape.CircleShape
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import androidx.compose.ui.text.input.ImeAction
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.protectedInputDate
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import androidx.compose.runtime.setValue
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.alpha
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_ttn_date
import kotlinx.datetime.format
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Members used here and declared elsewhere in the file:
// private fun HintWrapper(hint: StringResource, showHint: Boolean, content: @Composable () -> Unit)
// private fun textViewColors(): HaloTextFieldColors

private const val MS_IN_DAY = 86400000

/**
 * Это компонент, который отвечает за корень экрана с фильтрацией списка поступлений магазина.
 */
@Composable
fun IncomingsFilterMainComponent.Content(modifier: Modifier = Modifier) {
    // Everything below runs inside the MVI screen wrapper, which supplies uiState. Intents are
    // posted through this@Content because the lambda's receiver is not the component itself.
    ScreenMviComponentContent(this) {
        val focusManager = LocalFocusManager.current
        // derivedStateOf makes a read of applyEnabled.value invalidate only when the boolean
        // flips, not on every new uiState. Because the bottom bar reads only these two flags, it
        // is not recomposed for edits that leave them unchanged.
        val applyEnabled = remember {
            derivedStateOf { uiState.value.applyEnabled }
        }
        val clearEnabled = remember {
            derivedStateOf { uiState.value.clearEnabled }
        }
        // Clears the focus when the screen is tapped
        val handler = remember(focusManager) {
            // The handler is remembered per focusManager, so pointerInput(Unit, …) keeps one
            // gesture coroutine across recompositions instead of restarting tap detection each
            // time.
            PointerInputEventHandler {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
        }

        // The scaffold owns the paddings for the top and bottom bars. Those paddings are handed to
        // the content as paddingValues and reused there to compute the keyboard offset.
        Scaffold(
            modifier = modifier
                .pointerInput(Unit, handler),
            topBar = {
                TopBar(
                    onBackClick = { this@Content.postIntent(IncomingsFilterMainComponent.Intent.BackClick) },
                )
            },
            bottomBar = {
                BottomBar(
                    clearEnabled = clearEnabled.value,
                    applyEnabled = applyEnabled.value,
                    onClearClick = { this@Content.postIntent(IncomingsFilterMainComponent.Intent.Clear) },
                    onApplyClick = { this@Content.postIntent(IncomingsFilterMainComponent.Intent.Apply) },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            val value = uiState.value

            // The callbacks are passed by position, so their order must match
            // IncomingsFilterMainContent's parameter list exactly: order click/clear, TTN click,
            // TTN period, TTN clear, supplier click/clear, pallet click/clear, TN click/clear, PLU
            // click, PLU change, goods name, date from, date to. Reordering those parameters would
            // silently send the wrong intents. Clearing a value posts its update intent with null
            // (SetSupplier(null) for the supplier). PLU, goods name and both supply dates forward
            // every change.
            IncomingsFilterMainContent(
                value,
                paddingValues,
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.OrderNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateOrderNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.TtnNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateTtnDatePeriod(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateTtnNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.SupplierClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.SetSupplier(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.PalletNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdatePalletNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.TnNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateTnNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.PluClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdatePlu(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateGoodsName(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateSupplierDateFrom(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateSupplierDateTo(it)) },
            )
        }
    }
}

// Lays out the order, TTN, date, supplier, pallet, TN and goods fields in one scrollable
// column and clears focus while the list is being dragged.
@Composable
internal fun IncomingsFilterMainContent(
    state: IncomingsFilterMainComponent.State,
    paddingValues: PaddingValues,
    onOrderNumberClick: () -> Unit = {},
    onOrderNumberClear: () -> Unit = {},
    onTtnNumberClick: () -> Unit = {},
    onTtnDatePeriodChange: (Pair<LocalDate?, LocalDate?>) -> Unit = {},
    onTtnNumberClear: () -> Unit = {},
    onSupplierClick: () -> Unit = {},
    onSupplierClear: () -> Unit = {},
    onPalletNumberClick: () -> Unit = {},
    onPalletNumberClear: () -> Unit = {},
    onTnNumberClick: () -> Unit = {},
    onTnNumberClear: () -> Unit = {},
    onPluClick: () -> Unit = {},
    onPluChange: (String) -> Unit = {},
    onGoodsNameChange: (String) -> Unit = {},
    onSupplyDateFromChange: (HaloDateTextFieldState) -> Unit = {},
    onSupplyDateToChange: (HaloDateTextFieldState) -> Unit = {},
) {
    // One ScrollState is shared by the column and both SingleDateItem calls, which scroll it to
    // their own offsets when focused.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // The scaffold padding is applied first. Next comes only the part of the keyboard height that
    // the scaffold's bottom padding does not already cover. verticalScroll is applied last, so
    // both paddings stay outside the scrolling viewport and the content can scroll above an open
    // keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(
                bottom = getExtraBottomPadding(paddingValues),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // isDragged is true only while the user drags the column. Programmatic animateScrollTo
        // calls from the date fields do not count as drags, so they do not drop focus.
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
        // The effect restarts on every change of isDragged, but it clears focus only when a drag
        // starts, which also hides the keyboard.
        LaunchedEffect(isDragged) {
            if (isDragged) focusManager.clearFocus()
        }
        SelectorItem(
            hint = Res.string.incomings_filter_order_number,
            title = state.uiFilter.orderNumber,
            onClick = onOrderNumberClick,
            onClearClick = onOrderNumberClear,
        )
        SelectorItem(
            hint = Res.string.incomings_filter_ttn_number,
            title = state.uiFilter.ttnNumber,
            onClick = onTtnNumberClick,
            onClearClick = onTtnNumberClear,
        )
        // Arrangement.spacedBy also spaces the Spacer itself, so the gap between these groups is
        // m4 + m4 + m4, three times the normal gap between fields.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        TTNDateItem(
            period = state.uiFilter.ttnDatePeriod,
            onPeriodChange = onTtnDatePeriodChange,
        )
        // A supplier is shown as its id and name separated by a space. With no supplier the text
        // is empty, which also hides the hint and the clear icon in SearchableItem.
        SearchableItem(
            hint = Res.string.incomings_filter_supplier_name,
            text = state.uiFilter.supplier?.let { "${it.id} ${it.name}" } ?: "",
            onClick = onSupplierClick,
            onClearClick = onSupplierClear,
        )
        // The scroll state is passed in so the date field can scroll the column to its own
        // position when it gains focus.
        SingleDateItem(
            scrollState = scrollState,
            hint = Res.string.incomings_filter_supply_date_from,
            date = state.uiFilter.supplyDateFrom,
            onDateChange = onSupplyDateFromChange,
        )
        SingleDateItem(
            scrollState = scrollState,
            hint = Res.string.incomings_filter_supply_date_to,
            date = state.uiFilter.supplyDateTo,
            onDateChange = onSupplyDateToChange,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        SelectorItem(
            hint = Res.string.incomings_filter_pallet_number,
            title = state.uiFilter.palletNumber,
            onClick = onPalletNumberClick,
            onClearClick = onPalletNumberClear,
        )
        SelectorItem(
            hint = Res.string.incomings_filter_tn_number,
            title = state.uiFilter.tnNumber,
            onClick = onTnNumberClick,
            onClearClick = onTnNumberClear,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        // A null PLU is shown as an empty field. maxLength(500) rejects edits that would push the
        // text beyond 500 characters. The barcode icon only calls onPluClick; typed text goes
        // through onPluChange.
        ClickableItem(
            hint = Res.string.incomings_filter_plu_name,
            text = state.uiFilter.plu ?: "",
            trailingIcon = HaloIcons.X24.ScannerBarcodeRay,
            inputTransformation = InputTransformation.maxLength(500),
            onTrailingIconClick = onPluClick,
            onTextChange = onPluChange,
        )
        // Goods name is free text, forwarded on every edit. Null is displayed as empty, the same
        // as PLU.
        EditableItem(
            hint = Res.string.incomings_filter_goods_name,
            text = state.uiFilter.goodsName ?: "",
            onTextChange = onGoodsNameChange,
        )
        // The trailing m10 spacer leaves room below the last field so it is not flush against the
        // bottom bar when scrolled to the end.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
    }
}

/**
 * Top bar with the screen title. Its only action is the close icon in the navigation slot, which
 * calls onBackClick.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.incomings_filter_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.X16.Close,
                    contentDescription = null,
                )
            }
        }
    )
}

/**
 * Full-width tonal button for a value chosen elsewhere. It shows the selected title, or the hint
 * text when nothing is selected. Both the colors and the end icon switch on selection.
 */
@Composable
private fun SelectorItem(
    hint: StringResource,
    title: String?,
    onClick: () -> Unit,
    onClearClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Selection is defined only by nullness. An empty string still counts as selected: it gets the
    // selected colors and the clear icon, and shows empty text.
    val isSelected = title != null
    val listButtonColors = if (isSelected) {
        HaloSelectedListButtonDefaults.colors()
    } else {
        HaloLinkListButtonDefaults.colors()
    }

    val leadingIcon = if (isSelected) {
        HaloIcons.X16.Close
    } else {
        HaloIcons.X16.Chevron1Right
    }

    // The hint label above the button appears only when a value is selected, because an unselected
    // button already shows the hint as its own text.
    HintWrapper(hint = hint, showHint = title != null) {
        // The list-button color sets are mapped onto the Material button colors, so the container
        // and text follow the selected or link style.
        FilledTonalButton(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(PaddingValues(horizontal = HaloTheme.spacings.m8)),
            shape = HaloTheme.shapes.xLarge,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = listButtonColors.containerColor,
                contentColor = listButtonColors.textColor,
            ),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m5,
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
            ),
        ) {
            // weight(1f) lets the text take the row's free width and pushes the icon to the end.
            // The icon carries its own clickable with no indication, and being the innermost
            // handler it receives the tap first. So tapping the clear icon does not also run the
            // button's onClick.
            Text(
                modifier = Modifier.weight(1f),
                text = title ?: stringResource(hint),
                color = listButtonColors.textColor,
            )
            // A selected item clears its value from the icon; otherwise the icon opens the selector
            Icon(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = if (isSelected) onClearClick else onClick,
                    )
                    .padding(HaloTheme.spacings.m1),
                imageVector = leadingIcon,
                tint = LocalContentColor.current,
                contentDescription = null,
            )
        }
    }
}

/**
 * Row content for a list-style selector. A weighted title box, a fixed m6 gap, and an icon inside
 * a shaped Surface that takes its background and tint from the given HaloListButtonColors. The
 * title falls back to the hint text when null.
 */
@Composable
private fun RowScope.SelectorItemContent(
    colors: HaloListButtonColors,
    title: String?,
    hint: StringResource,
    icon: ImageVector,
    onClearClick: () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // bodyLargeCompact is provided as LocalTextStyle, so the Text below picks it up without an
        // explicit style argument.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLargeCompact
        ) {
            Text(title ?: stringResource(hint))
        }
    }
    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
    Surface(
        shape = HaloTheme.shapes.large,
        color = colors.iconBackground,
        contentColor = colors.iconColor
    ) {
        // padding comes before size, so the icon's drawn area is m8 square inside an m6 margin, m8
        // + 2·m6 in total. The clickable added below applies only to the inner m8 square, not to
        // the margin.
        val modifier = Modifier
            .padding(HaloTheme.spacings.m6)
            .size(HaloTheme.spacings.m8)

        // A selected item is cleared by the icon, otherwise the icon acts like a click
        val action = remember(selected, onClearClick, onClick) {
            {
                // The keys include selected and both callbacks, so the lambda is rebuilt whenever
                // any of them changes. Without that, the branch would keep acting on a stale
                // selection.
                if (selected) {
                    onClearClick()
                } else {
                    onClick()
                }
            }
        }

        // contentDescription is null, so accessibility services get no label for this action icon.
        Icon(
            modifier = modifier.clickable(onClick = action),
            imageVector = icon,
            contentDescription = null
        )
    }
}

/**
 * Editable text field with a tappable trailing icon. The text and the icon report through separate
 * callbacks, and the hint label appears once the text is non-empty.
 */
@Composable
private fun ClickableItem(
    text: String,
    onTextChange: (String) -> Unit,
    hint: StringResource,
    trailingIcon: ImageVector,
    onTrailingIconClick: () -> Unit,
    inputTransformation: InputTransformation? = null,
) {
    // Each field remembers its own requester. bringIntoView asks the scrolling parents to scroll
    // until this field's bounds are visible.
    val relocationRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Once text is non-empty, the hint moves from the placeholder to a label above the field.
    HintWrapper(hint, text.isNotEmpty()) {
        HaloTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .bringIntoViewRequester(relocationRequester)
                // Keeps the focused field visible above the keyboard
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // bringIntoView is a suspend call, so it runs in the composition's
                        // coroutine scope. That scope is cancelled if the item leaves the
                        // composition.
                        coroutineScope.launch { relocationRequester.bringIntoView() }
                    }
                },
            state = HaloTextFieldState.DEFAULT,
            trailingIcon = {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onTrailingIconClick)
                )
            },
            inputTransformation = inputTransformation,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done,
            ),
            placeholder = {
                Text(stringResource(hint))
            },
            colors = textViewColors(),
        )
    }
}

/**
 * Thin horizontal divider in the surfaceContainerLow color.
 */
@Composable
private fun ItemDivider() {
    HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)
}

/**
 * Field for the TTN date range. It never takes typed input; focusing it opens a Material date
 * range picker. The period is sent to onPeriodChange only when both ends are chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TTNDateItem(
    period: Pair<LocalDate?, LocalDate?>?,
    onPeriodChange: (Pair<LocalDate?, LocalDate?>) -> Unit,
) {
    // The same formatter is used for both ends. A null period or a null end makes the matching
    // value null.
    val from = period?.first?.format(LocalDateTimeFormat.dd_MM_yyyy)
    val to = period?.second?.format(LocalDateTimeFormat.dd_MM_yyyy)
    // With an end date, the text is both formatted dates joined by " - ". With no end, only the
    // start is shown. With no period at all, date is null and the field displays an empty string.
    val date = if (to == null) from else "$from - $to"
    // rememberSaveable keeps the dialog open across configuration changes. The focus flag uses
    // plain remember, because it is rebuilt from real focus events.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    var focusState by remember { mutableStateOf(false) }
    // Focusing the field opens the date picker instead of the keyboard
    LaunchedEffect(focusState) {
        // clearFocus triggers onFocusChanged with false, which restarts this effect as a no-op.
        // That resets the flag, so every later focus opens the picker again.
        if (focusState) {
            focusManager.clearFocus()
            showDatePicker = true
        }
    }
    // The hint label shows whenever a period exists, even one whose formatted text is only the
    // start date.
    HintWrapper(Res.string.incomings_filter_ttn_date, period != null) {
        // onValueChange ignores input, so the text always reflects the period passed in.
        HaloTextField(
            value = date ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .onFocusChanged { focusState = it.isFocused },
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                Text(stringResource(Res.string.incomings_filter_ttn_date))
            },
            colors = textViewColors(),
        )
        // The picker state is remembered inside the condition. It is dropped when the dialog
        // closes, and each opening starts with no selection, since no initial dates are passed.
        if (showDatePicker) {
            val pickerState = rememberDateRangePickerState()
            // Dismissing by back or outside tap only hides the dialog. On OK, a half-finished
            // selection closes the dialog without any callback. A complete one divides each
            // UTC-midnight millisecond value by 86_400_000 to get epoch days. For example,
            // 1_641_600_000_000 ms becomes epoch day 19000, and both dates are sent as a pair.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            val start = pickerState.selectedStartDateMillis
                            val end = pickerState.selectedEndDateMillis
                            if (start != null && end != null) {
                                // Picker values are UTC milliseconds at the start of the day
                                onPeriodChange(
                                    LocalDate.fromEpochDays((start / 86_400_000L).toInt()) to
                                        LocalDate.fromEpochDays((end / 86_400_000L).toInt())
                                )
                            }
                            showDatePicker = false
                        }
                    ) {
                        Text("OK")
                    }
                },
            ) {
                // The picker uses Material's default colors and title, and its mode toggle is left
                // at the default.
                DateRangePicker(state = pickerState)
            }
        }
    }
}

// Read-only text field with the TTN date range; the calendar icon opens a date range
// picker dialog with confirm and cancel buttons.
@Composable
private fun FilterTextView(
    dateRange: String?,
    period: Pair<LocalDate?, LocalDate?>?,
    showDatePicker: MutableState<Boolean>,
    focusState: MutableState<Boolean>,
    onPeriodChange: (Pair<LocalDate, LocalDate?>?) -> Unit,
) {
    // NON_MODIFIABLE makes the field read-only. Its focus is copied into the caller-owned
    // focusState, so the caller decides what focusing means.
    HaloTextField(
        value = dateRange ?: "",
        onValueChange = {},
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .onFocusEvent { focusState.value = it.isFocused },
        state = HaloTextFieldState.NON_MODIFIABLE,
        label = {
            Text(stringResource(Res.string.incomings_filter_ttn_date))
        },
        trailingIcon = {
            Icon(
                imageVector = HaloIcons.X24.calendar,
                contentDescription = null,
                modifier = Modifier.clickable {
                    // The calendar icon only sets the caller-owned flag. The dialog below is shown
                    // because this composable reads that same state.
                    showDatePicker.value = true
                }
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        colors = textViewColors()
    )

    if (showDatePicker.value) {
        // Unlike TTNDateItem, the picker starts with the current period. Each LocalDate is
        // converted back to UTC-midnight milliseconds; for example, epoch day 19000 becomes
        // 1_641_600_000_000. The state is remembered only while the dialog is shown.
        val datePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = period?.first?.toEpochDaysMs(),
            initialSelectedEndDateMillis = period?.second?.toEpochDaysMs()
        )

        // The confirm button is enabled as soon as a start date exists, so a single-day selection
        // with no end can be confirmed. The end then arrives as null.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        val start = datePickerState.selectedStartDateMillis
                        val end = datePickerState.selectedEndDateMillis

                        if (start != null) {
                            // 1000 * 60 * 60 * 24 is 86_400_000, which fits in Int. Because start
                            // is Long, the division is done in Long and truncates to whole days.
                            val startDate = LocalDate.fromEpochDays(
                                start / (1000 * 60 * 60 * 24)
                            )
                            val endDate = end?.let {
                                LocalDate.fromEpochDays(
                                    it / (1000 * 60 * 60 * 24)
                                )
                            }
                            // The dialog closes only after the period is sent. Taps while start is
                            // null do nothing, although the disabled button already prevents them.
                            onPeriodChange(startDate to endDate)
                            showDatePicker.value = false
                        }
                    },
                    enabled = datePickerState.selectedStartDateMillis != null
                ) {
                    // The button labels come from the platform's android.R strings rather than the
                    // feature's resources.
                    Text(androidStringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    onClick = { showDatePicker.value = false },
                ) {
                    // Cancel only hides the dialog. The period passed in stays unchanged.
                    Text(androidStringResource(android.R.string.cancel))
                }
            },
            colors = DatePickerDefaults.colors(
                containerColor = HaloTheme.colors.surface
            )
        ) {
            // The picker's surface, title, headline and divider are recolored to the Halo theme.
            // showModeToggle = false leaves only calendar selection, with no switch to typed
            // input.
            DateRangePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline
                ),
                title = {
                    DateRangePickerDefaults.DateRangePickerTitle(
                        displayMode = datePickerState.displayMode,
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m6,
                            top = HaloTheme.spacings.m4,
                            end = HaloTheme.spacings.m6,
                        ),
                        contentColor = HaloTheme.colors.onSurface
                    )
                },
                headline = {
                    val formatter = remember { DatePickerDefaults.dateFormatter() }
                    DateRangePickerDefaults.DateRangePickerHeadline(
                        selectedStartDateMillis = datePickerState.selectedStartDateMillis,
                        selectedEndDateMillis = datePickerState.selectedEndDateMillis,
                        displayMode = datePickerState.displayMode,
                        dateFormatter = formatter,
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m6,
                            end = HaloTheme.spacings.m6,
                            bottom = HaloTheme.spacings.m6,
                        ),
                        contentColor = HaloTheme.colors.primary
                    )
                },
                showModeToggle = false
            )
        }
    }
}

/**
 * Date text field backed by HaloDateTextFieldState. When it gains focus, it scrolls the shared
 * column so the field's top lines up with the top of the viewport.
 */
@Composable
private fun SingleDateItem(
    scrollState: ScrollState,
    hint: StringResource,
    date: HaloDateTextFieldState,
    onDateChange: (HaloDateTextFieldState) -> Unit = {},
) {
    // Coordinates are replaced on every layout pass. They stay null until the field has been
    // positioned once, and in that case the effect below does nothing.
    val textFieldPositionInColumn: MutableState<LayoutCoordinates?> =
        remember { mutableStateOf(null) }
    // isFocused is read during composition, so a change in focus recomposes this item and restarts
    // the effect keyed on it.
    val isFocusedState: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isFocused = isFocusedState.value
    // Scrolls the column to the field's vertical offset once it gains focus
    LaunchedEffect(isFocused) {
        if (isFocusedState.value) {
            textFieldPositionInColumn.value?.let {
                // The target is the parent layout's y within its own parent plus the field's y
                // within that parent. For example, a wrapper at 400 px in the column with the
                // field 40 px below its hint gives animateScrollTo(440). A missing parent
                // contributes 0.
                scrollState.animateScrollTo(
                    ((it.parentLayoutCoordinates?.positionInParent()?.y ?: 0f) +
                        it.positionInParent().y).toInt()
                )
            }
        }
    }

    // The hint label is hidden only for the Empty state. Any other state, including partially
    // typed input, shows it.
    HintWrapper(
        hint = hint,
        showHint = date !is HaloDateTextFieldState.Empty
    ) {
        // The whole field state is forwarded on every change. The component, not this composable,
        // decides how partial dates are stored.
        HaloDateTextField(
            state = date,
            onStateChange = onDateChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .onGloballyPositioned { textFieldPositionInColumn.value = it }
                .onFocusChanged { isFocusedState.value = it.isFocused },
            placeholder = { Text(stringResource(hint)) },
            inputTransformation = InputTransformation.protectedInputDate(),
            colors = textViewColors()
        )
    }
}

// Read-only text field: focusing it drops the focus and calls onClick,
// the trailing icon calls onClearClick while there is text.
@Composable
private fun SearchableItem(
    hint: StringResource,
    text: String,
    onClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
) {
    // The focus trick works as in TTNDateItem. Clearing focus sets isFocused back to false, so the
    // effect restarts as a no-op and the next focus calls onClick again.
    val focusManager = LocalFocusManager.current
    var isFocused by remember { mutableStateOf(false) }
    LaunchedEffect(isFocused) {
        if (isFocused) {
            focusManager.clearFocus()
            onClick()
        }
    }

    // An empty text counts as no selection: it hides both the hint label and the clear icon.
    HintWrapper(
        hint = hint,
        showHint = text.isNotEmpty(),
    ) {
        // onValueChange ignores input, so the field only shows the text it is given. The search
        // icon is decorative; the click callback fires only through the focus effect above.
        HaloTextField(
            value = text,
            onValueChange = {},
            state = HaloTextFieldState.NON_MODIFIABLE,
            leadingIcon = {
                Icon(
                    imageVector = HaloIcons.X24.Search,
                    contentDescription = null,
                )
            },
            placeholder = {
                Text(
                    text = stringResource(hint),
                )
            },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    Icon(
                        modifier = Modifier.clickable(onClick = onClearClick),
                        imageVector = HaloIcons.X24.Close,
                        contentDescription = null,
                    )
                }
            },
            colors = textViewColors(),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { isFocused = it.isFocused }
                .padding(horizontal = HaloTheme.spacings.m8)
        )
    }
}

/**
 * Free-text field that forwards every edit and scrolls itself into view on focus. It uses the
 * component's default colors rather than textViewColors.
 */
@Composable
private fun EditableItem(
    hint: StringResource,
    text: String,
    onTextChange: (String) -> Unit = {},
) {
    // The scope is tied to this item's composition, so a pending bringIntoView is cancelled if the
    // field is removed.
    val scope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    HintWrapper(hint, text.isNotEmpty()) {
        HaloTextField(
            text = text,
            onTextChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged { focusState ->
                    // Scroll the field into view once it gains focus
                    if (focusState.isFocused) {
                        scope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            state = HaloTextFieldState.DEFAULT,
            placeholder = { Text(text = stringResource(hint)) },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        )
    }
}

/**
 * Stacks an optional hint label above the given content with an m2 gap. The label uses the
 * outlineVariant color and the bodySmall style, with the same horizontal m8 inset as the fields.
 * The content is always composed, whether or not the hint is shown.
 */
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showHint) {
            Text(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8),
                text = stringResource(hint),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
        content()
    }
}

/**
 * Text field colors whose read-only container and border look like the regular ones.
 */
@Composable
private fun textViewColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    nonModifiableContainer = HaloTextFieldDefaults.colors().container,
    nonModifiableContainerBorder = HaloTextFieldDefaults.colors().containerBorder,
)

/**
 * Fixed bar with two equal-width buttons, each weighted 1f. Clear uses the primaryContainer color
 * pair and apply uses the default primary colors. The labels are literal strings, not resources.
 */
@Composable
private fun BottomBar(
    clearEnabled: Boolean,
    applyEnabled: Boolean,
    onClearClick: () -> Unit,
    onApplyClick: () -> Unit
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface
    ) {
        HaloPrimaryLargeButton(
            onClick = onClearClick,
            modifier = Modifier.weight(1f),
            enabled = clearEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer,
            )
        ) {
            Text(
                text = "Очистить",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onPrimaryContainer,
                textAlign = TextAlign.Center
            )
        }
        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            modifier = Modifier.weight(1f),
            enabled = applyEnabled
        ) {
            Text(
                text =  "Применить",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Returns the part of the keyboard height that exceeds the parent's bottom padding.
 */
@Composable
private fun getExtraBottomPadding(paddingValues: PaddingValues): Dp {
    // The IME inset is read in pixels and converted to Dp with the current density. Reading it
    // during composition ties this value to the keyboard's current height.
    val imeBottomPadding = with(LocalDensity.current) {
        WindowInsets.ime.getBottom(LocalDensity.current).toDp()
    }
    val parentBottomPadding = paddingValues.calculateBottomPadding()

    // For example, a 300 dp keyboard over an 80 dp bottom bar gives max(80, 300) − 80 = 220 dp of
    // extra padding. With the keyboard hidden, max(80, 0) − 80 = 0, so the result is never
    // negative.
    return max(parentBottomPadding, imeBottomPadding) - parentBottomPadding
}

/**
 * Gives the UTC-midnight millisecond timestamp of this date, as used for the picker's initial
 * values. For example, epoch day 19000 × 86_400_000 = 1_641_600_000_000.
 */
private fun LocalDate.toEpochDaysMs(): Long {
    return toEpochDays().toLong() * MELSEC_IN_DAY
}

/**
 * The factors are Long, so the product is computed in Long. That keeps 19000 × 86_400_000, which
 * is far above Int's 2_147_483_647, from overflowing.
 */
private const val MELSEC_IN_DAY = 24L * 60L * 60L * 1000L

/**
 * Preview that wraps empty content in the theme's preview column, so it renders none of this
 * screen's composables.
 */
@Preview
@Composable
private fun IncomingsFilterMainComponentPreview() {
    HaloThemeFlowColumnPreview {}
}
