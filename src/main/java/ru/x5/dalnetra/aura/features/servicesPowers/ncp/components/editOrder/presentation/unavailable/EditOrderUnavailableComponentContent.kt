/*
 * Renders the screen shown when an order is unavailable for editing. The public Content extension
 * connects the component's effects and intents to a private layout function that draws only from
 * the State it is given. The component's ui state is cast to its State and passed down with the
 * snackbar host. Taps go back to the component as BackClick or InfoCenterClick intents, and an
 * InfoCenter effect opens its url through the platform URI handler.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__info_center
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__no_order_error_message_text
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_is_unavailable

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Alert
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun EditOrderUnavailableComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(
        component = this,
    ) {
        // CompositionLocals can only be read during composition, so the handler is captured here
        // and the effect callback uses that captured value.
        val uriHandler = LocalUriHandler.current
        UiEffect { effect ->
            when (effect) {
                is EditOrderUnavailableComponent.Effect.InfoCenter -> uriHandler.openUri(effect.url)
            }
        }

        // The cast requires uiState to hold this component's State; any other value throws
        // ClassCastException when the screen composes.
        EditOrderUnavailableComponentContent(
            modifier = modifier,
            onIntent = ::postIntent,
            state = uiState.value as EditOrderUnavailableComponent.State,
            snackbar = snackbar,
        )
    }
}

/**
 * Keeps no state of its own: everything shown comes from state, and every user action leaves
 * through onIntent, so the component decides what happens next.
 */
@Composable
private fun EditOrderUnavailableComponentContent(
    onIntent: (EditOrderUnavailableComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    snackbar: @Composable () -> Unit,
    state: EditOrderUnavailableComponent.State,
) {
    // Scaffold measures the top and bottom bars and passes the remaining insets as paddings, which
    // the body applies so the banner is not hidden behind either bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = state.toolbarTitle,
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(EditOrderUnavailableComponent.Intent.BackClick) },
                    ) {
                        // A null description marks the arrow as decorative for accessibility
                        // services.
                        Icon(
                            imageVector = HaloIcons.X24.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = {
            if (state.isInfocenterAvailable) {
                // When isInfocenterAvailable is false the bottomBar slot stays empty, so no action
                // button appears.
                HaloFixedButtonBar {
                    HaloPrimaryLargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onIntent(EditOrderUnavailableComponent.Intent.InfoCenterClick) },
                    ) {
                        Text(text = stringResource(Res.string.features_services_powers_ncp__info_center))
                    }
                }
            }
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The description follows the same isInfocenterAvailable flag as the button, so the
            // explanatory text appears only alongside the info center action; otherwise an empty
            // string is passed.
            HaloNegativeBanner(
                title = stringResource(Res.string.features_services_powers_ncp__order_is_unavailable),
                description = if (state.isInfocenterAvailable) stringResource(Res.string.features_services_powers_ncp__no_order_error_message_text) else "",
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                leadingContent = {
                    Icon(
                        imageVector = HaloIcons.X24.Alert,
                        contentDescription = null,
                    )
                },
            )
            // Nothing is drawn when errorText is null; when it is present, weight(1f) lets the
            // error state take all the column height left below the banner.
            state.errorText?.let { errorText ->
                HaloErrorState(
                    text = errorText,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

@Preview
@Composable
private fun OrderDetailsContentDataStatePreview() {
    HaloTheme {
    }
}
