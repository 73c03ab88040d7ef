/*
 * Holds fixed composable lambdas for the main screen: a left-arrow icon, a two-line info-center
 * caption, and three renderings of MainComponentContent for the content, loading and error states.
 * Each rendering passes an empty composable as its second argument and an empty trailing lambda,
 * so only the state differs between them. The content rendering builds six sample budgets that
 * vary the category, amount, first and eighth boolean flags and a trailing period label.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_info_center

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.model.UiBudget

/**
 * Keeping each lambda as a val of one object means it is built once and the same instance is
 * reused on every recomposition.
 */
internal object `ComposableSingletons$MainComponentContentKt` {

    /**
     * Draws the ArrowLeft icon from the HaloIcons 24-size set; it reads no state, so a single
     * shared instance is enough.
     */
    internal val `lambda$_457324126`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft)
    }

    /**
     * The caption is capped at two lines and cut with an ellipsis, so a long localized string
     * cannot grow the layout past two lines.
     */
    internal val `lambda$_785500630`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_services_powers_ncp__main_screen_info_center),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }

    /**
     * Empty slot given as the second argument of the content rendering; it draws nothing, so only
     * the budget list shows.
     */
    internal val `lambda$1524282493`: @Composable () -> Unit = {
    }

    // Preview of the content state with sample budgets
    internal val `lambda$1485920640`: @Composable () -> Unit = {
        val budgets =
            listOf(
                UiBudget(
                    "0",
                    "МатериалКомпОргТех",
                    UiBudgetCategory.COMPUTER_TECHNICAL_EQUIPMENT,
                    "5646,92",
                    true,
                    UiOrderType.Manual,
                    UiAutoOrderPeriodState.Closed,
                    true,
                    null,
                ),
                UiBudget(
                    "1",
                    "Категория 2",
                    UiBudgetCategory.MATERIALS_BY_NEED,
                    "1,92",
                    false,
                    UiOrderType.Manual,
                    UiAutoOrderPeriodState.Closed,
                    true,
                    null,
                ),
                UiBudget(
                    "2",
                    "Категория 3",
                    UiBudgetCategory.UNIFORMS,
                    "435,92",
                    false,
                    UiOrderType.Manual,
                    UiAutoOrderPeriodState.Closed,
                    true,
                    null,
                ),
                UiBudget(
                    "4",
                    "Неизвестная",
                    UiBudgetCategory.UNKNOWN,
                    "435,92",
                    false,
                    UiOrderType.Manual,
                    UiAutoOrderPeriodState.Closed,
                    true,
                    null,
                ),
                UiBudget(
                    "5",
                    "Не доступная",
                    UiBudgetCategory.UNIFORMS,
                    "435,92",
                    false,
                    UiOrderType.Manual,
                    UiAutoOrderPeriodState.Closed,
                    false,
                    null,
                ),
                UiBudget(
                    "6",
                    "Не доступная с периодом",
                    UiBudgetCategory.UNIFORMS,
                    "435,92",
                    false,
                    UiOrderType.Manual,
                    UiAutoOrderPeriodState.Closed,
                    false,
                    "7 сентября",
                )
            )
        MainComponentContent(
            MainComponent.State.Content(budgets, isActive = true),
            `lambda$1524282493`,
        ) { }
    }

    /**
     * Empty slot for the loading rendering, kept separate from the other empty lambdas so each
     * rendering refers to its own instance.
     */
    internal val `lambda$1714100900`: @Composable () -> Unit = {
    }

    /**
     * Renders the Loading state, which carries no budgets, so this shows the screen before any
     * data is available.
     */
    internal val `lambda$1675739047`: @Composable () -> Unit = {
        MainComponentContent(
            MainComponent.State.Loading,
            `lambda$1714100900`,
        ) { }
    }

    /**
     * Empty slot for the error rendering; like the others it draws nothing.
     */
    internal val `lambda$_1191427304`: @Composable () -> Unit = {
    }

    /**
     * Renders the Error state with no budget data; the trailing callback is empty, so any action
     * it would carry does nothing here.
     */
    internal val `lambda$_217166629`: @Composable () -> Unit = {
        MainComponentContent(
            MainComponent.State.Error,
            `lambda$_1191427304`,
        ) { }
    }
}
