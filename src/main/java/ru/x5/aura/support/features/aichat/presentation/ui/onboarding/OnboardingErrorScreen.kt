/*
 * Shows the onboarding error state as a full screen: a header with back navigation, one incoming
 * chat-style message saying no agent can be reached, and a button pinned to the bottom. The header
 * back action and the button both call the same onBackClick, so the screen has a single exit. The
 * message and the button get test tags built from one shared component name.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.cannot_connect_to_any_agent
import talvonia.aichat.presentation.generated.resources.default_title
import ru.x5.aura.support.features.aichat.presentation.components.common.now
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.aura.support.features.aichat.presentation.ui.Message
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun OnboardingErrorScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    // Prefix for the test tags of the message and the button. UI tests that look these nodes up by
    // tag depend on this exact value.
    val parentComponent = "OnboardingErrorScreen"

    // The caller's modifier is applied to the inner Column rather than to the scaffold, so it
    // shapes only the page content below the header.
    PageScaffold(
        topBar = {
            OnboardingContentHeader(
                title = stringResource(Res.string.default_title),
                onBackClick = onBackClick,
            )
        },
        pageContent = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // No avatar and incoming = true make this render as a received message. Its time
                // comes from now() on every composition, not from a stored value.
                Message(
                    avatar = null,
                    modifier = Modifier.testTag(parentComponent, "MessageWithError"),
                    messageType = MessageTypeUiModel.ContentMessage.ContentMessage(
                        text = stringResource(Res.string.cannot_connect_to_any_agent),
                        time = now(),
                        incoming = true,
                        attachments = emptyList(),
                    ),
                    isLoading = false,
                )
                // Weight 1f takes all leftover height in the Column, which pushes the button to
                // the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                // Padding comes after height, so the 60 dp includes the bottom spacing. The
                // visible button is therefore shorter than 60 dp by that spacing.
                Button(
                    onClick = onBackClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.ext.color5High,
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m4,
                        )
                        .testTag(parentComponent, "Button"),
                    content = {
                        Text(
                            text = "Вернуться назад",
                        )
                    },
                )
            }
        },
    )
}

@Composable
@Preview
private fun PreviewLoadingScreen() {
    // The screen reads HaloTheme colors and spacings, so the preview must be wrapped in the theme.
    HaloTheme {
        OnboardingErrorScreen()
    }
}
