/*
 * Renders the placeholder shown when the price-check list is empty: a box icon, a centred message
 * picked from the active filter, and a "Показать все" button when a filter other than ALL is
 * applied. emptyTextRes maps each filter to its string resource, and ALL and SCAN share the same
 * text. The button only invokes onResetToAllClick, so switching the filter back to ALL is up to
 * the caller. The preview uses INCORRECT, which shows both the message and the button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__empty_correct
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__empty_incorrect
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__empty_no_product
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__empty_scan

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter

/**
 * Заглушки пустого списка проверки цен.
 * При уже применённом фильтре — кнопка «Показать все».
 */
@Composable
internal fun PriceCheckEmptyStates(
    filter: PriceCheckFilter,
    onResetToAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with a test tag so UI tests can find the placeholder
    // whatever modifier is passed in.
    HaloEmptyState(
        modifier = modifier.testTag("PriceCheckEmptyStates_State"),
        HaloIcons.X24.boxX,
    ) {
        Text(
            text = stringResource(emptyTextRes(filter)),
            textAlign = TextAlign.Center,
        )
        // With ALL there is nothing to reset, so the button is hidden; any other filter, e.g.
        // NO_PRODUCT, shows its own text plus the button.
        if (filter != PriceCheckFilter.ALL) {
            HaloPrimarySmallButton(
                onClick = onResetToAllClick,
                modifier = Modifier.testTag("PriceCheckEmptyStates_ResetToAllButton"),
                colors = ButtonColors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                    disabledContainerColor = HaloTheme.colors.surfaceContainerLow,
                    disabledContentColor = HaloTheme.colors.onSurface,
                ),
            ) { Text("Показать все") }
        }
    }
}

/**
 * The when has no else branch, so it must cover every filter value and a new value will not
 * compile until it gets a message here.
 */
private fun emptyTextRes(filter: PriceCheckFilter): StringResource = when (filter) {
    // ALL falls back to the scan prompt, the same text SCAN uses.
    PriceCheckFilter.ALL -> Res.string.features_tasks_details_price_check__empty_scan
    PriceCheckFilter.SCAN -> Res.string.features_tasks_details_price_check__empty_scan
    PriceCheckFilter.INCORRECT -> Res.string.features_tasks_details_price_check__empty_incorrect
    PriceCheckFilter.CORRECT -> Res.string.features_tasks_details_price_check__empty_correct
    PriceCheckFilter.NO_PRODUCT -> Res.string.features_tasks_details_price_check__empty_no_product
}

@Preview
@Composable
private fun Preview() {
    HaloTheme { PriceCheckEmptyStates(filter = PriceCheckFilter.INCORRECT, onResetToAllClick = {}) }
}
