/*
 * Draws the final onboarding page: a header with a back action, a centred logo, a headline and
 * description, and a full-width button pinned to the bottom. Both actions arrive as suspend
 * callbacks, and each is launched in a coroutine scope owned by the composition. The default
 * lambdas do nothing, which lets the preview build the screen without any callbacks.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ai_chat_onboarding_screen_logo
import talvonia.aichat.presentation.generated.resources.default_title
import talvonia.aichat.presentation.generated.resources.onboarding_we_have_update
import talvonia.aichat.presentation.generated.resources.onboarding_we_have_update_description
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is applied only to the inner Column, not to PageScaffold, so it cannot
 * resize or style the header.
 */
@Composable
@Suppress("LongMethod")
public fun OnboardingFinalScreen(
    onCloseClick: suspend () -> Unit = {},
    modifier: Modifier = Modifier,
    onOpenDialogHistoryClick: suspend () -> Unit = {},
) {
    // Click handlers are plain lambdas and cannot call the suspend callbacks directly, so each
    // click launches one here; because the scope belongs to the composition, those coroutines are
    // cancelled when the screen leaves it.
    val coroutinesScope = rememberCoroutineScope()

    // This shared name is passed with a per-element suffix to testTag, so every tag on this screen
    // shares one prefix.
    val component = "OnboardingFinalScreen"
    PageScaffold(
        topBar = {
            OnboardingContentHeader(
                title = stringResource(Res.string.default_title),
                onBackClick = { coroutinesScope.launch { onCloseClick() } },
            )
        },
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 96dp top padding comes before the 200dp size, so the image takes 296dp of height
            // in the column.
            Image(
                painter = painterResource(Res.drawable.ai_chat_onboarding_screen_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 96.dp)
                    .size(200.dp)
                    .testTag(component, "CenterImage"),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(12.dp))
            // The resource string is trimmed so that leading or trailing whitespace cannot push
            // the centred text off-centre.
            Text(
                text = stringResource(Res.string.onboarding_we_have_update).trim(),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .testTag(component, "TextHeader"),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(Res.string.onboarding_we_have_update_description).trim(),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .testTag(component, "TextContent"),
                color = HaloTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium,
            )
            // This weighted spacer takes all height left in the full-size column, which pushes the
            // button to the bottom.
            Spacer(Modifier.weight(1f))
            // The horizontal padding comes after the width, height and tag, so the tagged 60dp
            // full-width slot keeps its size and the button shape is drawn inset by m8 on each
            // side.
            Button(
                onClick = { coroutinesScope.launch { onOpenDialogHistoryClick() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .testTag(component, "Button")
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                    ),
                shape = HaloTheme.shapes.xLarge,
                colors = ButtonDefaults.buttonColors(containerColor = HaloTheme.colors.ext.color5High)
            ) {
                BaseButtonContent(
                    content = {
                    },
                )
            }
        }
    }
}

@Composable
private fun PreviewLoadingScreen() {
    // HaloTheme wraps the screen because the screen reads its colours, spacings, shapes and
    // typography from HaloTheme.
    HaloTheme {
        OnboardingFinalScreen()
    }
}
