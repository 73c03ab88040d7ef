/*
 * Renders a horizontally scrolling row of rounded bars that show recent voice amplitude. While the
 * state is RECORDING, each new currentAmplitude value is appended to a remembered history capped
 * at maxBars, and the oldest value is dropped. An optional preFillHistory seeds that history once,
 * but only while it is still empty. A third effect scrolls the row to the newest bar when the
 * history size changes. Each amplitude becomes a height fraction through calculateHeight, and
 * WaveBar draws it against a fixed 180 px maximum.
 */
package ru.x5.aura.support.features.aichat.presentation.components.voiceRecording

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun VoiceWaveVisualizer(
    modifier: Modifier = Modifier,
    recordingState: VoiceRecordingState,
    currentAmplitude: Float,
    barColor: Color = HaloTheme.colors.surfaceContainerHigh,
    maxBars: Int = 90,
    barWidth: Dp = 3.dp,
    barGap: Dp = 1.dp,
    minHeight: Float = 0.1f,
    verticalPadding: Dp = 8.dp,
    preFillHistory: List<Float>? = null
) {
    // A history of wave amplitude measurements
    val amplitudeHistory = remember { mutableStateListOf<Float>() }

    // Convert 180 pixels to DP for use as the maximum bar height
    val wavesHeightPx = 180
    // The conversion uses the current screen density, so the bar ceiling is always 180 physical
    // pixels. For example, at density 3 that is 60dp.
    val wavesHeightDp = with(LocalDensity.current) { wavesHeightPx.toDp() }
    // Create LazyListState for controlling scroll state
    val lazyListState = rememberLazyListState()

    // Pre-fill amplitude history if provided
    LaunchedEffect(recordingState, preFillHistory) {
        // The emptiness check means a pre-filled list is added at most once into an empty history.
        // This holds even though the effect reruns when recordingState changes. If recording has
        // already added values, the pre-fill is skipped.
        if (preFillHistory != null && amplitudeHistory.isEmpty()) {
            amplitudeHistory.addAll(preFillHistory)
        }
    }

    // Effect for tracking amplitude changes during recording
    LaunchedEffect(recordingState, currentAmplitude) {
        // The effect is keyed on the amplitude value, so it reruns only when that value or the
        // state changes. An identical consecutive amplitude therefore adds no new bar. Entering
        // RECORDING appends the current amplitude immediately.
        if (recordingState == VoiceRecordingState.RECORDING) {
            amplitudeHistory.add(currentAmplitude)

            // If history is larger than displayed window, remove old values
            if (amplitudeHistory.size > maxBars) {
                // Exactly one element is removed per append. A history that is already longer than
                // maxBars, for example from pre-fill, shrinks by at most one per append.
                amplitudeHistory.removeAt(0)
            }
        }
    }

    // Auto-scroll effect for LazyRow
    LaunchedEffect(amplitudeHistory.size) {
        // The key is the size alone. Once the history sits at maxBars, each append is paired with
        // a removal and the size stays the same, so this effect does not run again.
        if (amplitudeHistory.isNotEmpty()) {
            launch { lazyListState.animateScrollToItem(amplitudeHistory.size - 1) }
        }
    }

    // UI representation of the voice wave visualizer
    Box(
        modifier = modifier
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.large
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyRow(
            modifier = Modifier
                .padding(start = 4.dp, end = 16.dp),
            state = lazyListState,
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(barGap, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are keyed by position, so each bar simply shows whatever amplitude now sits at
            // its index.
            items(amplitudeHistory) { amplitude ->
                Box(modifier = Modifier.padding(vertical = verticalPadding)) {
                    WaveBar(
                        heightPct = calculateHeight(amplitude, minHeight),
                        width = barWidth,
                        color = barColor,
                        maxHeight = wavesHeightDp
                    )
                }
            }
        }
    }
}

/**
 * Draws a single rounded bar whose height is the given fraction of [maxHeight].
 */
@Composable
private fun WaveBar(
    heightPct: Float,
    width: Dp,
    color: Color,
    maxHeight: Dp
) {
    // A corner radius of half the width gives each bar fully rounded ends.
    Box(
        modifier = Modifier
            .size(
                width = width,
                height = maxHeight * heightPct
            )
            .background(color = color, shape = RoundedCornerShape(width / 2))
    )
}

/** Returns the recalculated height of the wave bars */
private fun calculateHeight(amplitude: Float, minHeight: Float): Float {
    // Maps amplitude linearly so that 0 gives minHeight and 1 gives full height. With minHeight
    // 0.1, an amplitude of 0.5 gives 0.9 × 0.5 + 0.1 = 0.55 of the maximum. Values outside 0 to 1
    // are not clamped.
    val normalizedHeight = (1f - minHeight) * amplitude + minHeight
    return normalizedHeight
}

/**
 * IDLE state with no pre-fill adds no amplitudes, so only the empty background box is shown.
 */
@Preview(showBackground = true, name = "Voice Wave Visualizer - Idle")
@Composable
private fun PreviewVoiceWaveVisualizerIdle() {
    HaloTheme {
        VoiceWaveVisualizer(
            recordingState = VoiceRecordingState.IDLE,
            currentAmplitude = 0.5f
        )
    }
}

/**
 * On first composition the history holds one bar at 0.9 × 0.7 + 0.1 = 0.73 height.
 */
@Preview(showBackground = true, name = "Voice Wave Visualizer - Recording")
@Composable
private fun PreviewVoiceWaveVisualizerRecording() {
    HaloTheme {
        VoiceWaveVisualizer(
            modifier = Modifier.height(100.dp),
            recordingState = VoiceRecordingState.RECORDING,
            currentAmplitude = 0.7f
        )
    }
}

/**
 * Twenty random values between 0.1 and 1.0 are generated, so each render of this preview shows a
 * different wave.
 */
@Preview(showBackground = true, name = "Voice Wave Visualizer - With History")
@Composable
private fun PreviewVoiceWaveVisualizerWithHistory() {
    HaloTheme {
        VoiceWaveVisualizer(
            modifier = Modifier.height(100.dp),
            recordingState = VoiceRecordingState.RECORDING,
            currentAmplitude = 0.7f,
            preFillHistory = List(20) { 0.1f + kotlin.random.Random.nextFloat() * 0.9f }
        )
    }
}
