/*
 * Holds five fixed composable lambdas, each drawing MobilePrinterIndicatorSheet in one printer
 * state with a reconnect callback that does nothing. As vals of an object, each lambda is built
 * once when the object is first used and then reused.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiMobilePrinterState
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceTagPaper

internal object `ComposableSingletons$MobilePrinterIndicatorKt` {
    /**
     * Loading takes no arguments, and neither do PaperNotSelected and Disabled below.
     */
    internal val `lambda$-1511828238`: @Composable () -> Unit = {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Loading,
            onReconnectClick = {},
        )
    }

    /**
     * The two Ready lambdas differ only in the paper passed: WHITE here, YELLOW in the next one.
     */
    internal val `lambda$-2014645998`: @Composable () -> Unit = {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Ready(UiPriceTagPaper.WHITE),
            onReconnectClick = {},
        )
    }

    internal val `lambda$-2059896425`: @Composable () -> Unit = {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Ready(UiPriceTagPaper.YELLOW),
            onReconnectClick = {},
        )
    }

    internal val `lambda$410662326`: @Composable () -> Unit = {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.PaperNotSelected,
            onReconnectClick = {},
        )
    }

    internal val `lambda$51525084`: @Composable () -> Unit = {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Disabled,
            onReconnectClick = {},
        )
    }
}
