/*
 * Shows a modal bottom sheet where the user enters a product's production date. The component
 * extension reads the MVI state and passes postIntent down, so the sheet composable only renders
 * state and sends intents back. The sheet expands on first show and lists the product name, PLU, a
 * date field hinting at today's date, and a cancel/confirm button pair. Both buttons clear focus
 * and wait for the sheet to hide before posting Dismissed or Apply, while a system dismiss posts
 * Dismissed with no explicit hide.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cannot_be_later_then_hint
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__production_date

import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Bridges the component to the stateless sheet by reading its state and passing postIntent as the
 * intent callback.
 */
@Composable
fun EnterProductionDateComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent {
        // The whole state object is handed down and the sheet sends changes only as intents, so
        // the component stays the single owner of the entered date.
        val state = uiState.value
        EnterProductionDateBottomSheetContent(
            state = state,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun EnterProductionDateBottomSheetContent(
    state: EnterProductionDateComponent.State,
    onIntent: (EnterProductionDateComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With partial expansion skipped, the sheet moves only between hidden and fully expanded,
    // which is what the expand and hide calls below rely on.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Автоматически расширяем лист при появлении
    LaunchedEffect(bottomSheetState) {
        // Keyed on the remembered sheet state, so this runs once per sheet instance rather than on
        // every state change; expand suspends until the animation ends.
        bottomSheetState.expand()
    }

    // Swipe-down or outside-tap dismissal only posts Dismissed; unlike the buttons, it does not
    // call hide first.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = { scope.launch { onIntent(EnterProductionDateComponent.Intent.Dismissed) } },
        modifier = modifier,
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        // Computed once when the content first composes and in the device's time zone, so the hint
        // keeps showing that day even if the sheet stays open past midnight.
        val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date }

        // Контейнер с учётом клавиатуры и системной навигации
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            // Заголовок
            Column(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
                Text(
                    text = state.productName,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                )
                // The PLU is passed as a format argument to the localized string rather than
                // concatenated.
                Text(
                    text = stringResource(Res.string.features_acceptance__plu, state.plu),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }

            // Поле ввода даты
            DateTextField(
                headline = "",
                labelText = stringResource(Res.string.features_acceptance__production_date),
                date = state.productionDate,
                onDateChange = { onIntent(EnterProductionDateComponent.Intent.ProductionDateChanged(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .focusRequester(focusRequester),
                supportingText = stringResource(
                    Res.string.features_acceptance__cannot_be_later_then_hint,
                    LocalDateTimeFormat.dd_MM_yyyy.format(now),
                ),
            )

            // Кнопки действий
            Row(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
                // Cancel button: it clears focus first so the keyboard closes, then runs the
                // suspending hide in the composition scope.
                HaloSecondaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            bottomSheetState.hide()
                            // Posted only after hide has returned, so the component reacts once
                            // the sheet is already off-screen.
                            onIntent(EnterProductionDateComponent.Intent.Dismissed)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    content = {
                        androidx.compose.material3.Icon(
                            imageVector = HaloIcons.X24.close,
                            contentDescription = null,
                        )
                    },
                )
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                // Confirm button: it follows the same clear-focus, hide, then intent order as
                // cancel, but posts Apply.
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            bottomSheetState.hide()
                            // Since the button is disabled while productionDate is null, this
                            // button can post Apply only after a date has been entered.
                            onIntent(EnterProductionDateComponent.Intent.Apply)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = state.productionDate != null,
                    content = {
                        androidx.compose.material3.Icon(
                            imageVector = HaloIcons.X24.check,
                            contentDescription = null,
                        )
                    },
                )
            }
        }
    }
}
