/*
 * Holds one composable lambda, run inside a FlowColumnScope, that draws FishWidgetComponentContent
 * twice. Both calls share the plain Modifier and pass empty callbacks for both handlers. The first
 * call wraps a filled FishWidgetModelUi in a Content state, and the second passes the Loading
 * state, so the two renderings appear stacked in the column.
 */
package unnamed

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component.FishWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

/**
 * As a Kotlin object, the lambda is built once and every caller gets that same instance; being
 * internal, it is visible only inside its module.
 */
object ComposableSingletonsFishWidgetComponentContentKt {

    // Preview content: the widget with sample data, then the widget in its loading state.
    internal val lambda: @Composable FlowColumnScope.() -> Unit = {
        var localModifier: Modifier = Modifier.Companion
        FishWidgetComponentContent(
            FishWidgetComponent.State.Content(
                FishWidgetModelUi(
                    "96%",
                    "20 541/24 454\u20BD",
                    "50%",
                    "1,54/3,08\u043A\u0433",
                    true,
                    "green",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            ),
            localModifier,
            {},
            {}
        )
        FishWidgetComponentContent(
            FishWidgetComponent.State.Loading,
            localModifier,
            {},
            {}
        )
    }
}
