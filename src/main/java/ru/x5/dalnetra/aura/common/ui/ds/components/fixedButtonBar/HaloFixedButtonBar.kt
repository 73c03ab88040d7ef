package ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The bar of buttons fixed to the bottom of a screen (a Scaffold's bottomBar): a full-width
 * surface of [containerColor] holding the buttons of [content] in a row, m4 apart, with an
 * optional [topContent] (such as a note or a total) above them.
 */
@Composable
fun HaloFixedButtonBar(
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surface,
    topContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = containerColor,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            topContent?.invoke(this)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}
