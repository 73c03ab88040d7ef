/*
 * Shows a bottom sheet for a write-off step where the user enters either an expiration date or a
 * production date, picked by two tabs. The other date is computed from the shelf life in days
 * carried by `state.enterDates`. Data flows one way: the component's `uiState` is drawn by the
 * stateless `EnterDatesContent`, and every edit, tab switch, dismissal and confirmation is sent
 * back as an `Intent`. On confirm, the sheet hides, the computed date is sent as its own change
 * intent, and `DateChoice` follows, so the component has both dates when it handles the choice.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__expiration_date_label
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__produced
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__production_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ready_state
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__valid_until

import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs.LegacyTab
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs.LegacyTabRow
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode

/**
 * The two row weights split the width 12:9, so the production field takes 12/21 (about 57%) of the
 * row and the read-only computed expiration field takes the remaining 9/21.
 */
private const val PRODUCTION_DATE_FIELD_WEIGHT = 12f
private const val CALCULATED_EXPIRATION_DATE_FIELD_WEIGHT = 9f

/**
 * Binds the component to the stateless content by reading the current `uiState` value and passing
 * `postIntent` as the intent sink.
 */
@Composable
internal fun EnterDatesComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(this) {
        EnterDatesContent(uiState.value, this@Content::postIntent, modifier)
    }
}

/**
 * Holds no business state of its own; it renders `state`, and the component must turn the emitted
 * intents into a new state for anything on screen to change.
 */
@Composable
internal fun EnterDatesContent(
    state: EnterDatesComponent.State,
    onIntent: (EnterDatesComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With `skipPartiallyExpanded`, the sheet is only ever fully expanded or hidden, never half
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the remembered sheet state, so the sheet expands once when it first enters
    // composition, not on every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }
    // Resolved at the top so the already-localized string can be passed as plain text to the
    // expiration field's `supportingText`.
    val checkExpirationDateErrorText =
        stringResource(Res.string.features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date)
    // Dismissing the sheet only sends `Dismissed` from a coroutine; closing the screen is left to
    // the component.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = { coroutineScope.launch { onIntent(Intent.Dismissed) } },
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start,
        ) {
            // When `enterDates` is null, `mode` is null too: no date field is drawn, no focus is
            // requested and the confirm button is disabled.
            val enterDates = state.enterDates
            val mode = enterDates?.mode
            val localFocusManager = LocalFocusManager.current
            // Remembered so the same requester stays attached to each field's modifier across
            // recompositions, which the focus effect below relies on.
            val expirationDateFieldFocusRequester = remember { FocusRequester() }
            val productionDateFieldFocusRequester = remember { FocusRequester() }
            val productionDate = state.productionDate
            // Adds the shelf life as calendar days to the production date; with a shelf life of 3,
            // the expiration is three days after production. The key is `productionDate`, so the
            // value is recomputed only when that date changes, and it stays null while no
            // production date is set.
            val calculatedExpirationDate by remember(productionDate) {
                derivedStateOf {
                    productionDate?.let { productionDate ->
                        productionDate.plus(
                            state.enterDates!!.shelfLife,
                            DateTimeUnit.DAY
                        )
                    }
                }
            }
            val expirationDate = state.expirationDate
            // The inverse of the calculation above: it subtracts the shelf life in days from the
            // expiration date. It is used only when confirming in expiration mode, to supply the
            // production date.
            val calculatedProductionDate by remember(expirationDate) {
                derivedStateOf {
                    expirationDate?.let { expirationDate ->
                        expirationDate.minus(
                            state.enterDates!!.shelfLife,
                            DateTimeUnit.DAY
                        )
                    }
                }
            }
            // Text for the read-only field: the computed expiration in dd_MM_yyyy format, or an em
            // dash while no production date exists.
            val calculatedText by remember(calculatedExpirationDate) {
                derivedStateOf {
                    calculatedExpirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
                        ?: "—"
                }
            }
            // Runs again each time the mode changes, so switching tabs moves focus to the field
            // that has just appeared; a null mode leaves focus untouched.
            LaunchedEffect(mode) {
                when (mode) {
                    null -> return@LaunchedEffect
                    EnterDatesMode.EXPIRATION_DATE -> expirationDateFieldFocusRequester.requestFocus()
                    EnterDatesMode.PRODUCTION_DATE -> productionDateFieldFocusRequester.requestFocus()
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Production mode maps to index 1 and everything else, including a null mode, maps
                // to index 0, so the indicator sits on the first tab even when neither tab reports
                // `selected`.
                LegacyTabRow(
                    selectedTabIndex = if (mode == EnterDatesMode.PRODUCTION_DATE) 1 else 0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m8
                        ),
                ) {
                    // A tab click only asks for a mode change; the highlighted tab and the visible
                    // field follow `state.enterDates.mode` once the component updates it.
                    LegacyTab(
                        title = stringResource(Res.string.features_write_off__valid_until),
                        selected = mode == EnterDatesMode.EXPIRATION_DATE,
                        onClick = { onIntent(Intent.ModeChange(EnterDatesMode.EXPIRATION_DATE)) },
                    )
                    LegacyTab(
                        title = stringResource(Res.string.features_write_off__produced),
                        selected = mode == EnterDatesMode.PRODUCTION_DATE,
                        onClick = { onIntent(Intent.ModeChange(EnterDatesMode.PRODUCTION_DATE)) },
                    )
                }
                // Only the field for the current mode is composed, so just one of the two focus
                // requesters is attached at any time.
                when (mode) {
                    null -> {}
                    EnterDatesMode.EXPIRATION_DATE -> {
                        // Null dates from the field, such as incomplete input, are dropped rather
                        // than sent, so the state keeps the last full date. The error flag and its
                        // message come from the component's shelf-life check, and the error also
                        // disables the confirm button.
                        DateTextField(
                            headline = stringResource(Res.string.features_write_off__expiration_date_label),
                            date = state.expirationDate,
                            labelText = stringResource(Res.string.features_write_off__expiration_date_label),
                            onDateChange = { it?.let { onIntent(Intent.ExpirationDateChange(it)) } },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(expirationDateFieldFocusRequester)
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                    top = HaloTheme.spacings.m8
                                ),
                            isError = state.isExpirationDateError,
                            supportingText = if (state.isExpirationDateError) checkExpirationDateErrorText else null
                        )
                    }

                    EnterDatesMode.PRODUCTION_DATE -> {
                        // Places the editable production date beside the computed expiration, so
                        // the user sees the result of the shelf-life calculation while typing.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            DateTextField(
                                headline = stringResource(Res.string.features_write_off__production_date),
                                date = productionDate,
                                labelText = stringResource(Res.string.features_write_off__production_date),
                                onDateChange = { it?.let { onIntent(Intent.ProductionDateChange(it)) } },
                                modifier = Modifier
                                    .weight(PRODUCTION_DATE_FIELD_WEIGHT)
                                    .focusRequester(productionDateFieldFocusRequester)
                                    .padding(
                                        start = HaloTheme.spacings.m8,
                                        top = HaloTheme.spacings.m4,
                                    ),
                            )
                            Spacer(Modifier.width(HaloTheme.spacings.m8))
                            // Shown as non-modifiable with a no-op change handler; its text comes
                            // only from `calculatedText`.
                            HaloTextField(
                                text = calculatedText,
                                onTextChange = {},
                                modifier = Modifier
                                    .weight(CALCULATED_EXPIRATION_DATE_FIELD_WEIGHT)
                                    .padding(
                                        top = HaloTheme.spacings.m4,
                                        end = HaloTheme.spacings.m8,
                                    ),
                                state = HaloTextFieldState.NON_MODIFIABLE,
                                label = {
                                    Text(
                                        stringResource(Res.string.features_write_off__valid_until),
                                        style = HaloTheme.typography.bodyMedium,
                                    )
                                },
                            )
                        }
                    }
                }

                // A deletion flow switches the button to the error color and, below, to the delete
                // label, while the confirm behavior stays the same.
                val buttonColor =
                    if (enterDates?.forDeletion == true) {
                        ButtonDefaults.filledTonalButtonColors(containerColor = HaloTheme.colors.error)
                    } else {
                        ButtonDefaults.filledTonalButtonColors(containerColor = HaloTheme.colors.primary)
                    }
                // Clears focus first so the keyboard and the IME padding go away, then hides the
                // sheet before any intents are sent.
                HaloPrimaryLargeButton(
                    onClick = {
                        localFocusManager.clearFocus()
                        coroutineScope.launch {
                            sheetState.hide()
                            // The date that was not entered is derived from the shelf life
                            if (mode == EnterDatesMode.PRODUCTION_DATE) {
                                // The non-null assertion relies on the enabled rule: in production
                                // mode the button is enabled only with a production date, so the
                                // computed expiration exists.
                                onIntent(Intent.ExpirationDateChange(calculatedExpirationDate!!))
                            } else {
                                // This branch also covers a null mode, but the button is disabled
                                // then; in expiration mode a non-null expiration date is required,
                                // so the computed production date exists.
                                onIntent(Intent.ProductionDateChange(calculatedProductionDate!!))
                            }
                            // Sent last, after the computed date has been posted, so the component
                            // processes the choice with both dates in its state.
                            onIntent(Intent.DateChoice)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m8
                        ),
                    enabled = when (mode) {
                        null -> false
                        // Expiration mode also requires that no shelf-life error is present;
                        // production mode only needs a date.
                        EnterDatesMode.EXPIRATION_DATE -> state.expirationDate != null && !state.isExpirationDateError
                        EnterDatesMode.PRODUCTION_DATE -> state.productionDate != null
                    },
                    colors = buttonColor,
                ) {
                    // The label follows the same deletion flag as the button color.
                    Text(
                        if (enterDates?.forDeletion == true) {
                            stringResource(Res.string.features_write_off__delete)
                        } else {
                            stringResource(Res.string.features_write_off__ready_state)
                        }
                    )
                }
            }
        }
    }
}
