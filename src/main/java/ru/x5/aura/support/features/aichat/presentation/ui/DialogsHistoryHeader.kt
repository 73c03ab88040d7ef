/*
 * Draws the dialog-history top bar through BaseHeader, with a back arrow on the navigation side
 * and a close icon in the actions slot, each a HaloIconButton that calls its own callback.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onBackClick is wired to the arrow and onClick to the close icon. Neither icon has a
 * contentDescription, so the buttons have no spoken label.
 */
@Composable
fun DialogsHistoryHeader(
    title: String,
    onClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BaseHeader(
        title = title,
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                modifier = Modifier.testTag("DialogsHistoryHeader", "HaloIconButton", "Back"),
                content = { Icon(HaloIcons.X24.ArrowBack, contentDescription = null) },
                onClick = onBackClick
            )
        },
        actions = {
            HaloIconButton(
                modifier = Modifier.testTag("DialogsHistoryHeader", "HaloIconButton", "Close"),
                content = { Icon(HaloIcons.X24.Close, contentDescription = null) },
                onClick = onClick
            )
        },
    )
}

/**
 * The preview wraps the header in HaloTheme so the themed components render, and passes no-op
 * callbacks because clicks do nothing in a preview.
 */
@Preview(widthDp = 400, heightDp = 400)
@Composable
private fun PreviewDilogsHistoryHeader() {
    HaloTheme {
        DialogsHistoryHeader("История чатов", onClick = {}, onBackClick = {})
    }
}
