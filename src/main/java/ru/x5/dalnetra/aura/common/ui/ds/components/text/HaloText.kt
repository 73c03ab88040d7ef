package ru.x5.dalnetra.aura.common.ui.ds.components.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Text of the Halo design system: the content colour and, unless a style is given, the text style
 * of the place where it stands.
 */
@Composable
fun HaloText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(text = text, modifier = modifier, style = style)
}
