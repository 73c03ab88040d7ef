/*
 * Draws the top bar for a TopBarComponent. The public Content extension reads the component's
 * uiState through MviComponentContent and passes the state and postIntent to a private stateless
 * composable. That composable maps state onto a HaloTopBar: the title, a back button, a search
 * button and a search extension. Every user action is sent back as an Intent, and how intents
 * change state is left to the component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeDarkBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Magnifier1

/**
 * Placeholder defaults to an empty composable here, while the private overload defaults to null.
 * Either way the search extension gets an empty placeholder when none is given, because null is
 * replaced with an empty lambda there.
 */
@Composable
internal fun TopBarComponent.Content(
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = {},
) {
    MviComponentContent(component = this) {
        val state = uiState.value
        TopBarComponentContent(
            state = state,
            postIntent = ::postIntent,
            modifier = modifier,
            placeholder = placeholder
        )
    }
}

/**
 * Stateless: output depends only on state, and input goes out only through postIntent.
 */
@Composable
private fun TopBarComponentContent(
    state: TopBarComponent.State,
    postIntent: (TopBarComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,

) {
    // Each click or input callback is wrapped in remember keyed on postIntent, so it is rebuilt
    // only when postIntent changes.
    HaloTopBar(
        title = state.title,
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = remember(postIntent) {
                    { postIntent(TopBarComponent.Intent.BackClick) }
                },
                modifier = Modifier.testTag("TopBar_BackButton")
            ) {
                HaloIcon(
                    icon = HaloIcons.X24.Back,
                    contentDescription = "Кнопка возврата назад"
                )
            }
        },
        actions = {
            if (state.isSearchAvailable) {
                // Shown only when isSearchAvailable. It only opens search; the extension's onClose
                // sends SearchActiveChange(false), and isSearchActive controls whether the
                // extension is shown.
                HaloIconButton(
                    onClick = remember(postIntent) {
                        { postIntent(TopBarComponent.Intent.SearchActiveChange(true)) }
                    },
                    modifier = Modifier.testTag("TopBar_SearchButton")
                ) {
                    HaloIcon(
                        icon = HaloIcons.X24.Magnifier1,
                        contentDescription = "Кнопка поиска в приложении"
                    )
                }
            }
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = remember(postIntent) {
                    { postIntent(TopBarComponent.Intent.SearchQueryChange(it)) }
                },
                onClose = remember(postIntent) {
                    { postIntent(TopBarComponent.Intent.SearchActiveChange(false)) }
                },
                placeholder = placeholder ?: {},
                modifier = Modifier.testTag("TopBar_SearchExtension")
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
internal fun TopBarContentPreview() {
    // Renders the dark-background flow-column preview container with no content inside.
    HaloThemeDarkBackgroundFlowColumnPreview {
    }
}
