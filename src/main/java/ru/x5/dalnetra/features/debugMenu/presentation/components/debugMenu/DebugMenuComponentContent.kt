/*
 * Renders the debug menu screen by binding a component's state, effects and intents to a stateless
 * layout. The public extension reads the component's state, forwards the OpenUnaFivePost effect to
 * the caller's callback and passes postIntent down, so every click or field edit becomes a
 * DebugMenuComponent.Intent. The layout shows a top bar with a back button, a version subtitle and
 * a tab row, then the selected tab's content built from the fields whose key belongs to that tab.
 * A cancel and save button bar slides in over the bottom only while operationButtonsEnabled is
 * true.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import aura.features.debugmenu.presentation.generated.resources.Res
import aura.features.debugmenu.presentation.generated.resources.title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.content.EnvironmentTabContent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.content.OtherTabContent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiTab

@Composable
public fun DebugMenuComponent.Content(
    onOpenUnaFivePost: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // The `by` delegate reads the state's value inside composition, so the layout recomposes
        // whenever the component publishes a new State.
        val state by uiState
        UiEffect { effect ->
            when (effect) {
                // This is the only effect branch; navigation is left to the caller through
                // onOpenUnaFivePost.
                DebugMenuComponent.Effect.OpenUnaFivePost -> onOpenUnaFivePost.invoke()
            }
        }
        // postIntent is passed as a method reference taken explicitly from the component via
        // this@Content, so the private layout never touches the component itself.
        DebugMenuComponentContent(
            state = state,
            snackbar = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
private fun DebugMenuComponentContent(
    state: DebugMenuComponent.State,
    onIntent: (DebugMenuComponent.Intent) -> Unit,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // WindowInsets(left = 0.dp) leaves all four sides at zero, so the Scaffold's paddings cover
    // only its bars and not system insets. The subtitle joins name and code, for example "1.2.3"
    // and 45 give "1.2.3 (45)".
    Scaffold(
        topBar = {
            TopBar(
                currentTab = state.currentTab,
                onBackButtonClick = { onIntent(DebugMenuComponent.Intent.BackClicked) },
                onTabClick = { onIntent(DebugMenuComponent.Intent.TabClicked(it)) },
                subtitle = "${state.appVersionName} (${state.appVersionCode})",
            )
        },
        snackbarHost = snackbar,
        contentWindowInsets = WindowInsets(left = 0.dp),
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            // The when has no else branch, so adding a UiTab entry will not compile until it gets
            // a branch here.
            when (state.currentTab) {
                UiTab.ENVIRONMENT -> {
                    // Each branch remembers its own scroll state, and leaving a branch drops it,
                    // so switching tabs and back starts again at the top. The filter keeps only
                    // fields whose key.forTab matches this tab, and it runs again on every
                    // recomposition.
                    EnvironmentTabContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(HaloTheme.spacings.m8),
                        onFieldValueChange = { onIntent(DebugMenuComponent.Intent.FieldValueChanged(it)) },
                        fields = state.fields.filter { it.key.forTab == UiTab.ENVIRONMENT }
                    )
                }
                UiTab.OTHER -> {
                    // Besides its fields, this tab wires the UnaFivePost and inspector buttons to
                    // intents. The inspector button's availability comes straight from state.
                    OtherTabContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(HaloTheme.spacings.m8),
                        onFieldValueChange = { onIntent(DebugMenuComponent.Intent.FieldValueChanged(it)) },
                        onOpenUnaFivePostButtonClick = { onIntent(DebugMenuComponent.Intent.UnaFivePostClicked) },
                        onOpenDebugInspectorButtonClick = { onIntent(DebugMenuComponent.Intent.OpenInspectorButtonClicked) },
                        openDebugInspectorButtonAvailable = state.debugInspectorButtonAvailable,
                        fields = state.fields.filter { it.key.forTab == UiTab.OTHER },
                    )
                }
            }
            // BottomBar is drawn after the tab content in the same Box, so it overlays the bottom
            // of the scrolled content rather than shrinking it.
            BottomBar(
                onSaveButtonClick = { onIntent(DebugMenuComponent.Intent.SaveButtonClicked) },
                onCancelButtonClick = { onIntent(DebugMenuComponent.Intent.CancelButtonClicked) },
                operationButtonsEnabled = state.operationButtonsEnabled,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Stacks the app bar and the tab row. It takes the selected tab and click callbacks instead of
 * state, so it holds no logic of its own.
 */
@Composable
private fun TopBar(
    currentTab: UiTab,
    onBackButtonClick: () -> Unit,
    onTabClick: (UiTab) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        HaloTopBar(
            title = stringResource(Res.string.title),
            subtitle = subtitle,
            colors = HaloTopBarDefaults.colors(HaloTheme.colors.secondaryContainer),
            navigationIcon = {
                HaloIconButton(onBackButtonClick) {
                    // A null contentDescription leaves the back icon unlabelled for accessibility
                    // services.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        // The selected index is the enum ordinal, which matches the cell order because the cells
        // are built from UiTab.entries. The second padding adds m4 to the bottom, so the bottom
        // gap is m4 + m4.
        HaloAccentTabs(
            selectedTabIndex = currentTab.ordinal,
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.secondaryContainer)
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)
                .padding(bottom = HaloTheme.spacings.m4),
        ) {
            // The selection is an index comparison, so with currentTab OTHER at ordinal 1, only
            // the second cell is selected. Labels show the raw enum name.
            UiTab.entries.forEachIndexed { i, tab ->
                HaloAccentTabCell(
                    selected = currentTab.ordinal == i,
                    onClick = { onTabClick.invoke(tab) }
                ) { Text(text = tab.name) }
            }
        }
    }
}

/**
 * With the default of false the bar stays hidden, so callers must pass the flag for it to appear.
 */
@Composable
private fun BottomBar(
    onSaveButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    operationButtonsEnabled: Boolean = false,
    ) {
    // The lambdas return the full measured height, so the bar enters from just below its own
    // bottom edge and leaves the same way.
    AnimatedVisibility(
        visible = operationButtonsEnabled,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        HaloFixedButtonBar {
            // Both buttons share weight 1f, so each takes half the row. Their enabled flag mirrors
            // visibility, so while the exit animation still shows them, clicks are already
            // refused.
            HaloSecondaryLargeButton(
                onClick = onCancelButtonClick,
                content = { Text(text = "Отменить") },
                modifier = Modifier.weight(1f),
                enabled = operationButtonsEnabled,
            )
            HaloPrimaryLargeButton(
                onClick = onSaveButtonClick,
                content = { Text(text = "Сохранить") },
                modifier = Modifier.weight(1f),
                enabled = operationButtonsEnabled,
            )
        }
    }
}

/**
 * The preview builds State with only currentTab and default values for the rest, and ignores
 * intents.
 */
@Preview
@Composable
private fun DebugMenuComponentContentPreview1() {
    HaloTheme {
        DebugMenuComponentContent(
            state = DebugMenuComponent.State(currentTab = UiTab.ENVIRONMENT),
            snackbar = { },
            onIntent = { })
    }
}

/**
 * This preview builds the same ENVIRONMENT-tab state and no-op callbacks as the one above.
 */
@Preview
@Composable
private fun DebugMenuComponentContentPreview2() {
    HaloTheme {
        DebugMenuComponentContent(
            state = DebugMenuComponent.State(currentTab = UiTab.ENVIRONMENT),
            snackbar = { },
            onIntent = { })
    }
}

/**
 * This preview renders the OTHER tab with default state and a no-op intent handler.
 */
@Preview
@Composable
private fun DebugMenuComponentContentPreview3() {
    HaloTheme {
        DebugMenuComponentContent(
            state = DebugMenuComponent.State(currentTab = UiTab.OTHER),
            snackbar = { },
            onIntent = { })
    }
}
