/*
 * Provides the shared layout parts of a support request field. The container is a column that
 * applies the field layout with the given padding and places children at a fixed gap. The error
 * line is drawn in the theme's error color and small body style.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun SupportRequestFieldContainer(
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.supportRequestFieldLayout(contentPadding),
        verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap),
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

@Composable
internal fun SupportRequestFieldError(
    error: String?,
    modifier: Modifier = Modifier,
) {
    // A null error draws nothing, so the error line takes no space when there is no error.
    if (error != null) {
        Text(
            text = error,
            modifier = modifier.fillMaxWidth(),
            color = HaloTheme.colors.error,
            style = HaloTheme.typography.bodySmall,
        )
    }
}
