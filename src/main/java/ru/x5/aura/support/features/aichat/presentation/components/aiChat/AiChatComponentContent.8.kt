package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Caller modifiers are applied before the width, height and background set here.
 */
@Composable
fun ThinkingProcessMessage(
    phrase: String,
    modifier: Modifier = Modifier,
) {
    // Height is fixed at 56dp, so a phrase too long for that space is clipped at the bottom
    // instead of growing the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(HaloTheme.colors.surface),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = phrase,
            color = HaloTheme.colors.ext.color5High,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

@Preview
@Composable
private fun PreviewThinkingProcessMessage() {
    ThinkingProcessMessage(phrase = "Думающий текст...")
}
