/*
 * Builds the AI chat screen's top bar by filling BaseHeader's slots. The navigation slot holds a
 * row with a close button followed by whatever the caller passes as speakAction. The actions slot
 * holds a burger-menu button. Both buttons get test tags that tell them apart, and their icons use
 * the theme's inversePrimary tint.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.x5.aura.support.features.aichat.presentation.R
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onClick drives the close button. When onBurgerClick is null, the burger button still renders,
 * but tapping it does nothing.
 */
@Composable
internal fun AiChatContentHeader(
    title: String,
    onClick: () -> Unit,
    onBurgerClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    speakAction: @Composable (RowScope.() -> Unit) = {},
) {
    BaseHeader(
        title = title,
        navigationIcon = { Row {
            HaloIconButton(
                onClick = onClick,
                modifier = Modifier.testTag("AiChatContentHeader", "HaloIconButton", comment1 = "Close"),
            ) {
                // A null contentDescription leaves the icon without a spoken label.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    tint = HaloTheme.colors.inversePrimary,
                )
            }
            // Calling speakAction with the Row's scope places its content after the close button
            // in the same row. The default empty lambda adds nothing.
            speakAction.invoke(this)
        } },
        actions = {
            val burgerModifier = Modifier.testTag("AiChatContentHeader", "HaloIconButton", comment1 = "Burger")
            HaloIconButton(
                onClick = onBurgerClick ?: remember { {} },
                modifier = burgerModifier,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_burger_menu),
                    contentDescription = null,
                    tint = HaloTheme.colors.inversePrimary,
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Wraps empty content in HaloTheme, so it emits no visible UI.
 */
@Composable
private fun AiScreenContentHeaderIcon() {
    HaloTheme {
    }
}
