/*
 * Draws the recalculate-cash menu in Compose from the component's uiState and messageHostState.
 * Content builds a Scaffold with a back arrow in the top bar, a Continue button in the bottom bar
 * and two list rows, one for the reason and one for the role. Every click only posts an Intent, so
 * selection, navigation and loading all come back to this code through uiState. A loading dialog
 * covers the screen while isLoading is true. When role selection is off, the role row stays on
 * screen but ignores taps, shows no ripple and uses muted colors.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.txt_continue
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.maincash.presentation.generated.resources.continued_button_text
import brilerel.features.maincash.presentation.generated.resources.recalculate_cash_menu_select_type_hint
import brilerel.features.maincash.presentation.generated.resources.recalculate_cash_menu_title
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getResName
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListButtonColors
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrow1Left
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
private fun ContinueButtonText() {
    Text(text = stringResource(Res.string.txt_continue))
}

@Composable
private fun ArrowLeftIcon() {
    HaloIcons.X24.ArrowLeft.Icon()
}

@Composable
internal fun RecalculateCashMenuComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent {
        // derivedStateOf reads only isLoading. So the overlay check below is redrawn only when
        // that flag changes, not on every state update.
        val isLoading by remember { derivedStateOf { uiState.value.isLoading } }

        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = { postIntent(RecalculateCashMenuComponent.Intent.BackClick) }
                )
            },
            bottomBar = {
                BottomBar(
                    continueButtonEnabled = uiState.value.continueButtonEnabled,
                    onContinueClick = { postIntent(RecalculateCashMenuComponent.Intent.OnContinueClicked) }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                RecalculateCashMenuContent(
                    paddingValues = paddingValues,
                    state = uiState.value,
                    onReasonClick = { postIntent(RecalculateCashMenuComponent.Intent.OnReasonClicked) },
                    onRoleClick = { postIntent(RecalculateCashMenuComponent.Intent.OnRoleClicked) }
                )
            }
        )

        // The dialog is declared after the Scaffold, so it draws on top of the whole screen for as
        // long as loading lasts.
        if (isLoading) {
            HaloDialog(HaloDialogState.loading())
        }
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.recalculate_cash_menu_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                Icon(HaloIcons.X24.arrow1Left, contentDescription = null)
            }
        }
    )
}

@Composable
private fun BottomBar(
    continueButtonEnabled: Boolean,
    onContinueClick: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
        content = {
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = continueButtonEnabled,
                onClick = onContinueClick,
            ) {
                Text(stringResource(Res.string.continued_button_text))
            }
        }
    )
}

@Composable
private fun RecalculateCashMenuContent(
    paddingValues: PaddingValues,
    state: RecalculateCashMenuComponent.State,
    onReasonClick: () -> Unit,
    onRoleClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top gap before the rows, taken from the theme spacing.
        Spacer(Modifier.height(HaloTheme.spacings.m3))

        // The reason row comes first, and the role row's enabled flag depends on which reason it
        // shows.
        RecalculationReasonContent(state.selectedReason, onShowSelector = onReasonClick)
        RecalculationRoleContent(state.selectedRole, state.selectRoleEnabled, onShowSelector = onRoleClick)
    }
}

@Composable
private fun RecalculationReasonContent(
    selectedReason: RecalculateReason?,
    modifier: Modifier = Modifier,
    onShowSelector: () -> Unit,
) {
    HaloLinkListButton(
        content = {
            Text(
                stringResource(
                    selectedReason?.getResName() ?: Res.string.recalculate_cash_menu_select_type_hint
                )
            )
        },
        onClick = onShowSelector,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m3
            ),
        icon = if (selectedReason == null) HaloIcons.X16.chevron1Right else HaloIcons.X16.close,
        colors = if (selectedReason == null) HaloLinkListButtonDefaults.colors()
        else HaloSelectedListButtonDefaults.colors()
    )
}

@Composable
private fun RecalculationRoleContent(
    selectedRole: ControllerRole?,
    selectRoleEnabled: Boolean,
    modifier: Modifier = Modifier,
    onShowSelector: () -> Unit
) {
    DisableRippleEffectIfNeeded(disable = !selectRoleEnabled) {
        // The lambda is remembered with the flag and callback as keys, so it is rebuilt when
        // either one changes. It checks the flag on each tap, so a disabled row swallows clicks
        // without passing enabled = false to the button.
        val onClick = remember(selectRoleEnabled, onShowSelector) {
            {
                if (selectRoleEnabled) onShowSelector()
            }
        }
        HaloSelectedListButton(
            content = { Text(selectedRole?.name ?: "") }, // TODO хинт
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m3
                ),
            colors = if (selectRoleEnabled) HaloSelectedListButtonDefaults.colors()
            else getDisabledButtonColors()
        )
    }
}

@Composable
fun DisableRippleEffectIfNeeded(disable: Boolean, content: @Composable () -> Unit) {
    // movableContentOf keeps the same composition, and any state remembered inside it, when the
    // branch below switches between the provider path and the plain path. Without it, toggling the
    // flag would recreate the content. It is remembered without keys, so only the first content
    // lambda passed in is captured.
    val content = remember { movableContentOf { content() } }
    if (disable) {
        CompositionLocalProvider(
            LocalRippleConfiguration provides null
        ) {
            content()
        }
    } else {
        content()
    }
}

@Composable
fun getDisabledButtonColors(): HaloListButtonColors {
    // Starts from the link-list default colors and overrides text, container and icon with
    // surface-container tones. This gives a disabled look while the row stays clickable.
    return HaloLinkListButtonDefaults.colors(
        textColor = HaloTheme.colors.surfaceContainerHighest,
        containerColor = HaloTheme.colors.surfaceContainer,
        iconColor = HaloTheme.colors.surfaceContainerHighest,
    )
}
