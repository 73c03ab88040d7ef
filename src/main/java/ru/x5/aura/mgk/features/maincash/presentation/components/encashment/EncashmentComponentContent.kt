/*
 * Renders the encashment screen: a top bar with a back button, a header card of sums, three tabs
 * (bag number, bills, coins) and one bottom button that first saves and then finishes the
 * encashment. All data is read from the component's uiState, and every user action is sent back as
 * an EncashmentComponent.Intent through postIntent; these composables never write to that state
 * themselves. Content builds the scaffold and passes lambdas down to
 * EncashmentComponentMainContent, which lays out the header, the tab chips and the body of the
 * current tab. Each denomination field keeps a local copy of its quantity, so typed digits and the
 * running sum show at once while the intent is handled. One ScrollState per tab body is used to
 * jump to the top on a tab change and to scroll a focused field into view.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.encashment_bag_number
import brilerel.features.maincash.presentation.generated.resources.encashment_bag_number_hint
import brilerel.features.maincash.presentation.generated.resources.encashment_bills_description_details
import brilerel.features.maincash.presentation.generated.resources.encashment_bills_description_header
import brilerel.features.maincash.presentation.generated.resources.encashment_coins_description_details
import brilerel.features.maincash.presentation.generated.resources.encashment_coins_description_header
import brilerel.features.maincash.presentation.generated.resources.encashment_actual_balance
import brilerel.features.maincash.presentation.generated.resources.encashment_denomination_bill_hint
import brilerel.features.maincash.presentation.generated.resources.encashment_denomination_coin_penny_hint
import brilerel.features.maincash.presentation.generated.resources.encashment_denomination_coin_rub_hint
import brilerel.features.maincash.presentation.generated.resources.encashment_denomination_quantity
import brilerel.features.maincash.presentation.generated.resources.encashment_denomination_rub_suffix
import brilerel.features.maincash.presentation.generated.resources.encashment_denomination_small_sum
import brilerel.features.maincash.presentation.generated.resources.encashment_maincash_stock
import brilerel.features.maincash.presentation.generated.resources.encashment_sum
import brilerel.features.maincash.presentation.generated.resources.encashment_tab_bag
import brilerel.features.maincash.presentation.generated.resources.encashment_tab_bills
import brilerel.features.maincash.presentation.generated.resources.encashment_tab_coins
import brilerel.features.maincash.presentation.generated.resources.encashment_title
import brilerel.features.maincash.presentation.generated.resources.txt_finish
import brilerel.features.maincash.presentation.generated.resources.txt_save

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.maxLength
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenomination
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenominationType
import ru.x5.aura.mgk.features.maincash.presentation.components.common.HeaderItem
import ru.x5.aura.mgk.features.maincash.presentation.components.common.MainCashHeaderCard
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.toDoubleMoney
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter

/**
 * Screen entry point, an extension on EncashmentComponent, so uiState, postIntent and snackbar are
 * resolved from the component or the enclosing BaseScreenComponentContent scope.
 */
@Composable
fun EncashmentComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // Wrapping each flag in remember plus derivedStateOf makes readers recompose only when the
        // boolean result changes, not on every new uiState value.
        val isLoading by remember { derivedStateOf { uiState.value.isLoading } }
        val isEncashmentSaved by remember { derivedStateOf { uiState.value.isEncashmentSaved() } }
        val isFinishEncashmentAvailable by remember {
            derivedStateOf {
                uiState.value.isFinishEncashmentAvailable()
            }
        }

        // The same focus manager is used by the tap detector and by both bottom-button handlers.
        // Clearing focus there closes the keyboard before the intent is posted.
        val focusManager = LocalFocusManager.current

        Scaffold(
            // Tapping outside of the inputs drops the focus
            modifier = modifier.pointerInput(Unit) {
                // With the key Unit the tap detector is installed once and is not restarted on
                // recomposition.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
            topBar = {
                TopBar(
                    onBackClick = {
                        postIntent(EncashmentComponent.Intent.BackClick)
                    }
                )
            },
            bottomBar = {
                BottomBar(
                    isEncashmentSaved = isEncashmentSaved,
                    isFinishEncashmentAvailable = isFinishEncashmentAvailable,
                    onSaveClick = {
                        focusManager.clearFocus()
                        postIntent(EncashmentComponent.Intent.SaveEncashment)
                    },
                    onFinishClick = {
                        focusManager.clearFocus()
                        postIntent(EncashmentComponent.Intent.FinishEncashment(needPrintBill = false))
                    }
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            val state = uiState.value

            // Quantity callbacks receive null when the field is empty or its text is not a number.
            // That null is mapped to 0L before SetDenominationQuantity is posted, so clearing a
            // field means a quantity of zero.
            EncashmentComponentMainContent(
                paddingValues = paddingValues,
                state = state,
                onTabClick = { tab ->
                    postIntent(EncashmentComponent.Intent.OpenTab(tab))
                },
                onBagNumberChange = { value ->
                    postIntent(EncashmentComponent.Intent.SetBagNumber(value))
                },
                onDenominationQuantityChange = { denomination, value ->
                    postIntent(
                        EncashmentComponent.Intent.SetDenominationQuantity(
                            denomination = denomination,
                            quantity = value ?: 0L
                        )
                    )
                },
            )
        }
        // Declared after the Scaffold, so the loading dialog is drawn over the whole screen for as
        // long as isLoading is true.
        if (isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

/**
 * Stateless layout that only takes the state and three callbacks, which keeps it usable with any
 * state and handlers. Order from top: header card, tab chips, a spacer, then the current tab's
 * body.
 */
@Composable
fun EncashmentComponentMainContent(
    paddingValues: PaddingValues,
    state: EncashmentComponent.State,
    onTabClick: (EncashmentTabType) -> Unit,
    onBagNumberChange: (String) -> Unit,
    onDenominationQuantityChange: (EncashmentDenomination, Long?) -> Unit,
) {
    // The scaffold's paddingValues are applied first so the content clears the top and bottom
    // bars. The horizontal m8 margin is added inside that.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        EncashmentHeaderContent(state = state)

        // The same tab value drives both the selected chip and the body shown below, so the two
        // always agree.
        val currentTabState = state.currentEncashmentTabType

        EncashmentTabs(
            currentTabState = currentTabState,
            onTabClick = onTabClick
        )

        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m8))

        EncashmentTabContent(
            currentTabState = currentTabState,
            state = state,
            onBagNumberChange = onBagNumberChange,
            onDenominationQuantityChange = onDenominationQuantityChange
        )
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.encashment_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                },
            )
        },
    )
}

/**
 * One button with two roles. Before saving it reads Save, is always enabled and calls onSaveClick.
 * After saving it reads Finish, calls onFinishClick and is enabled only when finishing is
 * available. Example: saved true and available false gives enabled = false || false, a disabled
 * Finish button.
 */
@Composable
private fun BottomBar(
    isEncashmentSaved: Boolean,
    isFinishEncashmentAvailable: Boolean,
    onSaveClick: () -> Unit,
    onFinishClick: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        HaloPrimaryLargeButton(
            onClick = if (!isEncashmentSaved) onSaveClick else onFinishClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isEncashmentSaved || isFinishEncashmentAvailable
        ) {
            Text(text = stringResource(if (!isEncashmentSaved) Res.string.txt_save else Res.string.txt_finish))
        }
    }
}

/**
 * Small sum and total come from encashmentPendingOrSaved and are passed as null when there is no
 * pending or saved encashment. Actual balance and main cash stock are read straight from the
 * state.
 */
@Composable
private fun EncashmentHeaderContent(
    state: EncashmentComponent.State
) {
    MainCashHeaderCard(
        items = listOf(
            HeaderItem(
                title = stringResource(Res.string.encashment_denomination_small_sum),
                amount = state.encashmentPendingOrSaved?.smallSumInRub
            ),
            HeaderItem(
                title = stringResource(Res.string.encashment_actual_balance),
                amount = state.actualBalanceInRub
            ),
            HeaderItem(
                title = stringResource(Res.string.encashment_sum),
                amount = state.encashmentPendingOrSaved?.totalSumInRub
            ),
            HeaderItem(
                title = stringResource(Res.string.encashment_maincash_stock),
                amount = state.mainCashStock
            ),
        ),
    )
}

@Composable
private fun EncashmentTabs(
    currentTabState: EncashmentTabType,
    onTabClick: (EncashmentTabType) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // One chip per EncashmentTabType entry, in declaration order. Because the when below is an
        // exhaustive expression over the enum, adding an entry will not compile until it gets a
        // label here.
        EncashmentTabType.entries.forEach { tab ->
            HaloFilterChipSingle(
                selected = currentTabState == tab,
                onClick = {
                    onTabClick(tab)
                },
                colors = HaloFilterChipSingleDefaults.colors(
                    selectedContainerColor = HaloTheme.colors.surfaceContainerLow
                ),
                content = {
                    ProvideTextStyle(
                        value = HaloTheme.typography.labelMedium
                    ) {
                        Text(
                            text = stringResource(
                                when (tab) {
                                    EncashmentTabType.BAG -> Res.string.encashment_tab_bag
                                    EncashmentTabType.BILLS -> Res.string.encashment_tab_bills
                                    EncashmentTabType.COINS -> Res.string.encashment_tab_coins
                                }
                            )
                        )
                    }
                }
            )
        }

    }
}

/**
 * Owns the ScrollState for the tab body. The same state is passed to each denomination item so a
 * focused field can scroll itself into view.
 */
@Composable
private fun EncashmentTabContent(
    currentTabState: EncashmentTabType,
    state: EncashmentComponent.State,
    onBagNumberChange: (String) -> Unit,
    onDenominationQuantityChange: (EncashmentDenomination, Long?) -> Unit
) {

    val scrollState = rememberScrollState()

    // Falls back to an empty string when there is no pending or saved encashment, so the bag field
    // always has a value.
    val bagNumber = state.encashmentPendingOrSaved?.bagNumber.orEmpty()

    // Keyed on the tab, so it runs again on every tab change. The scrolling column is reused
    // across tabs, and without this a new tab would open at the previous tab's offset.
    LaunchedEffect(currentTabState) {
        scrollState.animateScrollTo(value = 0)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = scrollState)
    ) {

        // Bills and coins share DenominationsTabContent. Only the isSmall flag (false for bills,
        // true for coins) and the two description strings differ.
        when (currentTabState) {
            EncashmentTabType.BAG -> {
                BagTabContent(
                    bagNumber = bagNumber,
                    onBagNumberChange = onBagNumberChange
                )
            }

            EncashmentTabType.BILLS -> {
                DenominationsTabContent(
                    scrollState = scrollState,
                    state = state,
                    isSmall = false,
                    onDenominationQuantityChange = onDenominationQuantityChange,
                    headerRes = Res.string.encashment_bills_description_header,
                    detailsRes = Res.string.encashment_bills_description_details
                )
            }

            EncashmentTabType.COINS -> {
                DenominationsTabContent(
                    scrollState = scrollState,
                    state = state,
                    isSmall = true,
                    onDenominationQuantityChange = onDenominationQuantityChange,
                    headerRes = Res.string.encashment_coins_description_header,
                    detailsRes = Res.string.encashment_coins_description_details
                )
            }
        }

        // A trailing spacer sized by imePadding adds room at the end of the column while the
        // keyboard is open, so the lowest fields can scroll above it.
        Spacer(modifier = Modifier.imePadding())
    }
}

/**
 * Bag number input with a text keyboard and a Done action that clears focus. The value goes out
 * through onBagNumberChange and is shown back from state.
 */
@Composable
private fun BagTabContent(
    bagNumber: String,
    onBagNumberChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // The maxLength input transformation is set to 30.
    HaloTextField(
        value = bagNumber,
        onValueChange = onBagNumberChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        placeholder = {
            Text(text = stringResource(Res.string.encashment_bag_number_hint))
        },
        label = {
            Text(text = stringResource(Res.string.encashment_bag_number))
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        onKeyboardAction = KeyboardActionHandler {
            focusManager.clearFocus()
        },
        inputTransformation = InputTransformation.maxLength(30)
    )
}

/**
 * Shows one tab's header texts and a quantity field for each denomination whose isSmall matches
 * the tab.
 */
@Composable
private fun DenominationsTabContent(
    scrollState: ScrollState,
    state: EncashmentComponent.State,
    isSmall: Boolean,
    onDenominationQuantityChange: (EncashmentDenomination, Long?) -> Unit,
    headerRes: StringResource,
    detailsRes: StringResource
) {
    // Keeps only this tab's denominations and sorts them by valueInPenny, largest first. For
    // example, entries of 10000 and 5000 pennies are shown in that order. With no pending or saved
    // encashment the list is empty and only the two texts appear.
    val denominations = state.encashmentPendingOrSaved?.denominations
        ?.filter { it.amount.isSmall == isSmall }
        ?.sortedByDescending { it.amount.valueInPenny }
        .orEmpty()

    Text(
        text = stringResource(headerRes),
        style = HaloTheme.typography.titleMedium,
        color = HaloTheme.colors.onSurface
    )

    Text(
        text = stringResource(detailsRes),
        modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
        style = HaloTheme.typography.bodyMediumCompact,
        color = HaloTheme.colors.outlineVariant
    )

    // The key of value plus type ties each item's remembered quantity, focus flag and coordinates
    // to its denomination, not to its position in the list. A note and a coin with the same value
    // get different keys.
    denominations.forEachIndexed { index, denomination ->
        key(
            denomination.amount.valueInPenny,
            denomination.type
        ) {
            // The item is drawn from the entry with the same value and type in the full,
            // unfiltered list. If no such entry is found, nothing is drawn for this key.
            val currentDenomination = state.encashmentPendingOrSaved?.denominations?.firstOrNull { currentDenomination ->
                currentDenomination.amount.valueInPenny == denomination.amount.valueInPenny
                        && currentDenomination.type == denomination.type
            }

            if (currentDenomination != null) {

                // Only the last field of the tab gets a Done action. The others get Next.
                val isLast = index == denominations.lastIndex

                EncashmentDenominationItem(
                    scrollState = scrollState,
                    denomination = currentDenomination,
                    isLast = isLast,
                    onQuantityChange = { quantity ->
                        onDenominationQuantityChange(currentDenomination, quantity)
                    }
                )
            }
        }
    }
}

/**
 * Quantity field for one denomination. It shows a hint with the nominal and a suffix with the
 * running sum in rubles.
 */
@Composable
private fun EncashmentDenominationItem(
    scrollState: ScrollState,
    denomination: EncashmentDenomination,
    isLast: Boolean,
    onQuantityChange: (Long?) -> Unit
) {
    val priceFormatter = remember { priceFormatter() }
    // Local copy of the quantity, reset whenever a different denomination object arrives. A zero
    // quantity becomes null so the field shows empty with its hint: 0 shows "", 3 shows "3".
    var quantity by remember(denomination) {
        mutableStateOf(
            denomination.quantity.takeIf { it > 0L }
        )
    }

    // Filled in by onGloballyPositioned and onFocusChanged below. Both feed the scroll effect.
    var itemCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var isFocused by remember { mutableStateOf(false) }

    // The nominal is passed as the format argument of the hint string.
    val nominal = remember(denomination) {
        denomination.amount.valueByType
    }

    // Recomputed whenever the local quantity changes, so the suffix follows typing before the
    // state comes back. A null quantity counts as 0.
    val totalAmountInRub by remember(quantity, priceFormatter) {
        derivedStateOf {
            val total = denomination.amount.quantityToValueInRub(
                quantity = quantity ?: 0L
            )

            // Denominations with isPenny are converted to a double money value and formatted with
            // priceFormatter so fractions of a ruble show. All others show the whole-number value
            // of the total.
            if (denomination.amount.isPenny) {
                total.toDoubleMoney().format(priceFormatter)
            } else {
                total.longValue().toString()
            }
        }
    }

    // The computed total is inserted into the ruble suffix string.
    val suffixText = stringResource(
        Res.string.encashment_denomination_rub_suffix,
        totalAmountInRub
    )

    // Notes use the bill hint. Coins use the penny or ruble hint depending on isPenny. The when is
    // exhaustive over EncashmentDenominationType.
    val hintText = stringResource(
        when (denomination.type) {
            EncashmentDenominationType.NOTE -> {
                Res.string.encashment_denomination_bill_hint
            }

            EncashmentDenominationType.COIN -> {
                if (denomination.amount.isPenny) {
                    Res.string.encashment_denomination_coin_penny_hint
                } else {
                    Res.string.encashment_denomination_coin_rub_hint
                }
            }
        },
        nominal
    )

    // Scrolls the focused field into view
    LaunchedEffect(isFocused) {
        // Scrolls only on gaining focus, not on losing it, and does nothing while the field has
        // not been placed yet.
        if (isFocused) {
            itemCoordinates?.let {
                // This is the field's offset within its layout parent, the column that holds the
                // fields. Scrolling to it brings the field's top edge toward the top of the
                // visible area.
                val y = it.positionInParent().y
                scrollState.animateScrollTo(y.toInt())
            }
        }
    }

    val focusManager = LocalFocusManager.current

    // The text is parsed with toLongOrNull. The local state is updated before the callback, so the
    // shown value and the suffix change in the same frame. An empty field passes null on.
    HaloTextField(
        value = quantity?.toString().orEmpty(),
        onValueChange = {
            quantity = it.toLongOrNull()
            onQuantityChange.invoke(quantity)
        },
        modifier = Modifier
            .onGloballyPositioned { itemCoordinates = it }
            .onFocusChanged { isFocused = it.isFocused }
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        placeholder = {
            Text(text = hintText)
        },
        label = {
            Text(text = stringResource(Res.string.encashment_denomination_quantity))
        },
        suffix = {
            Text(text = suffixText)
        },
        inputTransformation = InputTransformation.nonFloatingNumber(
            minNumber = 0L,
            maxNumber = 999999L
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = if (isLast) ImeAction.Done else ImeAction.Next
        ),
        onKeyboardAction = if (isLast) {
            // On the last field Done clears focus, which ends input. For the other fields the
            // handler is null, leaving the Next action to the text field's default handling.
            KeyboardActionHandler {
                focusManager.clearFocus()
            }
        } else {
            null
        },
    )
}
