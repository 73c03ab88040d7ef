/*
 * Shows a soft-update prompt in a modal bottom sheet and connects it to an MVI component. The
 * Content extension collects the component's state and turns the three user actions into intents
 * posted back to the component. It also opens a URI each time the component emits an OpenUri
 * effect. It then hands plain state and callbacks to a stateless composable that lays out a logo,
 * title, description and two buttons. Two previews render that stateless composable, one with null
 * texts and one with filled texts.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.soft_update_default_description
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.soft_update_default_title
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.soft_update_postpone_button
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources.soft_update_update_button
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun SoftUpdateBottomSheetComponent.Content(modifier: Modifier = Modifier) = MviComponentContent {
    val uriHandler = LocalUriHandler.current
    // The handler is remembered with uriHandler as its key, so a new lambda is built only when the
    // composition provides a different UriHandler. Each OpenUri effect passes its uri straight to
    // openUri.
    val effectHandler = remember<suspend (SoftUpdateBottomSheetComponent.Effect) -> Unit>(uriHandler) { { effect ->
        when (effect) {
            is SoftUpdateBottomSheetComponent.Effect.OpenUri -> uriHandler.openUri(effect.uri)
        }
    } }
    
    UiEffect(effectHandler)

    // Delegating with by reads the collected State, so this composable recomposes whenever the
    // component's state flow emits a new value.
    val uiState by state.collectAsState()
    // The callbacks are remembered with the component receiver as key, so the same lambda
    // instances reach the sheet across recompositions and are rebuilt only for a different
    // component. Each callback posts one fixed intent.
    val onUpdateAppClick = remember(this@Content) { { postIntent(SoftUpdateBottomSheetComponent.Intent.UpdateButtonClicked) } }
    val onPostponeClick = remember(this@Content) { { postIntent(SoftUpdateBottomSheetComponent.Intent.PostponeButtonClicked) } }
    // Dismissing the sheet posts its own intent, separate from the postpone button's intent.
    val onDismiss = remember(this@Content) { { postIntent(SoftUpdateBottomSheetComponent.Intent.BottomSheetDismissed) } }
    
    SoftUpdateBottomSheetComponentContent(
        state = uiState,
        onUpdateAppClick = onUpdateAppClick,
        onPostponeClick = onPostponeClick,
        onDismiss = onDismiss,
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoftUpdateBottomSheetComponentContent(
    state: SoftUpdateBottomSheetComponent.State,
    onUpdateAppClick: () -> Unit,
    onPostponeClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-height stop and opens fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The texts and both buttons share this horizontal inset. The logo is only centred and gets no
    // side padding.
    val horizontalPadding = PaddingValues(horizontal = HaloTheme.spacings.m8)

    // Inside the content, a null title or description falls back to its default string resource. A
    // non-null value, even an empty string, is shown as it is. Each padding modifier is applied in
    // turn, so an element gets both the shared horizontal inset and its own top spacing.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier,
        content = {
            Image(
                imageVector = softUpdateLogo,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = HaloTheme.spacings.m8)
                    .size(120.dp),
            )
            
            val title = state.title ?: stringResource(Res.string.soft_update_default_title)
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontalPadding)
                    .padding(top = HaloTheme.spacings.m6),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge,
            )
            
            val description = state.description ?: stringResource(Res.string.soft_update_default_description)
            Text(
                text = description,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontalPadding)
                    .padding(top = HaloTheme.spacings.m6),
                color = HaloTheme.colors.outlineVariant,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge,
            )

            HaloPrimaryLargeButton(
                onClick = onUpdateAppClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
                    .padding(top = 28.dp),
            ) {
                // The button labels always come from string resources, never from state.
                Text(text = stringResource(Res.string.soft_update_update_button))
            }
            
            HaloSecondaryLargeButton(
                onClick = onPostponeClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
                    .padding(top = HaloTheme.spacings.m2, bottom = HaloTheme.spacings.m6),
            ) {
                // Only this last button adds bottom padding, which leaves space below the sheet's
                // content.
                Text(text = stringResource(Res.string.soft_update_postpone_button))
            }
        },
    )
}

@Preview
@Composable
private fun SoftUpdateDefaultStatePreview() {
    // Null title and description make this preview show the default resource texts.
    SoftUpdateBottomSheetComponentContent(
        state = SoftUpdateBottomSheetComponent.State(
            title = null,
            description = null,
        ),
        onUpdateAppClick = {},
        onPostponeClick = {},
        onDismiss = {},
        modifier = Modifier.wrapContentHeight(),
    )
}

@Preview
@Composable
private fun SoftUpdateBackendStatePreview() {
    // Non-null texts in state replace both default strings, so this preview shows the values
    // passed in.
    SoftUpdateBottomSheetComponentContent(
        state = SoftUpdateBottomSheetComponent.State(
            title = "Жазнь за Нер-Зула!",
            description = "Нужно построить зиккурат",
        ),
        onUpdateAppClick = {},
        onPostponeClick = {},
        onDismiss = {},
        modifier = Modifier.wrapContentHeight(),
    )
}
