/*
 * Previews HaloErrorState on the light-theme flow-column wrapper with a fixed title, with and
 * without an onActionClick handler, and each with description passed as null. Both internal
 * lambdas render the retry string as a Text slot.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.retry

/**
 * Wrapped as a composable lambda since stringResource resolves the localized string only inside
 * composition.
 */
internal val errorStateRetryText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.retry))
}

internal val errorStateRetryTextAlt: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.retry))
}

@Preview
@Composable
private fun errorStateDefault() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloErrorState(title = "Не удалось загрузить список товаров")
    }
}

@Preview
@Composable
private fun errorStateWithAction() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Empty handler: the preview shows the handler case but a click has no effect.
        HaloErrorState(
            title = "Не удалось загрузить список товаров",
            onActionClick = {},
        )
    }
}

@Preview
@Composable
private fun errorStateDefaultAt148() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloErrorState(
            title = "Не удалось загрузить список товаров",
            description = null,
        )
    }
}

@Preview
@Composable
private fun errorStateWithActionAt156() {
    // Combines the no-op handler with an explicit null description, the fourth combination of the
    // two options.
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloErrorState(
            title = "Не удалось загрузить список товаров",
            onActionClick = {},
            description = null,
        )
    }
}
