/*
 * Builds the EVSD search filter screen for one receipt position from the component's uiState. The
 * screen has a top bar with back and clear actions, a header with the position's name and PLU, a
 * scrollable column of filter fields (TN number, TN date from, TC number) and a bottom search
 * button. The fields hold no values of their own: each edit is posted to the component as an
 * intent, and the field shows whatever comes back in the next state. A loading dialog is shown,
 * and the search button is disabled, while the state reports loading.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import brilerel.features.incomings.presentation.generated.resources.txt_search
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clear
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_position_plu_hint
import brilerel.features.incomings.presentation.generated.resources.receipt_position_search_by_evsd
import brilerel.features.incomings.presentation.generated.resources.search_evsd_date_tn_from
import brilerel.features.incomings.presentation.generated.resources.search_evsd_number_tc
import brilerel.features.incomings.presentation.generated.resources.search_evsd_number_tn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.protectedInputDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

@Composable
fun EvsdSearchFilterComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent(this) {

        // derivedStateOf over a single field means readers of isLoading and filterState are only
        // invalidated when that field changes, not on every new uiState value.
        val isLoading by remember { derivedStateOf { uiState.value.isLoading } }
        val filterState by remember { derivedStateOf { uiState.value.filter } }
        // Captured here so the bottom bar's search handler can clear focus first. The focused
        // field loses focus and the keyboard closes before DoSearch is posted.
        val focusManager = LocalFocusManager.current

        // The top bar turns back and clear taps into BackClicked and ClearFilter intents. The
        // bottom bar takes the whole state so it can disable the button while loading.
        Scaffold(
            modifier = modifier,
            snackbarHost = snackbar,
            topBar = {
                TopBar(
                    evsdFilterState = filterState,
                    onBackClick = { postIntent(EvsdSearchFilterComponent.Intent.BackClicked) },
                    onClearClick = { postIntent(EvsdSearchFilterComponent.Intent.ClearFilter) }
                )
            },
            bottomBar = {
                BottomBar(
                    state = uiState.value,
                    onSearch = {
                        focusManager.clearFocus()
                        postIntent(EvsdSearchFilterComponent.Intent.DoSearch)
                    }
                )
            },
            containerColor = HaloTheme.colors.surface,
            content = { paddings ->

                Column(
                    modifier = Modifier.padding(paddings).removeKeyboardFocusOnTouch(),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header and fields read uiState.value directly, so they get the latest
                    // position and filter on each recomposition of this content.
                    Header(uiState.value)

                    // Each callback wraps its value in the matching Set intent. The TN date field
                    // reports a whole HaloDateTextFieldState, so SetStateDateFrom also receives
                    // out-of-range and empty states, not just valid dates.
                    FilterFieldsContent(
                        state = uiState.value,

                        onNumberTNChange = { postIntent(EvsdSearchFilterComponent.Intent.SetNumberTN(it)) },
                        onNumberTCChange = { postIntent(EvsdSearchFilterComponent.Intent.SetNumberTC(it)) },
                        onNumberTNDateFromChange = {
                            postIntent(EvsdSearchFilterComponent.Intent.SetNumberTNDateFrom(it))
                        },
                        onDateTNFromChange = {
                            postIntent(EvsdSearchFilterComponent.Intent.SetStateDateFrom(it))
                        },
                    )
                }
            }
        )

        // Declared after the Scaffold in the same content, so the dialog is shown over the screen
        // for as long as isLoading stays true.
        if (isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }

/**
 * Draws the screen title with a back button and, only when the filter holds something other than
 * its defaults, a clear button.
 */
@Composable
private fun TopBar(
    evsdFilterState: IncomingsPalletPosition.EvsdFilter,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit
) {
    // Uses the filter's own isDefault check, so the clear button disappears once ClearFilter (or
    // manual edits) return every value to its default.
    val showClearAction = !evsdFilterState.isDefault()

    HaloTopBar(
        title = stringResource(Res.string.receipt_position_search_by_evsd),
        navigationIcon = {
            HaloIconButton(onBackClick) { BackIcon() }
        },
        actions = {
            if (showClearAction) {
                // Tapping here only posts ClearFilter. The button goes away when the component
                // publishes a default filter.
                HaloIconButton(onClearClick) { ClearIcon() }
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant
        )

    )
}

/**
 * Shows the position being searched for, with its name and PLU, on a surface whose shape is
 * rounded only at the bottom.
 */
@Composable
private fun Header(state: EvsdSearchFilterComponent.State) {
    val positionName = state.position.name

    val positionPlu = state.position.plu
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge.onlyBottom(),
        color = HaloTheme.colors.surfaceContainerLow,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                    ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start
            ) {
                // Long names are cut to two lines with an ellipsis, so the header height stays
                // bounded.
                Text(
                    text = positionName,
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = HaloTheme.typography.titleLarge,
                )

                // IntrinsicSize.Max sizes the row to the widest width its content needs, rather
                // than stretching it across the header.
                Row(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    HeaderItemRow(
                        title = stringResource(Res.string.receipt_position_plu_hint),
                        value = positionPlu,
                        colorValue = HaloTheme.colors.outlineVariant
                    )
                }
            }
        }
    )
}


/**
 * Stacks a field with its hint text below it. The hint is drawn only when showHint is true, m2
 * apart from the field.
 */
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit
) =
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        content()

        if (showHint) {
            Text(
                text = stringResource(hint),
                modifier = Modifier,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
    }

/**
 * Lays out the three filter fields in a vertically scrolling column with horizontal padding.
 */
@Composable
private fun FilterFieldsContent(
    state: EvsdSearchFilterComponent.State,
    onNumberTNChange: (String) -> Unit,
    onNumberTCChange: (String) -> Unit,
    onNumberTNDateFromChange: (LocalDate?) -> Unit,
    onDateTNFromChange: (dateState: HaloDateTextFieldState) -> Unit = {},
) {
    // Created here and passed to the date field, so that field can scroll this column to itself
    // when it gains focus.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        NumberTNField(
            state = state,
            onNumberTNChange = onNumberTNChange,
        )

        // The date comes from state.dateTNFrom, a HaloDateTextFieldState, rather than from the
        // filter. Whatever state the field reports is sent back unchanged.
        DateTNField(
            scrollState = scrollState,
            hint = Res.string.search_evsd_date_tn_from,
            date = state.dateTNFrom,
            onDateChange = onDateTNFromChange,
        )
        NumberTCField(
            state = state,
            onNumberTCChange = onNumberTCChange,
        )
    }
}

/**
 * A text field for the TN number. It shows its label as a placeholder inside the field when idle,
 * and as a hint below the field otherwise.
 */
@Composable
private fun NumberTNField(
    state: EvsdSearchFilterComponent.State,
    onNumberTNChange: (String) -> Unit
) {
    val numberTN = state.filter.numberTN

    // Local flag, kept across recompositions and set by onFocusEvent. It is not part of the
    // component state.
    var numberTNFocus by remember { mutableStateOf(false) }
    // The hint below the field is shown while it is focused or has a value; otherwise the placeholder is shown
    val showNumTNHint = remember(numberTNFocus, numberTN) {
        // For example, unfocused with numberTN = "  " gives false, so only the placeholder shows.
        // Focused while empty gives true: the hint shows below and the placeholder is suppressed,
        // so the label never appears twice.
        numberTNFocus || !numberTN.isNullOrBlank()
    }

    val hintNumberTnRes = Res.string.search_evsd_number_tn
    HintWrapper(hintNumberTnRes, showNumTNHint) {
        // A null value is shown as an empty string. The typed text goes straight to the component,
        // so the field only changes once the state it returns is recomposed here.
        HaloTextField(
            value = numberTN ?: "",
            onValueChange = onNumberTNChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { numberTNFocus = it.isFocused },
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                if(!showNumTNHint)
                    Text(stringResource(hintNumberTnRes))
            }
        )
    }
}

@Composable
private fun DateTNField2(
    state: EvsdSearchFilterComponent.State,
    onDateTNFromChange: (LocalDate?) -> Unit
) {
    val dateTNFrom = state.filter.numberTNDateFrom

    var dateTNFocus by remember { mutableStateOf(false) }
    val showDateHint = dateTNFocus || dateTNFrom != null

    val tnDateField = if (dateTNFrom != null)
        HaloDateTextFieldState.Date(dateTNFrom) else
        HaloDateTextFieldState.Empty

    val hintDateTnFromRes = Res.string.search_evsd_date_tn_from
    val focusManager = LocalFocusManager.current
    LaunchedEffect(dateTNFocus) {
        if (!dateTNFocus) focusManager.clearFocus()
    }

    HintWrapper(hintDateTnFromRes, showDateHint) {
        HaloDateTextField(
            tnDateField,
            onStateChange = { newState ->
                when (newState) {
                    is HaloDateTextFieldState.Date -> onDateTNFromChange(newState.date)
                    is HaloDateTextFieldState.DateLessThanAllowed -> onDateTNFromChange(newState.date)
                    is HaloDateTextFieldState.DateGreaterThanAllowed -> onDateTNFromChange(newState.date)
                    HaloDateTextFieldState.Empty -> onDateTNFromChange(null)
                    else -> Unit
                }
            },
            modifier = Modifier.fillMaxWidth()
                .onFocusEvent { dateTNFocus = it.isFocused },
            placeholder = {
                if (!showDateHint) Text(stringResource(hintDateTnFromRes))
            },
            inputTransformation = InputTransformation.protectedInputDate(),
            colors = textViewColors()
        )
    }
}

/**
 * Sets the disabled container color to the default container color, so a disabled date field keeps
 * the same background as an enabled one.
 */
@Composable
private fun textViewColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    disabledContainer = HaloTextFieldDefaults.colors().container,
)


/**
 * A date field that scrolls the surrounding column to itself when focused. Its hint is visible
 * whenever a date state other than Empty is set.
 */
@Composable
private fun DateTNField(
    scrollState: ScrollState,
    hint: StringResource,
    date: HaloDateTextFieldState,
    onDateChange: (HaloDateTextFieldState) -> Unit = {}
) {

    // Updated on every layout pass of the field, so the scroll target reflects the field's latest
    // position.
    var layoutCoordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
    // Set from onFocusChanged. The effect below is keyed on it, so it runs once per focus change.
    var focusState by remember { mutableStateOf(false) }
    // Scrolls to the field when it gets focus
    LaunchedEffect(focusState) {
        // Only gaining focus scrolls, and losing focus does nothing. If the field has not been
        // laid out yet, the coordinates are null and no scroll happens.
        if (focusState) {
            layoutCoordinates?.run {
                // The field sits in HintWrapper's column, so that column's offset in the scrolling
                // column is added to the field's own; toInt truncates.
                scrollState.animateScrollTo(
                    ((parentLayoutCoordinates?.positionInParent()?.y ?: 0f) + positionInParent().y).toInt()
                )
            }
        }
    }

    // Unlike the number fields, focus plays no part here. Any non-Empty state, including an
    // out-of-range date, shows the hint.
    val showDateHint = date !is HaloDateTextFieldState.Empty

    HintWrapper(hint, showDateHint) {

        // The placeholder is always supplied. The date state is passed through in both directions
        // without mapping, so validation states reach the component as they are.
        HaloDateTextField(
            state = date,
            onStateChange = onDateChange,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { layoutCoordinates = it }
                .onFocusChanged { focusState = it.isFocused },
            placeholder = {
                Text(stringResource(hint))
            },
            inputTransformation = InputTransformation.protectedInputDate(),
            colors = textViewColors()
        )
    }
}

/**
 * The TC number counterpart of NumberTNField, with the same placeholder-or-hint rule and the same
 * state-driven value.
 */
@Composable
private fun NumberTCField(
    state: EvsdSearchFilterComponent.State,
    onNumberTCChange: (String) -> Unit
) {
    // Read from the filter on each recomposition. A null value is shown as an empty field.
    val numberTC = state.filter.numberTC

    var numberTCFocus by remember { mutableStateOf(false) }
    // The hint below the field is shown while it is focused or has a value; otherwise the placeholder is shown
    val showNumTCHint = remember(numberTCFocus, numberTC) {
        // True while focused or while the value is non-blank. Blank-only input still counts as
        // empty, so the placeholder returns once the field loses focus.
        numberTCFocus || !numberTC.isNullOrBlank()
    }

    val hintNumberTcRes = Res.string.search_evsd_number_tc
    HintWrapper(hintNumberTcRes, showNumTCHint) {

        // Typed text is posted as SetNumberTC. The field shows the component's value, not a local
        // copy.
        HaloTextField(
            value = numberTC ?: "",
            onValueChange = onNumberTCChange,
            modifier = Modifier.fillMaxWidth()
                .onFocusEvent { numberTCFocus = it.isFocused },
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                if (!showNumTCHint) Text(stringResource(hintNumberTcRes))
            }
        )
    }
}


/**
 * Places a single full-width search button in a fixed bar at the bottom of the screen.
 */
@Composable
private fun BottomBar(
    state: EvsdSearchFilterComponent.State,
    onSearch: () -> Unit
) {
    // Disabling the button during loading stops further DoSearch intents while a search is already
    // running.
    val allButtonsEnabled = !state.isLoading

    HaloFixedButtonBar(modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        // onSearch is the handler from Content, which clears focus before posting DoSearch.
        HaloPrimaryLargeButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = allButtonsEnabled,
            onClick = onSearch,
            content = { SearchLabel() })
    }
}

@Composable
private fun BackIcon() = Icon(imageVector = HaloIcons.X24.ArrowBack, contentDescription = null)

@Composable
private fun ClearIcon() = Icon(imageVector = HaloIcons.X24.Clear, contentDescription = null)

/**
 * The label comes from the shared txt_search resource, not from one of this screen's own EVSD
 * strings.
 */
@Composable
private fun SearchLabel() = Text(text = stringResource(Res.string.txt_search))
