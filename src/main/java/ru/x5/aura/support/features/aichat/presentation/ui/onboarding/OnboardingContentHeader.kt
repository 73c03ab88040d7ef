/*
 * Draws an onboarding screen header by passing the title to BaseHeader and filling its navigation
 * slot with a close button that calls onBackClick when tapped.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.close

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.support.features.aichat.presentation.ui.BaseHeader
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is applied to the close button's Box, not to the whole header, so size or
 * padding passed here changes only the tap target.
 */
@Composable
fun OnboardingContentHeader(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    BaseHeader(
        title = title,
        navigationIcon = { Row {
            // The 48dp box makes the tap area larger than the 24dp icon, and clickable sits on the
            // box, so a tap anywhere inside it calls onBackClick.
            Box(
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .size(48.dp)
                    .clickable(onClick = onBackClick),
                contentAlignment = Alignment.Center
            ) {
                // The localized content description and the test tag let accessibility tools and
                // UI tests find this close icon.
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = stringResource(Res.string.close),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("OnboardingContentHeader", "CloseIcon"),
                    tint = HaloTheme.colors.surface,
                )
            }
        } },
    )
}
