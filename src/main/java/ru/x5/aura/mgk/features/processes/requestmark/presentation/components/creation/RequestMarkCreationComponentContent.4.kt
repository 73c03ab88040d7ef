package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// A small label above a single-line value.
@Composable
private fun HeaderValueRow(
    label: String,
    value: String,
    valueColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = label, color = HaloTheme.colors.outline, style = HaloTheme.typography.bodySmall)
        // A long value is cut to one line with an ellipsis, so the row never grows beyond the
        // label plus one line.
        Text(
            text = value,
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

// Hint text placed inside a tinted rounded box.
@Composable
private fun HintText(text: String) {
    // Background is applied before padding, so the tinted rounded shape spans the full width
    // including the m3 inset. Swapping the two would tint only the area right around the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = CreationColors.hintTextContainer,
                shape = RoundedCornerShape(HaloTheme.spacings.m2),
            )
            .padding(HaloTheme.spacings.m3),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(text = text, color = CreationColors.hintText, style = HaloTheme.typography.bodyMedium)
    }
}
