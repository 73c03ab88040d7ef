/*
 * Draws a primary large button whose main content sits centred while a value is shown at the right
 * edge, animating whenever that value changes. The nullable-String overload only supplies a
 * single-line, end-aligned, ellipsized text renderer and passes everything else to the generic
 * overload. The generic overload builds the row layout and the transition, and takes any value
 * type together with its own renderer.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 вариант, когда нужно отображать кнопку с текстовым значением справа
 */
@Composable
fun ValueButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String?,
    colors: ButtonColors = HaloPrimaryLargeButtonDefaults.colors(),
    valueModifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = ValueButton(
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
    value = value,
    valueContent = { v ->
        if (v != null) {
            // Only a non-null value is drawn, so null leaves an empty value slot while the old
            // text still animates out.
            Text(
                text = v,
                textAlign = TextAlign.End,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = HaloTheme.typography.labelLarge,
                modifier = valueModifier,
            )
        }
    },
    colors = colors,
    content = content
)


/**
 вариант, когда нужно отображать кнопку с анимированным значением
 */
@Composable
fun <T> ValueButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: T,
    valueContent: @Composable (T) -> Unit,

    colors: ButtonColors = HaloPrimaryLargeButtonDefaults.colors(),
    content: @Composable () -> Unit,
) = HaloPrimaryLargeButton(
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    colors = colors,
    content = {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This weighted spacer and the weighted value slot split the leftover width equally.
            // For example, 200 spare pixels give 100 to each side, which keeps the content centred
            // however wide the value is.
            Spacer(Modifier.weight(1f))
            // Fixed gaps on both sides keep the content from touching the weighted areas.
            Spacer(Modifier.width(HaloTheme.spacings.m4))
            content()
            Spacer(Modifier.width(HaloTheme.spacings.m4))
            // The new value slides in from below by its full height while the old one slides up
            // and fades out. clip = false lets the moving text draw outside the slot as its size
            // changes.
            AnimatedContent(
                targetState = value,
                transitionSpec = {
                    slideInVertically { it } + fadeIn() togetherWith
                            slideOutVertically { -it } + fadeOut() using
                            SizeTransform(clip = false)
                },
                modifier = Modifier.weight(1f),
            ) {
                // During a transition this runs for both the outgoing and incoming states, so the
                // renderer gets whichever value that copy is showing.
                valueContent.invoke(it)
            }
        }
    }
)
