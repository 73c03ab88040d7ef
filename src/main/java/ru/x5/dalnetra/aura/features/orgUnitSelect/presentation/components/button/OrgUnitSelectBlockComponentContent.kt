/*
 * Draws the org-unit selection button from component state and opens a bottom sheet when the
 * component holds one. The Content extension reads uiState, turns button clicks into an
 * OrgUnitClicked intent and passes both to the stateless button function. It then shows whatever
 * child is active in the component's slot. The stateless function only chooses colors and text
 * from the state, which lets the preview render it without a component.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.Content as OrgUnitSelectBottomSheetContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun OrgUnitSelectBlockComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(component = this) {
        val state by uiState

        // The callback is remembered per component instance, so each recomposition passes the same
        // lambda to the button instead of a new one.
        val onShowSelector: () -> Unit = remember(this@Content) {
            { postIntent(OrgUnitSelectBlockComponent.Intent.OrgUnitClicked) }
        }

        OrgUnitSelectBlockComponentContent(state = state, onShowSelector = onShowSelector, modifier = modifier)

        // Subscribing turns the slot into Compose state, so the sheet appears or disappears
        // whenever the component activates or dismisses its child. A null child means no sheet is
        // shown.
        val child = slot.subscribeAsState().value.child?.instance
        when(child) {
            null -> Unit
            is OrgUnitSelectBlockComponent.Child.OrgUnitSelectBottomSheet -> {
                child.component.OrgUnitSelectBottomSheetContent()
            }
        }
    }
}

@Composable
fun OrgUnitSelectBlockComponentContent(
    state: OrgUnitSelectBlockComponent.State,
    onShowSelector: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected colors are used once an org unit is chosen, and link-style colors while the button
    // still shows only the prompt.
    val colors =
        if (state.orgSelected) HaloSelectedListButtonDefaults.colors()
        else HaloLinkListButtonDefaults.colors()

    val arrowIcon = HaloIcons.X16.chevron1Down

    // The click callback and icon are passed by position after the named modifier, so their order
    // must follow the button's parameter list.
    HaloSelectedListButton(
        onShowSelector,
        modifier = modifier
            .fillMaxWidth()
            .testTag("OrgUnitSelectBlockComponentContent_ChooseOrgUnit"),
        arrowIcon,
        colors,
    ) {
        Text(state.hint)
    }
}

/**
 * Renders both looks side by side: a prompt with link colors and a chosen store with selected
 * colors.
 */
@Composable
private fun OrgUnitSelectBlockComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        OrgUnitSelectBlockComponentContent(
            state = OrgUnitSelectBlockComponent.State(hint = "Choose store", orgSelected = false),
            onShowSelector = {},
        )
        OrgUnitSelectBlockComponentContent(
            state = OrgUnitSelectBlockComponent.State(hint = "Store 1", orgSelected = true),
            onShowSelector = {},
        )
    }
}
