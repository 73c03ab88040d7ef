package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dialog

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Remember the FullScreen dialog state to use in composition
 *
 * @param initialValue Initial Dialog state. By default - is hidden
 * @param animationSpec Animation to drag
 */
@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
public fun rememberFullScreenDialogState(
    initialValue: LegacyFullScreenDialogStateValue = LegacyFullScreenDialogStateValue.Hidden,
    animationSpec: AnimationSpec<Float> = spring(),
): LegacyFullScreenDialogState = rememberSaveable(
    initialValue,
    animationSpec,
    saver = LegacyFullScreenDialogState.Saver(animationSpec),
) {
    // A change of initialValue or animationSpec creates a new state. The Saver gets the same spec,
    // so a restored state animates alike.
    LegacyFullScreenDialogState(
        initialValue = initialValue,
        animationSpec = animationSpec,
    )
}

/**
 * Full screen dialog wrapper content
 *
 * @param fullScreenDialogState Current dialog state to handle actions
 * @param modifier Modifier to apply on dialog
 * @param backgroundColor Dialog background color
 * @param content Content to display on dialog
 */
@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
public fun FullScreenDialog(
    fullScreenDialogState: LegacyFullScreenDialogState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
    content: @Composable () -> Unit,
) {
    LaunchedEffect(fullScreenDialogState.actionShow, fullScreenDialogState.actionHide) {
        // A hide request restarts this effect, so it stops a running show. A show request during a
        // hide clears actionHide, which stops the hide; the dialog, left off its place, shows again.
        if (fullScreenDialogState.actionShow && !fullScreenDialogState.actionHide &&
            (fullScreenDialogState.isHidden || fullScreenDialogState.offset.value != 0f)
        ) {
            fullScreenDialogState.internalShow()
        }
    }

    LaunchedEffect(fullScreenDialogState.actionHide) {
        // actionShow stays true while the dialog is shown or still animating in, so either is
        // hidden when actionHide is set.
        if (fullScreenDialogState.actionShow && fullScreenDialogState.actionHide) {
            fullScreenDialogState.internalHide()
        }
    }

    // While actionShow is false nothing is composed, so the content leaves composition.
    if (fullScreenDialogState.actionShow) {
        BoxWithConstraints(
            modifier = Modifier
                .systemBarsPadding()
                .then(modifier),
        ) {
            // Height is measured inside the system bar padding, so the state sees the space the
            // dialog really fills. It is written again each time this scope recomposes with new
            // constraints.
            fullScreenDialogState.fullHeight = constraints.maxHeight.toFloat()
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, fullScreenDialogState.offset.value.roundToInt()) }
                    // Swallows clicks so they don't reach the content below the dialog
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                color = backgroundColor,
            ) {
                content()
            }
        }
    }
}
