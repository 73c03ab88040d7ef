/*
 * Renders the forced-update screen for a ForceUpdateScreenComponent and sends its single user
 * action back to the component. The Content extension does the MVI wiring: it reads uiState, hands
 * each OpenUri effect to the platform URI handler, and posts Intent.UpdateButtonClicked when the
 * button is tapped. The stateless ForceUpdateScreenComponentContent draws everything from State
 * and a click callback alone, so it can be previewed without a component. Title and description
 * fall back to resource strings when State leaves them null, and the two previews show both cases.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.imageResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.Effect
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.Intent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.State
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.hard_update_button
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.hard_update_default_description
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.hard_update_default_title
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.img_force_update
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun ForceUpdateScreenComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // The handler is taken from the composition once here and captured by the effect callback
        // below, which then only calls openUri on it.
        val uriHandler = LocalUriHandler.current
        // Opening a URI happens only in response to an effect from the component, never directly
        // from the button click.
        UiEffect { effect ->
            when (effect) {
                is Effect.OpenUri -> uriHandler.openUri(uri = effect.uri)
            }
        }

        // The click is not acted on here; it is turned into Intent.UpdateButtonClicked, and any
        // navigation comes back as an effect handled above.
        ForceUpdateScreenComponentContent(
            state = uiState.value,
            onUpdateAppClick = { postIntent(intent = Intent.UpdateButtonClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless layout: image, title, description, then a button pushed to the bottom of the screen.
 */
@Composable
fun ForceUpdateScreenComponentContent(
    state: State,
    onUpdateAppClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is applied before any padding, so the surface colour fills the whole area.
    // Scaffold insets come first and the fixed 16/72/16/12 dp spacing is added inside them, not
    // instead of them.
    Scaffold(modifier = modifier) { padding ->
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .fillMaxSize()
                .padding(padding)
                .padding(
                    start = 16.dp,
                    top = 72.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the illustration as decorative for accessibility
            // services.
            Image(
                bitmap = imageResource(Res.drawable.img_force_update),
                contentDescription = null,
                modifier = Modifier.size(240.dp),
            )

            // A null title from State is replaced by the default title resource.
            Text(
                text = state.title ?: stringResource(Res.string.hard_update_default_title),
                modifier = Modifier.padding(top = 24.dp),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge,
            )

            // Same fallback rule as the title, using the default description resource when State
            // has none.
            Text(
                text = state.description ?: stringResource(Res.string.hard_update_default_description),
                modifier = Modifier.padding(top = 12.dp),
                color = HaloTheme.colors.outlineVariant,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium,
            )

            // The weighted spacer absorbs all leftover column height, which keeps the button at
            // the bottom, 12 dp above the scaffold inset.
            Spacer(modifier = Modifier.weight(1f))

            // fillMaxWidth spans the column width less the 16 dp side padding.
            HaloPrimaryLargeButton(
                onClick = onUpdateAppClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(Res.string.hard_update_button))
            }
        }
    }
}

/**
 * Both fields null, so this preview shows the resource fallbacks.
 */
@Preview
@Composable
private fun ForceUpdateDefaultStatePreview() {
    HaloTheme {
        ForceUpdateScreenComponentContent(
            state = State(title = null, description = null),
            onUpdateAppClick = {},
        )
    }
}

/**
 * Explicit title and description, which replace the defaults in this preview.
 */
@Preview
@Composable
private fun ForceUpdateBackendStatePreview() {
    HaloTheme {
        ForceUpdateScreenComponentContent(
            state = State(
                title = "Обновите приложение!",
                description = "Новая версия приложения уже в RuStore. Пора обновить!",
            ),
            onUpdateAppClick = {},
        )
    }
}
