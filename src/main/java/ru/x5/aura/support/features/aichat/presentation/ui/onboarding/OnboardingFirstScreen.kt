/*
 * Draws the first page of the AI chat onboarding: a header bar with a back action, a centred logo,
 * a two-dot page indicator with the first dot lit, a title and description, and a full-width
 * button pinned to the bottom. Back presses go to the optional onboarding component as an intent,
 * while the button calls the caller's onNextClick lambda directly, so the two exits are wired
 * through different channels. Most elements get a test tag scoped by the screen name. A preview
 * renders the screen inside the theme with all defaults.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ai_chat_onboarding_screen_logo
import talvonia.aichat.presentation.generated.resources.default_title
import talvonia.aichat.presentation.generated.resources.onboarding_all_shop_info_handled
import talvonia.aichat.presentation.generated.resources.onboarding_safe_time_with_new_aura_assistant

import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.AiChatOnboardingComponent
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Both callbacks default to no-ops: with component left null, the back action in the header does
 * nothing, and without onNextClick the button does nothing either.
 */
@Composable
fun OnboardingFirstScreen(
    onNextClick: () -> Unit = {},
    component: AiChatOnboardingComponent? = null,
    modifier: Modifier = Modifier,
) {
    // Passed as the first argument to every testTag call below, so tags such as "Button" are
    // grouped under this screen's name.
    val parentComponent = "OnboardingFirstScreen"

    // The top bar gets the shared default title; the back lambda uses a safe call, so it only
    // posts Intent.Back when a component was supplied.
    PageScaffold(
        topBar = {
            OnboardingContentHeader(
                title = stringResource(Res.string.default_title),
                onBackClick = {
                    component?.postIntent(AiChatOnboardingComponent.Intent.Back)
                },
            )
        }
    ) { paddings ->

        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Изображение
            Image(
                painter = painterResource(Res.drawable.ai_chat_onboarding_screen_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        top = 82.dp
                    )
                    .size(200.dp)
                    .testTag(parentComponent, "CenterImage"),
                contentScale = ContentScale.Fit
            )

            // Fixed gaps of 18, 12 and 12 dp separate the logo, indicator, title and description
            // in that top-down order.
            Spacer(modifier = Modifier.height(18.dp))

            // Пейджер
            Row(
                modifier = Modifier.testTag(parentComponent, "Pager"),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Индикатор 1
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(HaloTheme.colors.ext.color5High, CircleShape)
                )

                // Индикатор 2
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(HaloTheme.colors.surfaceContainerHigh, CircleShape)
                )
            }

            // The two dots above are static and mark the first of two onboarding pages: the first
            // uses the same accent colour as the button, and the second uses the surface container
            // colour.
            Spacer(modifier = Modifier.height(12.dp))

            // The title and description share the same horizontal inset and centred alignment, so
            // wrapped lines stay centred under the logo.
            Text(
                text = stringResource(Res.string.onboarding_safe_time_with_new_aura_assistant),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
                    .testTag(parentComponent, "TextHeader"),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(Res.string.onboarding_all_shop_info_handled),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
                    .testTag(parentComponent, "TextComment"),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )

            // Because the Column fills the whole screen, this weighted spacer takes all leftover
            // height and pushes the button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            // Кнопка "Понятно"
            Button(
                onClick = onNextClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp).padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8
                    )
                    .testTag(parentComponent, "Button"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = HaloTheme.colors.ext.color5High,
                ),
            ) {
                // Height is set before the horizontal padding, so the inset is taken from inside
                // the full-width 60 dp box and the button surface is narrower than the screen.
                Text(text = "Понятно")
            }
        }

    }
}

/**
 * Uses only defaults, so in the preview neither the back action nor the button has any effect.
 */
@Composable
@Preview
private fun PreviewLoadingScreen() {
    // The screen reads spacings, colours and typography from HaloTheme, so it must be composed
    // inside this theme.
    HaloTheme {
        OnboardingFirstScreen()
    }
}
