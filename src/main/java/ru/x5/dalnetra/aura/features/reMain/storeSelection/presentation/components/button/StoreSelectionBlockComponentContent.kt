/*
 * Renders the store selection block as a full-width list button with a chevron icon. The
 * component-bound Content reads the current UI state inside MviComponentContent and hands it, with
 * a click callback that posts OrgUnitClicked, to a stateless composable. That composable draws the
 * button, picks its colors from whether an org unit is selected, and shows the state's hint text.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun StoreSelectionBlockComponent.Content(
    modifier: Modifier = Modifier
) = MviComponentContent {
    OrgUnitSelectBlockComponentContent(
        state = uiState.value,
        onShowSelector = remember(this@Content) { {
            postIntent(StoreSelectionBlockComponent.Intent.OrgUnitClicked)
        } },
        modifier = modifier
    )
}

/**
 * Takes state and callback as plain parameters, so the preview can drive it without a component.
 */
@Composable
internal fun OrgUnitSelectBlockComponentContent(
    state: StoreSelectionBlockComponent.State,
    onShowSelector: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloSelectedListButton(
        onClick = onShowSelector,
        modifier = modifier
            .fillMaxWidth()
            .testTag("OrgUnitSelectBlockComponentContent_ChooseOrgUnit"),
        icon = HaloIcons.X16.chevron1Down,
        colors = if (state.orgSelected) {
            HaloSelectedListButtonDefaults.colors()
        } else {
            HaloLinkListButtonDefaults.colors()
        },
    ) {
        Text(text = state.hint)
    }
}

@Preview
@Composable
private fun OrgUnitSelectBlockComponentContentPreview() {
    // Renders the shared preview content inside the themed column wrapper.
    HaloThemeFlowColumnPreview(content = storeSelectionBlockPreviewContent)
}
