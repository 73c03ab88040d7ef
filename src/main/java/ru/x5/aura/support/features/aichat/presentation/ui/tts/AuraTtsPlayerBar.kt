package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_player_close
import talvonia.aichat.presentation.generated.resources.tts_player_pause
import talvonia.aichat.presentation.generated.resources.tts_player_play
import talvonia.aichat.presentation.generated.resources.tts_player_rewind_back
import talvonia.aichat.presentation.generated.resources.tts_player_rewind_forward
import talvonia.aichat.presentation.generated.resources.tts_player_seek_bar
import talvonia.aichat.presentation.generated.resources.tts_player_word_position
import talvonia.aichat.presentation.generated.resources.tts_player_word_progress
import talvonia.aichat.presentation.generated.resources.tts_player_word_total

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlayerPause
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlayerPlay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlayerRewindFwd10
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlayerRewindRwd10
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * TTS player capsule with an optional speed picker shown above it.
 *
 * The capsule renders the controls row, the progress row and, when [notice] is set, a notice row. The speed
 * picker is an [AuraSpeedPopover] that opens from the speed chip.
 *
 * @param isPlaying Whether playback is running; toggles the play/pause glyph and its label.
 * @param wordPosition Current word number shown on the left of the progress row.
 * @param wordCount Total word count shown on the right of the progress row.
 * @param progress Playback progress forwarded to the [AuraSeekBar].
 * @param speed Current playback rate; shown on the speed chip and selected in the popover.
 * @param seekingEnabled `false` disables the seek bar and the rewind buttons.
 * @param notice Optional text shown under the progress row with a leading info glyph; `null` hides the row.
 * @param onPlayPause Called by the play/pause button.
 * @param onSeekBackward Called by the rewind-back button.
 * @param onSeekForward Called by the rewind-forward button.
 * @param onSeekChange Receives the seek bar value while the user drags.
 * @param onSeekFinish Called when the user finishes dragging the seek bar.
 * @param onSpeedSelect Receives the speed picked in the popover; picking also closes the popover.
 * @param onClose Called by the close button.
 * @param modifier Modifier applied to the outer column.
 * @param isPreparing `true` disables the play/pause button, the seek bar, the rewind buttons and the speed chip.
 * @param onCapsuleHeightChange Receives the measured capsule height in pixels.
 * @param speeds Speeds offered by the popover.
 * @param colors Colors of the capsule elements.
 * @param sizes Dimensions of the capsule elements.
 */
@Composable
public fun AuraTtsPlayerBar(
    isPlaying: Boolean,
    wordPosition: Int,
    wordCount: Int,
    progress: Float,
    speed: Float,
    seekingEnabled: Boolean,
    notice: String?,
    onPlayPause: () -> Unit,
    onSeekBackward: () -> Unit,
    onSeekForward: () -> Unit,
    onSeekChange: (Float) -> Unit,
    onSeekFinish: () -> Unit,
    onSpeedSelect: (Float) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    isPreparing: Boolean = false,
    onCapsuleHeightChange: (Int) -> Unit = {},
    speeds: List<Float> = AuraSpeedPopoverDefaults.Speeds,
    colors: AuraTtsPlayerBarColors = AuraTtsPlayerBarDefaults.colors(),
    sizes: AuraTtsPlayerBarSizes = AuraTtsPlayerBarDefaults.sizes(),
) {
    // Open state of the speed popover, toggled by the speed chip.
    var speedPickerExpanded by remember { mutableStateOf(false) }

    // The speed popover sits above the capsule, aligned to its end.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.End,
    ) {
        // The open state lives here rather than in the capsule so the popover and the chip read
        // the same flag. Because the column is end-aligned, a narrow popover lines up with the
        // capsule's end edge.
        AnimatedVisibility(visible = speedPickerExpanded) {
            AuraSpeedPopover(
                selectedSpeed = speed,
                onSpeedSelect = { selected ->
                    // Selecting a speed closes the picker.
                    speedPickerExpanded = false
                    onSpeedSelect(selected)
                },
                modifier = Modifier.testTag(AuraTtsPlayerBarDefaults.testTag("SpeedPopover")),
                speeds = speeds,
            )
        }
        // The capsule gets the open flag so the chip can show the popover state. Tapping the chip
        // again closes the popover without calling onSpeedSelect.
        AuraTtsPlayerCapsule(
            isPlaying = isPlaying,
            wordPosition = wordPosition,
            wordCount = wordCount,
            progress = progress,
            speed = speed,
            seekingEnabled = seekingEnabled,
            isPreparing = isPreparing,
            speedPickerExpanded = speedPickerExpanded,
            notice = notice,
            onPlayPause = onPlayPause,
            onSeekBackward = onSeekBackward,
            onSeekForward = onSeekForward,
            onSeekChange = onSeekChange,
            onSeekFinish = onSeekFinish,
            onSpeedChipClick = { speedPickerExpanded = !speedPickerExpanded },
            onClose = onClose,
            onHeightChange = onCapsuleHeightChange,
            colors = colors,
            sizes = sizes,
        )
    }
}

@Composable
private fun AuraTtsPlayerCapsule(
    isPlaying: Boolean,
    wordPosition: Int,
    wordCount: Int,
    progress: Float,
    speed: Float,
    seekingEnabled: Boolean,
    isPreparing: Boolean,
    speedPickerExpanded: Boolean,
    notice: String?,
    onPlayPause: () -> Unit,
    onSeekBackward: () -> Unit,
    onSeekForward: () -> Unit,
    onSeekChange: (Float) -> Unit,
    onSeekFinish: () -> Unit,
    onSpeedChipClick: () -> Unit,
    onClose: () -> Unit,
    onHeightChange: (Int) -> Unit,
    colors: AuraTtsPlayerBarColors,
    sizes: AuraTtsPlayerBarSizes,
) {
    // One shape drives the shadow, the background and the border.
    val shape = AuraTtsPlayerBarDefaults.shape
    // Modifier order matters here. onGloballyPositioned comes first, so the reported height is the
    // capsule's full outer size, including padding and border but not the popover above it. It
    // fires on every layout pass that moves the capsule, so the host may get the same height more
    // than once. The shadow is applied before the background so it draws beneath it, and the
    // padding comes after the border so the rows sit inside the stroke.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                // Report the capsule height to the host.
                .onGloballyPositioned { onHeightChange(it.size.height) }
                .shadow(
                    elevation = sizes.elevation,
                    shape = shape,
                    ambientColor = colors.shadowAmbientColor,
                    spotColor = colors.shadowKeyColor,
                )
                .background(colors.containerColor, shape)
                .border(BorderStroke(sizes.borderThickness, colors.borderColor), shape)
                .padding(HaloTheme.spacings.m6)
                .testTag(AuraTtsPlayerBarDefaults.testTag("Capsule")),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        AuraTtsPlayerControlsRow(
            isPlaying = isPlaying,
            speed = speed,
            seekingEnabled = seekingEnabled,
            isPreparing = isPreparing,
            speedPickerExpanded = speedPickerExpanded,
            onPlayPause = onPlayPause,
            onSeekBackward = onSeekBackward,
            onSeekForward = onSeekForward,
            onSpeedChipClick = onSpeedChipClick,
            onClose = onClose,
            colors = colors,
            sizes = sizes,
        )
        // Seeking is combined with !isPreparing here, the same rule as seekControlsEnabled in the
        // controls row. Changing one without the other lets the seek bar and the rewind buttons
        // disagree.
        AuraTtsPlayerProgressRow(
            wordPosition = wordPosition,
            wordCount = wordCount,
            progress = progress,
            seekingEnabled = seekingEnabled && !isPreparing,
            onSeekChange = onSeekChange,
            onSeekFinish = onSeekFinish,
            colors = colors,
            sizes = sizes,
        )
        // Only null hides the row. An empty string still renders the row, with just the info
        // glyph.
        if (notice != null) {
            AuraTtsPlayerNoticeRow(notice = notice, colors = colors, sizes = sizes)
        }
    }
}

/** Transport row: play/pause, rewind back/forward, speed chip, close. */
@Composable
private fun AuraTtsPlayerControlsRow(
    isPlaying: Boolean,
    speed: Float,
    seekingEnabled: Boolean,
    isPreparing: Boolean,
    speedPickerExpanded: Boolean,
    onPlayPause: () -> Unit,
    onSeekBackward: () -> Unit,
    onSeekForward: () -> Unit,
    onSpeedChipClick: () -> Unit,
    onClose: () -> Unit,
    colors: AuraTtsPlayerBarColors,
    sizes: AuraTtsPlayerBarSizes,
) {
    // Tints shared by the rewind and close buttons.
    val secondaryColors =
        HaloIconButtonDefaults.colors(
            contentColor = colors.secondaryControlColor,
            disabledContentColor = colors.disabledControlColor,
        )
    // Rewind buttons need seeking and a finished preparation.
    val seekControlsEnabled = seekingEnabled && !isPreparing
    // The two equal-weight spacers split the free width evenly, which centres the speed chip
    // between the rewind buttons and the close button. The close button takes no enabled flag, so
    // it stays usable while preparing.
    Row(
        modifier = Modifier.fillMaxWidth().height(sizes.controlsRowHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Play/pause sits in a control-sized slot so the other controls keep their positions.
        Box(
            modifier = Modifier.size(sizes.controlSlotSize),
            contentAlignment = Alignment.Center,
        ) {
            // Play/pause depends only on isPreparing, not on seekingEnabled, so playback can still
            // be toggled when seeking is off.
            HaloFilledIconButton(
                onClick = onPlayPause,
                modifier = Modifier.size(sizes.playButtonSize).testTag(AuraTtsPlayerBarDefaults.testTag("PlayPause")),
                enabled = !isPreparing,
                colors =
                    HaloFilledIconButtonDefaults.colors(
                        containerColor = colors.playContainerColor,
                        contentColor = colors.playContentColor,
                    ),
            ) {
                // Pause glyph while playing, play glyph while paused; the label follows the same state.
                val glyph = if (isPlaying) HaloIcons.X24.PlayerPause else HaloIcons.X24.PlayerPlay
                // The glyph and its content description both come from isPlaying, so they can
                // never disagree.
                glyph.Icon(
                    modifier = Modifier.size(sizes.playIconSize),
                    contentDescription = stringResource(if (isPlaying) Res.string.tts_player_pause else Res.string.tts_player_play),
                )
            }
        }
        // Rewind back / forward.
        HaloIconButton(
            onClick = onSeekBackward,
            modifier = Modifier.size(sizes.controlSlotSize).testTag(AuraTtsPlayerBarDefaults.testTag("SeekBackward")),
            enabled = seekControlsEnabled,
            colors = secondaryColors,
        ) {
            // Rewind icons use controlIconSize, while the close glyph uses its own closeIconSize;
            // the two can be tuned separately.
            HaloIcons.X24.PlayerRewindRwd10.Icon(
                modifier = Modifier.size(sizes.controlIconSize),
                contentDescription = stringResource(Res.string.tts_player_rewind_back),
            )
        }
        HaloIconButton(
            onClick = onSeekForward,
            modifier = Modifier.size(sizes.controlSlotSize).testTag(AuraTtsPlayerBarDefaults.testTag("SeekForward")),
            enabled = seekControlsEnabled,
            colors = secondaryColors,
        ) {
            HaloIcons.X24.PlayerRewindFwd10.Icon(
                modifier = Modifier.size(sizes.controlIconSize),
                contentDescription = stringResource(Res.string.tts_player_rewind_forward),
            )
        }
        // Flexible gap between the rewind buttons and the speed chip.
        Spacer(Modifier.weight(1f))
        // The chip shows the popover's open state and toggles it on click.
        AuraSpeedChip(
            speed = speed,
            modifier = Modifier.testTag(AuraSpeedChipDefaults.testTag("Player")),
            enabled = !isPreparing,
            expanded = speedPickerExpanded,
            onClick = onSpeedChipClick,
        )
        // Flexible gap between the speed chip and the close button.
        Spacer(Modifier.weight(1f))
        // Trailing close button.
        HaloIconButton(
            onClick = onClose,
            modifier = Modifier.size(sizes.controlSlotSize).testTag(AuraTtsPlayerBarDefaults.testTag("Close")),
            colors = secondaryColors,
        ) {
            HaloIcons.X24.Close.Icon(
                modifier = Modifier.size(sizes.closeIconSize),
                contentDescription = stringResource(Res.string.tts_player_close),
            )
        }
    }
}

/** Word position label, seek bar, and total word count. */
@Composable
private fun AuraTtsPlayerProgressRow(
    wordPosition: Int,
    wordCount: Int,
    progress: Float,
    seekingEnabled: Boolean,
    onSeekChange: (Float) -> Unit,
    onSeekFinish: () -> Unit,
    colors: AuraTtsPlayerBarColors,
    sizes: AuraTtsPlayerBarSizes,
) {
    // Both captions wrap their content and the seek bar takes weight 1f. Longer word numbers
    // therefore shrink the bar rather than the labels.
    Row(
        modifier = Modifier.fillMaxWidth().height(sizes.progressRowHeight),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left: current word position.
        Text(
            text = stringResource(Res.string.tts_player_word_position, wordPosition),
            modifier = Modifier.testTag(AuraTtsPlayerBarDefaults.testTag("WordPosition")),
            style = AuraTtsPlayerBarDefaults.captionStyle,
            color = colors.captionColor,
        )
        // Seek bar tracking `progress`; a11y labels come from localized strings (seek bar label +
        // value).
        AuraSeekBar(
            value = progress,
            onValueChange = onSeekChange,
            modifier = Modifier.weight(1f).testTag(AuraSeekBarDefaults.testTag("Player")),
            onValueChangeFinished = onSeekFinish,
            enabled = seekingEnabled,
            contentDescription = stringResource(Res.string.tts_player_seek_bar),
            stateDescription =
                stringResource(
                    Res.string.tts_player_word_progress,
                    wordPosition,
                    wordCount,
                ),
        )
        // Right: total word count, end-aligned.
        Text(
            text = stringResource(Res.string.tts_player_word_total, wordCount),
            modifier = Modifier.testTag(AuraTtsPlayerBarDefaults.testTag("WordCount")),
            style = AuraTtsPlayerBarDefaults.captionStyle,
            color = colors.captionColor,
            textAlign = TextAlign.End,
        )
    }
}

/** Notice rendered below the progress row when [AuraTtsPlayerBar] has a notice. */
@Composable
private fun AuraTtsPlayerNoticeRow(
    notice: String,
    colors: AuraTtsPlayerBarColors,
    sizes: AuraTtsPlayerBarSizes,
) {
    // The row fills the capsule width, so wrapped notice text stays within the capsule's padding.
    Row(
        modifier = Modifier.fillMaxWidth().testTag(AuraTtsPlayerBarDefaults.testTag("Notice")),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading info glyph in the notice tint; it has no content description, since the text next to it
        // already describes the state.
        HaloIcons.X24.Info.Icon(
            modifier = Modifier.size(sizes.noticeIconSize),
            tint = colors.noticeColor,
        )
        // The text sets no maxLines, so a long notice wraps and makes the capsule taller; the new
        // height reaches the host through onCapsuleHeightChange.
        Text(
            text = notice,
            style = AuraTtsPlayerBarDefaults.noticeStyle,
            color = colors.noticeColor,
        )
    }
}

/**
 * Shared body of the previews. It composes [AuraTtsPlayerBar] with:
 *  - [PREVIEW_WORD_POSITION] / [PREVIEW_WORD_COUNT] mocked word numbers,
 *  - a static progress of 0.4f and a speed of 1.2f,
 *  - [isPlaying] / [seekingEnabled] / [isPreparing] / [notice] per preview,
 *  - all callbacks `{}`,
 *  - a width of [PREVIEW_WIDTH].
 */
@Composable
private fun AuraTtsPlayerBarPreviewContent(
    isPlaying: Boolean,
    seekingEnabled: Boolean = true,
    isPreparing: Boolean = false,
    notice: String? = null,
) {
    // Previews leave speeds, colors and sizes at their defaults and ignore height reports. Only
    // the flags that tell the previews apart are exposed.
    AuraTtsPlayerBar(
        isPlaying = isPlaying,
        wordPosition = PREVIEW_WORD_POSITION,
        wordCount = PREVIEW_WORD_COUNT,
        progress = 0.4f,
        speed = 1.2f,
        seekingEnabled = seekingEnabled,
        notice = notice,
        onPlayPause = {},
        onSeekBackward = {},
        onSeekForward = {},
        onSeekChange = {},
        onSeekFinish = {},
        onSpeedSelect = {},
        onClose = {},
        modifier = Modifier.width(PREVIEW_WIDTH),
        isPreparing = isPreparing,
    )
}

/**
 * Progress is passed separately from the word numbers. 44 of 110 words is 0.4, which matches the
 * 0.4f progress so the labels and the bar agree.
 */
private const val PREVIEW_WORD_COUNT = 110

/**
 * Must stay at or below PREVIEW_WORD_COUNT so the shown position stays within the total.
 */
private const val PREVIEW_WORD_POSITION = 44

/** Width of the player in the previews. */
private val PREVIEW_WIDTH = 328.dp

/**
 * Playing state: shows the pause glyph and its label.
 */
@HaloPreviews
@Composable
private fun AuraTtsPlayerBarPlayingPreview() {
    HaloThemeLightBackgroundFlowColumnPreview { AuraTtsPlayerBarPreviewContent(isPlaying = true) }
}

@HaloPreviews
@Composable
private fun AuraTtsPlayerBarPausedPreview() {
    // Paused state: shows the play glyph and its label.
    HaloThemeLightBackgroundFlowColumnPreview { AuraTtsPlayerBarPreviewContent(isPlaying = false) }
}

@HaloPreviews
@Composable
private fun AuraTtsPlayerBarNoSeekingPreview() {
    // With seeking off, the seek bar and both rewind buttons are disabled, while play/pause and
    // the speed chip stay enabled.
    HaloThemeLightBackgroundFlowColumnPreview {
        AuraTtsPlayerBarPreviewContent(isPlaying = false, seekingEnabled = false)
    }
}

@HaloPreviews
@Composable
private fun AuraTtsPlayerBarNoticePreview() {
    // Shows the extra notice row beneath the progress row, with the leading info glyph.
    HaloThemeLightBackgroundFlowColumnPreview {
        AuraTtsPlayerBarPreviewContent(
            isPlaying = false,
            notice = "Р›РёРЅРµР№РЅРѕРµ РѕС‚РѕР±СЂР°Р¶РµРЅРёРµ С‚РµРєСЃС‚РѕРІРѕР№ РІРµСЂСЃРёРё",
        )
    }
}

@HaloPreviews
@Composable
private fun AuraTtsPlayerBarPreparingPreview() {
    // While preparing, play/pause, the seek bar, the rewind buttons and the speed chip are
    // disabled. Only the close button stays active.
    HaloThemeLightBackgroundFlowColumnPreview {
        AuraTtsPlayerBarPreviewContent(isPlaying = false, isPreparing = true)
    }
}

/**
 * Renders the popover on its own: the bar keeps its open flag in an internal remember that always
 * starts false, so no preview of AuraTtsPlayerBar can show it open.
 */
@HaloPreviews
@Composable
private fun AuraTtsPlayerBarSpeedOpenPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        AuraSpeedPopover(
            selectedSpeed = 1.2f,
            onSpeedSelect = {},
            modifier = Modifier.width(PREVIEW_WIDTH),
        )
    }
}
