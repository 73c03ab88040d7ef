/*
 * Draws a block whose height is one line of the given text style and covers it with the
 * design-system placeholder. A loading layout built from it keeps the height of the text it stands
 * in for.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun TextPlaceholder(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    contentPaddings: PaddingValues = PaddingValues(
        vertical = HaloTheme.spacings.m1
    )
) {
    // The height is the style's lineHeight turned into dp with the current density, which expects
    // an sp value. The placeholder is always shown, with the padding passed through.
    Box(
        modifier = modifier
            .height(with(LocalDensity.current) { style.lineHeight.toDp() })
            .placeholder(true, padding = contentPaddings)
    )
}
