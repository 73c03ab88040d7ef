/*
 * Renders a top bar with the given title and a single back-arrow icon button in its actions slot
 * that calls onBack. The two modifiers let callers style the bar and the button separately.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar

@Composable
fun BackScreenBlock(
    title: String,
    modifier: Modifier = Modifier,
    backButtonModifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    HaloTopBar(
        title = title,
        modifier = modifier,
        actions = {
            HaloIconButton(onBack, backButtonModifier) {
                // With no content description, accessibility services get no label for this icon.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}
