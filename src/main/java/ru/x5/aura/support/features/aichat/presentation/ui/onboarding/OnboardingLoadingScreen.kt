/*
 * Shows an onboarding loading state: a page scaffold whose top bar holds the task title and back
 * action, with a theme-colored loader centered in the content area. The preview renders it inside
 * the theme with a sample title.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun OnboardingLoadingScreen(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // Passed with "Loader" to testTag so UI tests can find the loader box by screen and element
    // name.
    val parentComponent = "OnboardingLoadingScreen"

    // The caller's modifier goes on the inner Box, not on the scaffold, so it affects only the
    // loader area.
    PageScaffold(
        topBar = {
            OnboardingContentHeader(
                title = title,
                onBackClick = onBackClick,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = modifier.fillMaxSize().testTag(parentComponent, "Loader"),
            contentAlignment = Alignment.Center
        ) {
            HaloLoader(
                color = HaloTheme.colors.ext.color5High,
            )
        }
    }
}

@PreviewTheme
@Composable
private fun PreviewLoadingScreen() {
    HaloTheme {
        OnboardingLoadingScreen(
            title = "Название задачи",
            onBackClick = {},
        )
    }
}
