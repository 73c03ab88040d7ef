/*
 * Shows the closing thank-you step of a grading flow. It stacks a centred header, a centred
 * comment and a full-width primary button that calls onClick. Spacing and text styles come from
 * HaloTheme, and the preview wraps the screen in HaloTheme to render it.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_step4_comment
import talvonia.aichat.presentation.generated.resources.grade_step4_header
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun GradeThanks(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first and is then extended with full width and m8 padding on
    // every side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.grade_step4_header),
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleExtraLarge
        )
        // Top m6 and bottom m8 padding separate the comment from the header above and the button
        // below.
        Text(
            text = stringResource(Res.string.grade_step4_comment),
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m8
            ),
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge
        )
        // The button fills the width minus m4 on each side. Its label is a literal string, not a
        // string resource like the two texts above.
        HaloPrimaryLargeButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m4),
            colors = primaryButtonColors(),
            content = {
                Text(text = "Закрыть")
            }
        )
    }
}

@Composable
@Preview
private fun PreviewGradeThanks() {
    HaloTheme {
        GradeThanks(onClick = {})
    }
}
