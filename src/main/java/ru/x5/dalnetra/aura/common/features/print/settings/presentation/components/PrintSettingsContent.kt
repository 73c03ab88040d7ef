/*
 * Draws the printer settings screen from a component's UI state and sends every user action back
 * to that component as an Intent. The state drives a full-screen loader, an optional info banner
 * and one PrinterSetting row per entry in state.settings. The back button, the banner close icon,
 * each row's choice cell and each row's toggle post their own Intent instead of changing anything
 * locally. Messages from the component appear through the scaffold's snackbar host. Any visible
 * change therefore depends on the component emitting a new uiState.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__banner_message
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__printer_settings
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * The caller's modifier is applied only to the Scaffold, while the inner LazyColumn always fills
 * the size the Scaffold gives it. uiState and messageHostState are read from the scope that
 * ScreenMviComponentContent opens for this component.
 */
@Deprecated("")
@Composable
internal fun PrintSettingsContent(
    component: PrintSettingsComponent,
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent(component) {
    // Reading through the delegate ties recomposition to uiState, so the loader, banner and list
    // all draw from the same snapshot of the state.
    val state by uiState
    // The loader's visibility follows state.isLoading, and the whole screen is passed as the
    // loader's trailing content.
    LegacyFullScreenLoader(
        visible = state.isLoading,
    ) {
        // The top bar uses a transparent container, so whatever lies behind the Scaffold shows
        // through the bar.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_print_settings__printer_settings),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { component.postIntent(Intent.BackClick) },
                        ) {
                            // This is only the icon. The click is handled by the enclosing
                            // HaloIconButton, which posts BackClick.
                            HaloIcons.X24.arrowLeft.Icon()
                        }
                    },
                    colors = HaloTopBarDefaults.colors(
                        container = HaloTheme.colors.transparent,
                    )
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            modifier = modifier,
        ) { paddingValues ->
            val layoutDirection = LocalLayoutDirection.current
            // Each side adds the Scaffold's inset to HaloTheme.spacings.m8. For example, a 64.dp
            // top inset from the bar makes the top padding 64.dp plus m8, so the first item starts
            // below the bar. Start and end are resolved with layoutDirection, so in right-to-left
            // layouts the start padding is placed on the right. Rows are separated by m2.
            LazyColumn(
                contentPadding = PaddingValues(
                    start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
                    top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
                    end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
                    bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8,
                ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                modifier = Modifier.fillMaxSize(),
            ) {
                // The banner sits in the first slot of the list, so it scrolls away together with
                // the setting rows.
                item {
                    // The banner disappears only when the component sets isInfoBannerVisible to
                    // false, presumably after handling CloseBannerClick. Tapping close does not
                    // hide it on its own.
                    if (state.isInfoBannerVisible) {
                        // The close icon becomes tappable through a clickable modifier rather than
                        // a button. The m6 bottom padding adds a gap below the banner on top of
                        // the list's m2 spacing.
                        LegacyAlert(
                            label = null,
                            additionalText = AnnotatedString(
                                stringResource(Res.string.features_print_settings__banner_message)
                            ),
                            leadingIcon = { HaloIcons.X24.info.Icon() },
                            trailingIcon = {
                                HaloIcons.X24.close.Icon(
                                    Modifier.clickable(
                                        onClick = { component.postIntent(Intent.CloseBannerClick) },
                                    ),
                                )
                            },
                            color = HaloTheme.colors.onSurfaceVariant,
                            border = BorderStroke(1.dp, HaloTheme.colors.onSurfaceVariant),
                            modifier = Modifier.fillMaxWidth()
                                .padding(bottom = HaloTheme.spacings.m6)
                        )
                    }
                }
                // One row per layout group: choosing opens the printer picker for that group, the
                // toggle switches the group's printer on or off.
                items(
                    items = state.settings,
                ) { setting ->
                    PrinterSetting(
                        setting = setting,
                        onChoiceClick = { component.postIntent(Intent.ChoiceCellClick(setting.type)) },
                        onCheckedChange = { isChecked ->
                            component.postIntent(Intent.OptionCheckedChange(isChecked, setting.type))
                        },
                    )
                }
            }
        }
    }
}
