/*
 * Previews HaloSuccessState in the light-theme flow-column wrapper across four cases: title alone,
 * with a no-op action handler, and both of these with description explicitly null. Two internal
 * lambdas supply Text slots showing the continuee string.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.continuee

/**
 * Must be a composable lambda because stringResource needs a composition to resolve the string.
 */
internal val successStateContinueText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.continuee))
}

internal val successStateContinueTextAlt: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.continuee))
}

@Preview
@Composable
private fun successStateDefault() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloSuccessState(title = "Вы можете продолжить далее")
    }
}

@Preview
@Composable
private fun successStateWithAction() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloSuccessState(
            title = "Вы можете продолжить далее",
            onActionClick = {},
        )
    }
}

@Preview
@Composable
private fun successStateDefaultAt148() {
    // Passing null explicitly keeps this preview independent of whatever default description has.
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloSuccessState(
            title = "Вы можете продолжить далее",
            description = null,
        )
    }
}

@Preview
@Composable
private fun successStateWithActionAt156() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Handler and null description together, so all four combinations of the two options are
        // previewed.
        HaloSuccessState(
            title = "Вы можете продолжить далее",
            onActionClick = {},
            description = null,
        )
    }
}
