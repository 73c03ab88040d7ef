/*
 * Shows a status banner that slides open and closed from the top edge as its state moves between a
 * shown state and Hidden, and asks to be dismissed after a short drag in any direction. The last
 * shown state is kept so the banner's colors and content stay on screen while it shrinks away.
 * Colors animate when one shown state replaces another, and new content cross-fades in. The
 * preview holds the state in a MutableStateFlow, and a drag sets that flow to Hidden.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

import kotlin.math.absoluteValue
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close

/**
 * Measured in pixels over the whole drag gesture, not in dp, so the distance a finger must move
 * depends on screen density.
 */
private const val SWIPE_OFFSET_THRESHOLD_IN_PX = 5
/**
 * Used by both the expand and shrink tweens, so opening and closing take the same time.
 */
private const val BANNER_ANIMATION_DURATION_MS = 400

/**
 * Manages visibility of state with animation, keeping the last non-hidden state
 * on screen while the banner hides.
 *
 * @param state current state of the banner
 * @param onDismiss action that's triggered on dismiss
 */
@Composable
public fun HaloGlobalStatusBar(
    state: HaloGlobalStatusBarState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Seeded with the first state passed in, even if that is Hidden. It is updated in an effect,
    // which runs after composition, so it can trail state by one frame.
    var lastNonHiddenState by remember { mutableStateOf(state) }

    LaunchedEffect(state) {
        // Hidden is skipped so the exiting banner keeps drawing its old content while it shrinks,
        // instead of collapsing empty.
        if (state != HaloGlobalStatusBarState.Hidden) {
            lastNonHiddenState = state
        }
    }

    AnimatedVisibility(
        visible = state != HaloGlobalStatusBarState.Hidden,
        enter = expandVertically(
            animationSpec = tween(BANNER_ANIMATION_DURATION_MS),
            expandFrom = Alignment.Top,
        ),
        exit = shrinkVertically(
            animationSpec = tween(BANNER_ANIMATION_DURATION_MS),
            shrinkTowards = Alignment.Top,
        ),
    ) {
        // This is null when no Shown state has been seen yet, for example when the first state is
        // Hidden. In that case nothing is drawn inside the animated area.
        val current = lastNonHiddenState as? HaloGlobalStatusBarState.Shown
        if (current != null) {
            // When one Shown state replaces another with a different palette, the background and
            // content colors fade between the two palettes instead of jumping.
            val backgroundColor = animateColorAsState(current.colors.background).value
            val contentColor = animateColorAsState(current.colors.content).value
            Box(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // dragAmount is the change since the last pointer event, so it is summed
                        // over the gesture; onDismiss is called once per gesture.
                        var drag = Offset.Zero
                        // Both the running total and the flag are reset in onDragStart, so each
                        // new gesture can trigger a dismiss again.
                        var dismissed = false
                        detectDragGestures(onDragStart = { drag = Offset.Zero; dismissed = false }) { _, dragAmount ->
                            drag += dragAmount
                            // Either axis alone is enough. For example, three moves of 2 px along
                            // x add up to 6, which is more than 5, so onDismiss fires on the third
                            // event. The flag makes the rest of that gesture do nothing.
                            if (!dismissed && (drag.x.absoluteValue > SWIPE_OFFSET_THRESHOLD_IN_PX ||
                                    drag.y.absoluteValue > SWIPE_OFFSET_THRESHOLD_IN_PX)
                            ) {
                                dismissed = true
                                onDismiss()
                            }
                        }
                    }
                    .background(backgroundColor)
                    .then(modifier)
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m4,
                    )
                    .width(IntrinsicSize.Max),
                contentAlignment = Alignment.TopStart,
            ) {
                // Text and icons inside the content pick up the banner's animated content color
                // and the labelLarge style, unless they set their own.
                CompositionLocalProvider(
                    LocalContentColor provides contentColor,
                    LocalTextStyle provides HaloTheme.typography.labelLarge,
                ) {
                    // The fade is keyed on the content lambda itself, so passing a different
                    // lambda instance fades the new content in. The Column stacks whatever the
                    // content emits vertically.
                    Crossfade(targetState = current.content) {
                        Column { it() }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun HaloGlobalStatusBarPreview() {
    HaloThemeFlowColumnPreview {
        val colors = HaloGlobalStatusBarDefaults.negativeColors()
        // Remembering the flow keeps it across recompositions, so the Hidden value set on dismiss
        // is not replaced by a fresh Shown state.
        val state = remember {
            MutableStateFlow<HaloGlobalStatusBarState>(
                value = HaloGlobalStatusBarState.Shown(
                    colors = colors,

                    content = {
                        Row(
                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m4),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier.fillMaxWidth(.8f),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                Text(text = "Принтер не подключен")
                            }
                            HaloIcon(
                                icon = HaloIcons.X16.Close,
                                modifier = Modifier.size(16.dp),
                            )

                        }
                    },
                ),
            )
        }
        // One drag sets the flow to Hidden, which plays the shrink animation. Nothing sets it back
        // to Shown, so the preview stays empty after that.
        HaloGlobalStatusBar(
            state = state.collectAsState().value,
            onDismiss = { state.update { HaloGlobalStatusBarState.Hidden } },
        )
    }
}
