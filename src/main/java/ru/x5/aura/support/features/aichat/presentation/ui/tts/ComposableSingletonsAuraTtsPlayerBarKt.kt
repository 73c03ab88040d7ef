/*
 * Collects six composable lambdas, each run in a FlowColumnScope, that pass
 * AuraTtsPlayerBarPreviewContent different mixes of isSpeaking, enabled, isPreparing and
 * noticeText. Notice strings come from the generated Res resources through stringResource, so they
 * are resolved during composition. The last lambda stacks an AuraSpeedPopover above a speaking bar
 * inside a Column of PREVIEW_WIDTH.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_player_notice_no_word_boundaries
import talvonia.aichat.presentation.generated.resources.tts_player_notice_preparing
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Preview contents for the TTS player bar: speaking, paused, notice, preparing and
 * the bar together with the speed popover.
 */
internal object `ComposableSingletons$AuraTtsPlayerBarKt` {
    /**
     * This lambda and the next differ only in isSpeaking. Every other parameter falls back to the
     * defaults of AuraTtsPlayerBarPreviewContent.
     */
    internal val `lambda$_24809720`: @Composable FlowColumnScope.() -> Unit = {
        AuraTtsPlayerBarPreviewContent(isSpeaking = true)
    }

    internal val `lambda$521312740`: @Composable FlowColumnScope.() -> Unit = {
        AuraTtsPlayerBarPreviewContent(isSpeaking = false)
    }

    /**
     * Shows a disabled bar while it is speaking, with no notice.
     */
    internal val `lambda$1712201901`: @Composable FlowColumnScope.() -> Unit = {
        AuraTtsPlayerBarPreviewContent(isSpeaking = true, enabled = false)
    }

    /**
     * Uses the same disabled speaking state as the lambda above, with the no-word-boundaries
     * notice added.
     */
    internal val `lambda$_2003056262`: @Composable FlowColumnScope.() -> Unit = {
        AuraTtsPlayerBarPreviewContent(
            isSpeaking = true,
            enabled = false,
            noticeText = stringResource(Res.string.tts_player_notice_no_word_boundaries),
        )
    }

    /**
     * Pairs the preparing state with isSpeaking = false and the preparing notice. enabled is left
     * at its default.
     */
    internal val `lambda$1744980338`: @Composable FlowColumnScope.() -> Unit = {
        AuraTtsPlayerBarPreviewContent(
            isSpeaking = false,
            isPreparing = true,
            noticeText = stringResource(Res.string.tts_player_notice_preparing),
        )
    }

    /**
     * horizontalAlignment End pushes any child narrower than PREVIEW_WIDTH to the column's right
     * edge.
     */
    internal val `lambda$1509552101`: @Composable FlowColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.width(PREVIEW_WIDTH),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.End,
        ) {
            // The popover is emitted first, so it sits above the bar, with m4 spacing between
            // them.
            AuraSpeedPopover(value = 1.2f, onValueChange = {})
            AuraTtsPlayerBarPreviewContent(isSpeaking = true)
        }
    }
}
