/*
 * Renders the cash recount check screen: a fixed header card with fact, device, expected and
 * difference totals, and a scrolling list with one input field per denomination. User actions
 * become intents posted to the component: back, save, and a per-denomination count change. Each
 * field keeps its own local text or count state for immediate feedback and reports every edit
 * upward as a coin or banknote count, or null when the text is empty or unparseable. Coin fields
 * take a ruble amount and convert it to a count. Banknote fields take the count directly.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_amountFact_title
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_amount_diff_title
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_amount_expect_title_hand_over
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_amount_expect_title_in_device
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_amount_expect_title_register
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_description_details
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_description_header
import brilerel.features.maincash.presentation.generated.resources.txt_save

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.imeAwarePadding
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.presentation.components.common.HeaderItem
import ru.x5.aura.mgk.features.maincash.presentation.components.common.MainCashHeaderCard
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getAmountInRubText
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getCountError
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getResName
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getSubText
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.isCountError
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.rubles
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
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Reads uiState and messageHostState from the component inside ScreenMviComponentContent, maps
 * user actions to intents, and shows a loading dialog while the state reports loading.
 */
@Composable
fun RecalculateCashCheckComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Only inside this scope are uiState, postIntent and messageHostState used, so every child
    // that needs them gets values or callbacks passed down rather than the component itself.
    ScreenMviComponentContent(
        component = this,
    ) {
        // Each value is wrapped in a remembered derivedStateOf. Readers of isLoading,
        // saveButtonEnabled or reason are then invalidated only when that single field changes,
        // not on every new uiState.
        val isLoading = remember { derivedStateOf { uiState.value.isLoading } }
        val saveButtonEnabled = remember {
            derivedStateOf { uiState.value.saveButtonEnabled }
        }
        val reasonState = remember { derivedStateOf { uiState.value.reason } }
        val focusManager = LocalFocusManager.current

        // The whole scaffold gets a pointer handler built from the focus manager. Its key is Unit,
        // so the handler is installed once and not restarted on recomposition.
        Scaffold(
            modifier = modifier.pointerInput(Unit, ClearFocusOnTapHandler(focusManager)),
            topBar = {
                TopBar(
                    reason = reasonState.value,
                    onBackClick = { postIntent(RecalculateCashCheckComponent.Intent.BackClick) },
                )
            },
            bottomBar = {
                BottomBar(
                    saveButtonEnabled = saveButtonEnabled.value,
                    onSaveClick = { postIntent(RecalculateCashCheckComponent.Intent.SaveInspection) },
                )
            },
            snackbarHost = {
                AuraMessageHost(
                    hostState = messageHostState,
                )
            },
            containerColor = HaloTheme.colors.surface,
            content = {
                RecalculateCashCheckContent(
                    paddingValues = it,
                    onDenominationCountChange = { denomination, newCount ->
                        postIntent(
                            RecalculateCashCheckComponent.Intent.SetDenominationCount(
                                denomination = denomination,
                                count = newCount,
                            ),
                        )
                    },
                    state = uiState.value,
                )
            },
        )
        // Placed after the Scaffold in the same scope, so the loading dialog is composed on top of
        // the screen content instead of replacing it.
        if (isLoading.value) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

/**
 * The title string comes from the recount reason through getResName, so the same screen shows a
 * different heading for each reason.
 */
@Composable
private fun TopBar(
    reason: RecalculateReason,
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(reason.getResName()),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                content = { backIcon() },
            )
        },
    )
}

/**
 * The save button stays visible but is disabled until the state's saveButtonEnabled is true.
 * Clicks reach onSaveClick only while it is enabled.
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
                content = { saveButtonLabel() },
            )
        },
    )
}

/**
 * Lays out the header and the denomination list from one State snapshot. It turns field edits into
 * onDenominationCountChange calls with the denomination attached. The preview also calls it
 * directly, without a component.
 */
@Composable
private fun RecalculateCashCheckContent(
    state: RecalculateCashCheckComponent.State,
    paddingValues: PaddingValues,
    onDenominationCountChange: (Denomination, Long?) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // Scaffold padding is applied first, then the IME-aware padding with the same values, then the
    // horizontal margin. This keeps the fields clear of both the bars and the on-screen keyboard.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .imeAwarePadding(paddingValues)
                .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both maps are looked up per denomination below. A missing key yields null, which the
        // item composables treat as an empty fact field or an unknown expected count.
        val denominationCountsMap = state.factCountsMap
        val expectedCountsMap = state.expectedCountsMap
        val editFieldIsEnabled = state.editFieldEnabled

        // The header sits outside the scrolling column, so the totals stay on screen while the
        // list scrolls.
        RecalculateCashCheckHeaderContent(
            hasCashDeviceAmount = state.hasDeviceAmount,
            isExpectedAmountCoinFromRegistry = state.inspection.isExpectedAmountCoinFromRegistry,
            factAmount = state.factAmount,
            cashDeviceAmount = state.cashDeviceAmount,
            expectedAmount = state.expectedAmount,
            differenceAmount = state.differenceAmount,
        )

        // The scroll state's interaction source is observed as a drag flag. The LaunchedEffect
        // below reacts to it.
        val scrollState = rememberScrollState()
        val scrollIsDragged by scrollState.interactionSource.collectIsDraggedAsState()
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.recalculation_cash_check_description_header),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )

            Text(
                text = stringResource(Res.string.recalculation_cash_check_description_details),
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact,
            )

            // Items appear in Denomination declaration order. The isCoin flag picks the
            // composable, and each item re-checks that flag itself and renders nothing on a
            // mismatch.
            Denomination.entries.forEach {
                if (it.isCoin) {
                    RecalculateCashCheckPriceCoinItem(
                        isEnabled = editFieldIsEnabled,
                        denomination = it,
                        expectCount = expectedCountsMap[it],
                        factCount = denominationCountsMap[it],
                        onFactCountChange = { count ->
                            onDenominationCountChange(
                                it,
                                count,
                            )
                        },
                    )
                } else {
                    RecalculateCashCheckPriceNotCoinItem(
                        isEnabled = editFieldIsEnabled,
                        denomination = it,
                        expectCount = expectedCountsMap[it],
                        factCount = denominationCountsMap[it],
                        onFactCountChange = { count ->
                            onDenominationCountChange(
                                it,
                                count,
                            )
                        },
                    )
                }
            }
        }
        // Hide the keyboard while the list is being dragged.
        LaunchedEffect(scrollIsDragged) {
            // The effect restarts on every change of the drag flag but only acts on the change to
            // true. Ending a drag leaves focus where it is.
            if (scrollIsDragged) {
                focusManager.clearFocus()
            }
        }
    }
}

/**
 * Builds the header rows in a fixed order: fact, optional device, expected, difference. With
 * hasCashDeviceAmount false there are three rows, otherwise four.
 */
@Composable
private fun RecalculateCashCheckHeaderContent(
    hasCashDeviceAmount: Boolean,
    isExpectedAmountCoinFromRegistry: Boolean,
    factAmount: BigDecimal,
    cashDeviceAmount: BigDecimal,
    expectedAmount: BigDecimal,
    differenceAmount: BigDecimal,
) {
    val factAmountText = stringResource(Res.string.recalculation_cash_check_amountFact_title)
    val deviceAmountText = stringResource(Res.string.recalculation_cash_check_amount_expect_title_in_device)
    // The expected-amount label depends on whether the expected coin amount comes from the
    // registry. The amount shown is the same expectedAmount either way.
    val expectedAmountTitle = stringResource(
        if (isExpectedAmountCoinFromRegistry) {
            Res.string.recalculation_cash_check_amount_expect_title_register
        } else {
            Res.string.recalculation_cash_check_amount_expect_title_hand_over
        },
    )
    val differenceAmountText = stringResource(Res.string.recalculation_cash_check_amount_diff_title)

    val items = buildList {
        add(HeaderItem(title = factAmountText, amount = factAmount))
        // The device row is left out entirely, not shown as zero, when the state has no device
        // amount.
        if (hasCashDeviceAmount) {
            add(
                HeaderItem(
                    title = deviceAmountText,
                    amount = cashDeviceAmount,
                ),
            )
        }
        add(HeaderItem(title = expectedAmountTitle, amount = expectedAmount))
        // The difference row is marked as an error for any non-zero value, positive or negative.
        // For example, 0 shows as normal and -50 as an error.
        add(
            HeaderItem(
                title = differenceAmountText,
                amount = differenceAmount,
                isErrorValue = !differenceAmount.isZero(),
            ),
        )
    }

    MainCashHeaderCard(items = items)
}

/**
 * Banknote field: the user types a whole count, the leading text shows that count's ruble value,
 * and the hint explains a mismatch with the expected count.
 */
@Suppress("LongMethod")
@Composable
private fun RecalculateCashCheckPriceNotCoinItem(
    isEnabled: Boolean,
    denomination: Denomination,
    expectCount: Long?,
    factCount: Long?,
    onFactCountChange: (Long?) -> Unit,
) {
    // Guards against being called for a coin, which needs the ruble-amount field instead.
    if (denomination.isCoin) return

    // Local state is seeded from factCount only when the denomination or expected count changes.
    // Later factCount values from the parent do not overwrite what the user is typing.
    val factCountState = remember(denomination, expectCount) {
        mutableStateOf<Long?>(factCount)
    }
    // Shares the remember keys with factCountState. When the keys change, both are recreated
    // together and the derived state never reads a discarded count holder.
    val isErrorCount = remember(denomination, expectCount) {
        derivedStateOf { isCountError(factCountState.value, expectCount) }
    }

    HaloTextField(
        modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m6),
        value = factCountState.value?.toString().orEmpty(),
        hint = {
            HintText(
                isErrorCount = isErrorCount.value,
                denomination = denomination,
                factCount = factCountState.value,
                expectCount = expectCount,
            )
        },
        leadingText = {
            Text(
                text = denomination.getAmountInRubText(factCountState.value ?: 0L),
            )
        },
        state = when {
            // Disabled takes precedence over error, so a locked field never shows the error style
            // even when the count mismatches.
            !isEnabled -> HaloTextFieldState.DISABLED
            isErrorCount.value -> HaloTextFieldState.ERROR
            else -> HaloTextFieldState.DEFAULT
        },
        inputTransformation = InputTransformation.nonFloatingNumber(0, 999999),
        onValueChange = {
            factCountState.value = it.toLongOrNull()
            onFactCountChange(factCountState.value)
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
    )
}

// Coins are entered as an amount in rubles and converted back to a coin count.
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun RecalculateCashCheckPriceCoinItem(
    isEnabled: Boolean,
    denomination: Denomination,
    expectCount: Long?,
    factCount: Long?,
    onFactCountChange: (Long?) -> Unit,
) {
    // Guards against being called for a banknote, which is entered as a plain count.
    if (!denomination.isCoin) return

    // The formatter is created once per composition of this item and used only to build the
    // initial text.
    val priceFormatter = remember { priceFormatter() }
    val factCountInRubText = remember(denomination, expectCount) {
        factCount?.let {
            mutableStateOf(
                Denomination
                    .amountOfCoinsToAmountOfRub(it)
                    .toDoubleMoney()
                    .format(priceFormatter)
                    .replace(" ", "")
                    .replace(",", "."),
            )
        } ?: mutableStateOf("")
    }
    // Text is converted to a count by parsing it as a double, building a BigDecimal from it, and
    // turning rubles into coins. The hint and onValueChange repeat this same chain, so any change
    // must be made in all three places for the error state, the hint and the reported count to
    // agree.
    val isErrorCount = remember(denomination, expectCount) {
        derivedStateOf {
            isCountError(
                factCountInRubText
                    .value
                    .toDoubleOrNull()
                    ?.let { BigDecimal.fromDouble(it) }
                    ?.let { rubText ->
                        Denomination.amountOfRubToAmountOfCoins(rubText)
                    },
                expectCount,
            )
        }
    }

    // Needed for the Done key action, which ends editing on coin fields. Banknote fields use Next
    // instead.
    val focusManager = LocalFocusManager.current

    HaloTextField(
        modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m6),
        value = factCountInRubText.value,
        hint = {
            HintText(
                isErrorCount = isErrorCount.value,
                denomination = denomination,
                factCount = factCountInRubText
                    .value
                    .toDoubleOrNull()
                    ?.let { BigDecimal.fromDouble(it) }
                    ?.let { rubText ->
                        Denomination.amountOfRubToAmountOfCoins(rubText)
                    },
                expectCount = expectCount,
            )
        },
        leadingText = {
            Text(text = denomination.getAmountInRubText(null))
        },
        state = when {
            // Same precedence as the banknote field: disabled first, then the mismatch error, then
            // default.
            !isEnabled -> HaloTextFieldState.DISABLED
            isErrorCount.value -> HaloTextFieldState.ERROR
            else -> HaloTextFieldState.DEFAULT
        },
        inputTransformation = InputTransformation.rubles(999999.99),
        onValueChange = {
            factCountInRubText.value = it
            onFactCountChange(
                factCountInRubText
                    .value
                    .toDoubleOrNull()
                    ?.let { BigDecimal.fromDouble(it) }
                    ?.let { rubText ->
                        Denomination.amountOfRubToAmountOfCoins(rubText)
                    },
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        ),
        onKeyboardAction = KeyboardActionHandler {
            // Pressing Done only clears focus. The value has already been reported on every
            // change, so nothing is submitted here.
            focusManager.clearFocus()
        },
    )
}

/**
 * Shows the mismatch message when isErrorCount is true, otherwise the denomination's normal
 * sub-text.
 */
@Composable
private fun HintText(
    isErrorCount: Boolean,
    denomination: Denomination,
    factCount: Long?,
    expectCount: Long?,
) {
    // If getCountError returns null, the hint falls back to an empty string rather than to the
    // sub-text.
    val text = if (isErrorCount) {
        denomination.getCountError(factCount, expectCount).orEmpty()
    } else {
        denomination.getSubText()
    }
    Text(text = text)
}

/**
 * Renders only the content area, without the scaffold or component, using a state where every
 * denomination is expected five times and no handlers do anything.
 */
@Preview
@Composable
private fun HaloTaskCardPreview() {
    val reason = RecalculateReason.INSPECTION

    // The state is built only from reason, inspection and controllerRole. Every other field,
    // including the fact counts and totals, uses the State defaults.
    val state =
        RecalculateCashCheckComponent.State(
            reason = reason,
            inspection =
                BalanceInspection(
                    id = "101",
                    cashDeviceAmountCoin = 45050L,
                    expectedDenominationCounts = Denomination.entries.map { denomination ->
                        DenominationCount(
                            denomination = denomination,
                            count = 5,
                        )
                    },
                    expectedAmountCoin = 1155075L,
                ),
            controllerRole = ControllerRole(
                code = "DM",
                name = "ДМ",
                isDefault = true,
            ),
        )

    HaloTheme {
        Box(
            modifier = Modifier.background(HaloTheme.colors.onPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            RecalculateCashCheckContent(
                state = state,
                paddingValues = PaddingValues(vertical = HaloTheme.spacings.m8),
                onDenominationCountChange = { _, _ -> },
            )
        }
    }
}

/**
 * Composes the 24-size left-arrow icon used as the top bar's back button content.
 */
@Composable
private fun backIcon() = HaloIcons.X24.arrowLeft.Icon()

/**
 * Composes the localized save label used inside the bottom bar's primary button.
 */
@Composable
private fun saveButtonLabel() = Text(stringResource(Res.string.txt_save))
