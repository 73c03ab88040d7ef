/*
 * Renders the demo flow's initial welcome screen: a logo, faint background lines, a welcome
 * heading with a description, and three stacked buttons for entering, registering and the
 * already-employee path. The Content extension connects a DemoInitialScreenComponent to the
 * layout. Inside ScreenMviComponentContent it signals full display once, reads uiState and turns
 * each button tap into an Intent posted back to the component. The layout function takes only a
 * state and three callbacks, so it holds no reference to the component.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.initial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.already_x5_employee
import aura.features.demo.presentation.generated.resources.enter
import aura.features.demo.presentation.generated.resources.register
import aura.features.demo.presentation.generated.resources.background_lines
import aura.features.demo.presentation.generated.resources.description
import aura.features.demo.presentation.generated.resources.logo
import aura.features.demo.presentation.generated.resources.welcome

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.SystemAppearance
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun DemoInitialScreenComponent.Content(modifier: Modifier = Modifier) {
    // Hands this component to the MVI screen wrapper. The block reads the component's current
    // state and posts intents from inside that scope.
    ScreenMviComponentContent(this) {
        // Reports once that the screen has been fully shown
        LaunchedEffect(Unit) {
            onFullDisplay()
        }
        SystemAppearance(true)

        // Each callback maps exactly one button to one Intent and does nothing else, so a single
        // tap posts a single intent.
        DemoInitialScreenComponentContent(
            state = uiState.value,
            onEnterButtonClick = {
                postIntent(DemoInitialScreenComponent.Intent.EnterButtonClicked)
            },
            onRegisterButtonClick = {
                postIntent(DemoInitialScreenComponent.Intent.RegisterButtonClicked)
            },
            onAlreadyX5EmployeeButtonClick = {
                postIntent(DemoInitialScreenComponent.Intent.AlreadyX5EmployeeButtonClicked)
            },
            modifier = modifier
        )
    }
}

/**
 * Stateless layout. Every reaction to a tap goes through the three callbacks.
 */
@Composable
internal fun DemoInitialScreenComponentContent(
    state: DemoInitialScreenComponent.State,
    onEnterButtonClick: () -> Unit,
    onRegisterButtonClick: () -> Unit,
    onAlreadyX5EmployeeButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before safeDrawingPadding in the modifier chain, so the color fills the
    // whole area behind the system bars while all children are inset from them.
    Box(
        modifier = modifier
            .background(HaloTheme.colors.onPrimaryContainer)
            .safeDrawingPadding(),
        contentAlignment = Alignment.Center
    ) {

        // Scale affects drawing only, not layout. The logo keeps a 274 x 86 dp slot but draws at
        // about 164 x 52 dp (274 x 0.6, 86 x 0.6), centered in that slot.
        Image(
            painter = painterResource(Res.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = HaloTheme.spacings.m8)
                .size(
                    width = 274.dp,
                    height = 86.dp
                )
                .scale(0.6f)
        )

        // Box children stack in declaration order, so these lines paint over the logo. They are
        // tinted and drawn at 10% opacity to stay faint.
        Image(
            painter = painterResource(Res.drawable.background_lines),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(0.1f),
            colorFilter = ColorFilter.tint(HaloTheme.colors.fixed.onPrimaryFixed)
        )

        // The column is centered with 60 dp of bottom padding inside its bounds. Its content
        // therefore sits about 30 dp above the true center of the box.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m16)
                .padding(bottom = 60.dp),
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = stringResource(Res.string.welcome),
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onPrimary,
                style = HaloTheme.typography.headlineSmall,
                textAlign = TextAlign.Start
            )
            // The m8 top padding separates the description from the heading.
            Text(
                text = stringResource(Res.string.description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onPrimary,
                style = HaloTheme.typography.bodyLarge,
                textAlign = TextAlign.Start
            )

        }


        // Pinned to the bottom edge. Its buttons use fillMaxWidth, which fills the width left
        // after the m8 horizontal padding.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top
        ) {
            HaloSecondaryLargeButton(
                onClick = onEnterButtonClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(Res.string.enter))
            }

            // Same primary style, but with a transparent container and m8 spacing above it, which
            // separates it from the enter button.
            HaloPrimaryLargeButton(
                onClick = onRegisterButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m8),
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.transparent
                )
            ) {
                Text(stringResource(Res.string.register))
            }

            // Uses the same transparent style but has no top padding, so it sits directly under
            // the register button.
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAlreadyX5EmployeeButtonClick,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.transparent
                )
            ) {
                Text(stringResource(Res.string.already_x5_employee))
            }
        }

    }
}

/**
 * Preview entry for tooling. It takes no parameters because the preview annotation calls it
 * directly.
 */
@Composable
@Preview
private fun DemoInitialScreenComponentContentPreview() {
    HaloTheme {
    }
}
