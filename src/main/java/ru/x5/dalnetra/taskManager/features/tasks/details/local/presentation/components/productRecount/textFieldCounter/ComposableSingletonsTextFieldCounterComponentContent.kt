/*
 * Holds the counter's minus and plus button icons and a preview as composable lambdas in a shared
 * object, so each lambda is created only once.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Plus

// Shared composable lambdas: counter button icons and preview content
object ComposableSingletonsTextFieldCounterComponentContent {

    internal val minusIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.Minus)
    }

    internal val plusIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.Plus)
    }

    /**
     * This is a preview with a fixed amount of "1234" and an intent handler that does nothing.
     * Both buttons render disabled because their enabled flags keep the false default.
     */
    internal val textFieldCounterPreview: @Composable () -> Unit = {
        TextFieldCounterContent(
            state = TextFieldCounterComponent.State(
                defaultAmount = 0,
                amount = "1234",
                unitName = "шт.",
            ),
            postIntent = {},
        )
    }
}
