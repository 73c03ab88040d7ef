/*
 * Shows an annotated text cut to maxLines with an ellipsis while collapsed and in full while
 * expanded. A remembered state object gets every laid-out pixel height from onTextLayout and
 * returns a target height for the current mode. Only once that target is specified does a height
 * modifier animate the text towards it; the caller's onTextLayout still gets each result.
 */
package ru.x5.una.ui.components.v2.text

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified

/**
 * Text folded to [maxLines] lines (ending in an ellipsis) or, when [expanded], shown whole. Once
 * both heights have been laid out, the change between them is animated.
 */
@Composable
fun UnaExpandableText(
    text: AnnotatedString,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val state = remember { ExpandableTextState() }
    val targetHeight by state.layoutHeight(expanded)
    // An unspecified Dp means no height is known yet, so the text keeps its own measured height
    // and no animation is set up.
    val heightModifier = if (targetHeight.isSpecified) {
        // animateDpAsState starts at its first target, so the first specified height shows without
        // animation; later targets are animated.
        val height by animateDpAsState(targetValue = targetHeight, label = "expandableTextHeight")
        Modifier.height(height)
    } else {
        Modifier
    }
    Text(
        text = text,
        modifier = modifier.then(heightModifier),
        color = color,
        style = style,
        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { result ->
            state.setLayoutHeight(result.size.height, result.size.height)
            onTextLayout(result)
        },
    )
}
