/*
 * Shows the in-progress state of a grading step, a centered header above a spinning circular
 * indicator, and a preview that renders it inside HaloTheme.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_step3_header

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun GradeStepSendingInProgress(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then full width and content height with a 300dp
    // floor; padding comes after the size modifiers, so it sits inside that minimum height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 300.dp)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Center alignment only affects wrapped lines of a long header; the column already centers
        // the text block itself.
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(Res.string.grade_step3_header),
            style = HaloTheme.typography.titleExtraLarge,
        )


        // With 52dp above and below a 48dp square, the indicator takes 152dp of height under the
        // header.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = 52.dp)
                .width(48.dp)
                .height(48.dp)
                .align(Alignment.CenterHorizontally),
            color = HaloTheme.colors.surface,
            trackColor = HaloTheme.colors.onSurfaceVariant
        )
    }
}

@Composable
@Preview
private fun PreviewGradeStepSenidingInProgress() {
    // Wrapped in HaloTheme because the component reads its spacings, typography and colors.
    HaloTheme {
        GradeStepSendingInProgress()
    }
}
