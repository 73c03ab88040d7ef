/*
 * Renders a confirmation bottom sheet for finishing a task and turns the user's actions into
 * intents for the component. The public Content extension reads the component's current UI state
 * inside MviComponentContent and passes it, with the component's postIntent, to a stateless
 * composable. That composable shows a title, an explanatory text and a two-button bar. Dismissing
 * the sheet, pressing the positive button and pressing the negative button each post their own
 * intent, so every decision is left to the component. Button labels come from the state and fall
 * back to string resources when they are null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun
FinishTaskComponent.Content(
    modifier: Modifier = Modifier
) {
    MviComponentContent {
        // Reads the state snapshot here and hands plain values down, so the private content needs
        // nothing from the component except the state and a callback.
        val screenState = uiState.value
        FinishTaskComponentContent(
            modifier = modifier,
            state = screenState,
            postIntent = ::postIntent,
        )
    }
}

@Composable
private fun FinishTaskComponentContent(
    state: FinishTaskComponent.State,
    modifier: Modifier = Modifier,
    postIntent: (FinishTaskComponent.Intent) -> Unit = {},
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-open stop and is either fully
    // expanded or hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Any dismissal of the sheet is reported only as Intent.Dismissed. The component decides
    // whether the sheet actually goes away.
    HaloModalBottomSheet(
        modifier = modifier,
        sheetState = bottomSheetState,
        onDismissRequest = remember(postIntent) { { postIntent(FinishTaskComponent.Intent.Dismissed) } },
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = state.title,
                    textAlign = TextAlign.Center,
                    style = HaloTheme.typography.titleExtraLarge,
                )
                Text(
                    text = state.text,
                    textAlign = TextAlign.Center,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.outlineVariant
                )
            }
            // Each callback is wrapped in remember keyed on postIntent. This keeps the same lambda
            // instance across recompositions and rebuilds it only when postIntent itself changes.
            ButtonBar(
                onPositiveButtonClick = remember(postIntent) { { postIntent(FinishTaskComponent.Intent.PositiveButtonClick) } },
                onNegativeButtonClick = remember(postIntent) { { postIntent(FinishTaskComponent.Intent.NegativeButtonClick) } },
                positiveButtonText = state.positiveButtonText,
                negativeButtonText = state.negativeButtonText,
            )
        }
    }
}

@Composable
private fun ButtonBar(
    onPositiveButtonClick:() -> Unit,
    onNegativeButtonClick:() -> Unit,
    positiveButtonText:String?,
    negativeButtonText:String?
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // The negative button is placed before the positive one. Both use weight(1f), so they
        // split the bar's width equally. The test tags give UI tests a fixed way to find each
        // button.
        HaloSecondaryLargeButton(
            onClick = onNegativeButtonClick,
            modifier = Modifier
                .weight(1f)
                .testTag("FinishTaskComponentContent_NegativeButton")
        ) {
            // A null label uses the resource text instead. For example, a state whose
            // negativeButtonText is null shows local_inventory_cancellation.
            Text(
                text = negativeButtonText
                    ?: stringResource(Res.string.local_inventory_cancellation),
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLargeCompact
            )
        }

        HaloPrimaryLargeButton(
            onClick = onPositiveButtonClick,
            modifier = Modifier
                .weight(1f)
                .testTag("FinishTaskComponentContent_PositiveButton")
        ) {
            Text(
                text = positiveButtonText
                    ?: stringResource(Res.string.local_inventory_complete),
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLargeCompact
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview sets only title and text, so the other State fields keep their defaults. The
    // content is called without postIntent, so its empty default makes every click do nothing.
    val state = FinishTaskComponent.State(
        title = "Просчёт не окончен. Всё равно завершить?",
        text = "По некоторым товарам нет данных.\nСистема проставит нули и отправит задачу на проверку администрации магазина"
    )
    HaloTheme {
        FinishTaskComponentContent(state = state)
    }
}
