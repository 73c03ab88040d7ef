/*
 * Renders a screen where the user enters how many of each banknote and coin they counted and sees
 * the actual, expected and difference totals. Content reads uiState, builds a Scaffold with a top
 * bar, a save bar and a scrollable list, and turns each user action into an Intent posted back to
 * the component rather than changing state itself. Each denomination gets a text field: notes take
 * a whole count, while coins take a ruble amount that is converted to a coin count before it is
 * posted. Fields keep their own text in remembered state keyed by denomination, so state seeds
 * them only once and later edits flow upward through onDenominationCountChange. Focus is cleared
 * on outside taps, on list drags and on save, which closes the keyboard.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_amount_actual_title
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_amount_diff_title
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_amount_expected_title
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_amount_label
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_count_label
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_description_details
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_description_header
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_save
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_title

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.presentation.components.common.HeaderItem
import ru.x5.aura.mgk.features.maincash.presentation.components.common.MainCashHeaderCard
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.rubles
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getAmountInRubText
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getSubText
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.toDoubleMoney
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun RecalculateControlCheckComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // Wrapping each flag in derivedStateOf means these values only trigger recomposition when
        // the flag itself changes, not on every change of uiState.
        val isLoading by remember { derivedStateOf { uiState.value.isLoading } }
        val saveButtonEnabled by remember { derivedStateOf { uiState.value.isSaveEnabled } }
        val focusManager = LocalFocusManager.current
        // Tapping outside of the input fields clears the focus
        val handler = remember(focusManager) {
            // Remembering the handler, keyed by focusManager, keeps the same instance across
            // recompositions, so the pointerInput on the Scaffold is not restarted each time.
            PointerInputEventHandler { detectTapGestures(onTap = { focusManager.clearFocus() }) }
        }
        // Callbacks passed to the bars and the content are remembered, keyed by the component, so
        // their identity stays stable across recompositions and child composables can skip
        // recomposing.
        Scaffold(
            modifier = modifier.pointerInput(Unit, handler),
            topBar = {
                TopBar(
                    onBackClick = remember(this@Content) {
                        { postIntent(RecalculateControlCheckComponent.Intent.BackClick) }
                    }
                )
            },
            bottomBar = {
                BottomBar(
                    saveButtonEnabled = saveButtonEnabled,
                    onSaveClick = remember(focusManager, this@Content) {
                        {
                            // Focus is cleared before the save intent, so the edited field loses
                            // focus and the keyboard closes before saving starts.
                            focusManager.clearFocus()
                            postIntent(RecalculateControlCheckComponent.Intent.SaveRecalculation)
                        }
                    }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                RecalculateControlCheckContent(
                    paddingValues = paddingValues,
                    state = uiState.value,
                    onDenominationCountChange = remember(this@Content) {
                        { denomination, count ->
                            postIntent(RecalculateControlCheckComponent.Intent.SetDenominationCount(denomination, count))
                        }
                    },
                )
            },
        )
        // The loading dialog is drawn after the Scaffold and covers it while isLoading is true.
        if (isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

/**
 * Top bar with the screen title and a back arrow that calls onBackClick.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.recalculate_control_check_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * Fixed bottom bar with a full-width save button whose enabled flag comes straight from the UI
 * state.
 */
@Composable
private fun BottomBar(
    saveButtonEnabled: Boolean,
    onSaveClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
        content = {
            HaloPrimaryLargeButton(
                onClick = onSaveClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = saveButtonEnabled,
            ) {
                Text(text = stringResource(Res.string.recalculate_control_check_save))
            }
        },
    )
}

/**
 * Lays out a fixed header with totals above a scrollable list of one input field per denomination,
 * forwarding every edited count through onDenominationCountChange.
 */
@Composable
private fun RecalculateControlCheckContent(
    paddingValues: PaddingValues,
    state: RecalculateControlCheckComponent.State,
    onDenominationCountChange: (Denomination, Long?) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        // Builds a lookup from denomination to count. A denomination absent from the list yields
        // null and an empty field. If a denomination appears twice, associate keeps the last
        // entry.
        val denominationCounts = state.denominationCounts.associate { it.denomination to it.count }
        val editFieldEnabled = state.editFieldEnabled
        // The header sits outside the scrolling column, so the totals stay visible while the list
        // scrolls.
        RecalculateControlCheckHeaderContent(
            actualAmount = state.actualAmount,
            expectedAmount = state.expectedAmount,
            diffAmount = state.diffAmount
        )
        // One ScrollState is shared with every item, so any focused field can scroll this column
        // to its own position.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Text(
                text = stringResource(Res.string.recalculate_control_check_description_header),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )
            Text(
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                text = stringResource(Res.string.recalculate_control_check_description_details),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact
            )
            // Iterates over every enum entry rather than the state list, so each denomination gets
            // a field even without a stored count. Each item function also checks isCoin and
            // returns early on a mismatch, so this branch must agree with those guards or the
            // field disappears.
            Denomination.entries.forEach { denomination ->
                if (denomination.isCoin) {
                    RecalculateControlCheckPriceCoinItem(
                        scrollState = scrollState,
                        isEnabled = editFieldEnabled,
                        denomination = denomination,
                        factCount = denominationCounts[denomination],
                        onFactCountChange = { count ->
                            onDenominationCountChange(denomination, count)
                        }
                    )
                } else {
                    RecalculateControlCheckPriceNotCoinItem(
                        scrollState = scrollState,
                        isEnabled = editFieldEnabled,
                        denomination = denomination,
                        factCount = denominationCounts[denomination],
                        onFactCountChange = { count ->
                            onDenominationCountChange(denomination, count)
                        }
                    )
                }
            }
            // imePadding gives this spacer a height equal to the visible keyboard, so the last
            // fields can still be scrolled above it.
            Spacer(modifier = Modifier.imePadding())
        }
        // Scrolling the list by drag hides the keyboard
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
        // The effect restarts when a drag starts and when it ends, but only the start clears
        // focus.
        LaunchedEffect(isDragged) {
            if (isDragged) focusManager.clearFocus()
        }
    }
}

/**
 * Shows three header items. The difference item gets a third argument that is true only when the
 * difference is nonzero, so a difference of 0 passes false.
 */
@Composable
private fun RecalculateControlCheckHeaderContent(
    actualAmount: BigDecimal,
    expectedAmount: BigDecimal,
    diffAmount: BigDecimal,
) {
    val actualTitle = stringResource(Res.string.recalculate_control_check_amount_actual_title)
    val expectedTitle = stringResource(Res.string.recalculate_control_check_amount_expected_title)
    val diffTitle = stringResource(Res.string.recalculate_control_check_amount_diff_title)
    MainCashHeaderCard(
        items = listOf(
            HeaderItem(actualTitle, actualAmount),
            HeaderItem(expectedTitle, expectedAmount),
            HeaderItem(diffTitle, diffAmount, !diffAmount.isZero()),
        ),
    )
}

/**
 * Count field for a banknote: the user types a whole number of notes, and the suffix shows their
 * ruble value.
 */
@Composable
private fun RecalculateControlCheckPriceNotCoinItem(
    scrollState: ScrollState,
    isEnabled: Boolean,
    denomination: Denomination,
    factCount: Long?,
    onFactCountChange: (Long?) -> Unit,
) {
    // Guard so a coin passed here renders nothing.
    if (denomination.isCoin) return
    // Keyed only by denomination, so later changes to factCount from state do not overwrite what
    // the user is typing.
    var factCountState by remember(denomination) { mutableStateOf(factCount) }
    // Coordinates are refreshed on every layout pass. positionInParent gives the field's offset
    // inside the scrolling column, and that offset is the scroll target: a field at y = 640
    // scrolls to 640, which puts its top at the top of the viewport.
    var layoutCoordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
    var focusState by remember { mutableStateOf(false) }
    // Scrolls the focused field into view
    LaunchedEffect(focusState) {
        // Scrolling happens only when focus is gained. Before the first layout the coordinates are
        // null, and nothing happens.
        if (focusState) {
            layoutCoordinates?.let { coordinates ->
                scrollState.animateScrollTo(coordinates.positionInParent().y.toInt())
            }
        }
    }
    val modifier = Modifier
        .onGloballyPositioned { layoutCoordinates = it }
        .onFocusChanged { focusState = it.isFocused }
        .fillMaxWidth()
        .padding(top = HaloTheme.spacings.m6)
    // Empty text parses to null, so clearing the field posts null rather than 0. The suffix treats
    // null as 0 for display. The input transformation is set to whole numbers from 0 to 9999.
    // ImeAction.Next is requested on the keyboard.
    HaloTextField(
        value = factCountState?.toString() ?: "",
        onValueChange = {
            factCountState = it.toLongOrNull()
            onFactCountChange(factCountState)
        },
        modifier = modifier,
        state = if (isEnabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
        label = {
            Text(text = stringResource(Res.string.recalculate_control_check_count_label))
        },
        placeholder = {
            HintText(denomination = denomination)
        },
        suffix = {
            Text(text = denomination.getAmountInRubText(factCountState ?: 0))
        },
        inputTransformation = InputTransformation.nonFloatingNumber(minNumber = 0, maxNumber = 9999),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
    )
}

/**
 * Amount field for coins: the user types a ruble sum, which is converted to a coin count through
 * Denomination before it is reported.
 */
@Composable
private fun RecalculateControlCheckPriceCoinItem(
    scrollState: ScrollState,
    isEnabled: Boolean,
    denomination: Denomination,
    factCount: Long?,
    onFactCountChange: (Long?) -> Unit,
) {
    // Guard so a banknote passed here renders nothing.
    if (!denomination.isCoin) return
    // The formatter is created once per item and reused across recompositions.
    val priceFormatter = remember { priceFormatter() }
    // Like the note field, this text is seeded once per denomination, so state round-trips do not
    // reset what the user types.
    var factCountInRub by remember(denomination) {
        mutableStateOf(
            if (factCount != null) {
                Denomination.amountOfCoinsToAmountOfRub(factCount)
                    .toDoubleMoney()
                    .format(priceFormatter)
                    .replace(" ", "")
                    .replace(",", ".")
            } else {
                ""
            }
        )
    }
    // Same scroll-into-view mechanism as the note field, using the shared scroll state.
    var layoutCoordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
    var focusState by remember { mutableStateOf(false) }
    // Scrolls the focused field into view
    LaunchedEffect(focusState) {
        if (focusState) {
            layoutCoordinates?.let { coordinates ->
                scrollState.animateScrollTo(coordinates.positionInParent().y.toInt())
            }
        }
    }
    val focusManager = LocalFocusManager.current
    val modifier = Modifier
        .onGloballyPositioned { layoutCoordinates = it }
        .onFocusChanged { focusState = it.isFocused }
        .fillMaxWidth()
        .padding(top = HaloTheme.spacings.m6)
    // The raw text is stored as typed, and only the parsed value is sent upward. Text that does
    // not parse, including an empty field, posts null. A parsed amount goes through
    // BigDecimal.fromDouble and amountOfRubToAmountOfCoins, so the parent always receives a coin
    // count, never rubles. The transformation caps input at 9 999 999.99, and the Done action
    // clears focus to close the keyboard.
    HaloTextField(
        value = factCountInRub,
        onValueChange = {
            factCountInRub = it
            val rubAmount = it.toDoubleOrNull()
            onFactCountChange(rubAmount?.let { amount -> Denomination.amountOfRubToAmountOfCoins(BigDecimal.fromDouble(amount)) })
        },
        modifier = modifier,
        state = if (isEnabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
        label = {
            Text(text = stringResource(Res.string.recalculate_control_check_amount_label))
        },
        placeholder = {
            HintText(denomination = denomination)
        },
        suffix = {
            Text(text = denomination.getAmountInRubText(null))
        },
        inputTransformation = InputTransformation.rubles(9_999_999.99),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() }
    )
}

/**
 * Placeholder text for both field kinds, taken from the denomination's sub text.
 */
@Composable
private fun HintText(
    denomination: Denomination,
) {
    val text = denomination.getSubText()
    Text(text = text)
}
