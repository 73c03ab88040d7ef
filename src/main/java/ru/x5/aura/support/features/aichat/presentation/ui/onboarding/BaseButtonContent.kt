/*
 * Wraps an onboarding button's label and icon in a row centred on both axes.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The content of an onboarding button: what [content] draws, centred in one row.
 */
@Composable
fun BaseButtonContent(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The modifier goes to the row, and content runs in RowScope, so callers can apply weight or
    // align to their own children.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
