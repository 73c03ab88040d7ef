package ru.x5.mrm.poll.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Held in an object so every use shares one lambda instance instead of a new one per composition.
 */
internal object ComposableSingletons {

    public object QuestionLayoutKt {
        // Printer icon shown inside the secondary print button of the question layout
        val lambda: @Composable (BoxScope.() -> Unit) = @Composable {

            Icon(
                icon = AppTheme.icons.x24.printer,
                color = AppTheme.colors.iconSecondary
            )

        }
    }
}
