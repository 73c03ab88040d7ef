/*
 * Previews HaloEmptyState in the light-theme flow-column wrapper in four cases: title only, title
 * with a click handler, and each of these again with description set to null explicitly. Also
 * defines composable label slots that show the update string.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.update

/**
 * A composable lambda rather than a String, because stringResource can only be read during
 * composition.
 */
internal val emptyStateUpdateText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.update))
}

internal val emptyStateUpdateTextAlt: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.update))
}

@Preview
@Composable
private fun emptyStateDefault() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloEmptyState(title = "Задач пока нет")
    }
}

@Preview
@Composable
private fun emptyStateWithAction() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // A no-op onActionClick gives the variant with a handler while clicks do nothing.
        HaloEmptyState(
            title = "Задач пока нет",
            onActionClick = {},
        )
    }
}

@Preview
@Composable
private fun emptyStateDefaultAt147() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Sets description to null explicitly, so the preview does not depend on that parameter's
        // default.
        HaloEmptyState(
            title = "Задач пока нет",
            description = null,
        )
    }
}

@Preview
@Composable
private fun emptyStateWithActionAt158() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloEmptyState(
            title = "Задач пока нет",
            onActionClick = {},
            description = null,
        )
    }
}
