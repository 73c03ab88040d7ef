/*
 * A press-and-hold microphone button for voice messages: pressing asks for the audio-recording
 * permission, starts recording if it is granted while the finger is still down, and stops
 * recording on release. VoiceRecordCircularButton wraps the private button and, only in the
 * RECORDING state, draws two expanding, fading circles behind it. The button keeps two remembered
 * flags shared by the permission callback and the gesture handler. They stop a late grant from
 * starting a recording after release, and stop a release from sending a stop that was never
 * started. A refusal whose result holds any true value opens a dialog pointing to the app
 * settings.
 */
package ru.x5.aura.support.features.aichat.presentation.components.voiceRecording

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Microphone
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState

@Composable
fun VoiceRecordCircularButton(
    modifier: Modifier = Modifier,
    recordingState: VoiceRecordingState = VoiceRecordingState.IDLE,
    amplitude: Float = 0f,
    onStartRecording: () -> Unit = {},
    onStopRecording: () -> Unit = {},
    buttonSize: Dp = 56.dp,
) {
    val isRecording = recordingState == VoiceRecordingState.RECORDING
    // The layer is set not to clip, so the pulsing circles can scale well past the button's size
    // and stay visible.
    Box(
        modifier = modifier.graphicsLayer { clip = false },
        contentAlignment = Alignment.Center,
    ) {
        // Pulsing circles for visual feedback
        if (isRecording) {
            // Emitted before the button, so the circles sit beneath it.
            PulsingCircles()
        }
        // Button
        VoiceRecordButton(
            modifier = Modifier.size(buttonSize),
            recordingState = recordingState,
            onStartRecording = onStartRecording,
            onStopRecording = onStopRecording,
        )
    }
}

@Composable
private fun VoiceRecordButton(
    modifier: Modifier = Modifier,
    recordingState: VoiceRecordingState = VoiceRecordingState.IDLE,
    onStartRecording: () -> Unit = {},
    onStopRecording: () -> Unit = {},
) {
    // Permission request state for RECORD_AUDIO only; its grant and refusal callbacks drive the
    // press logic below.
    val permissionsState = rememberPermissionsRequestState(
        listOf(Permissions.RECORD_AUDIO),
    )
    var showSettingsDialog by remember { mutableStateOf(false) }

    // These are plain MutableState holders read through value. pointerInput(Unit) never restarts
    // its block, so the gesture code keeps these same remembered objects across recompositions.
    val isPressedRef = remember { mutableStateOf(false) }
    val hasStartedRef = remember { mutableStateOf(false) }

    if (showSettingsDialog) {
        PermissionSettingsDialog(
            onDismiss = { showSettingsDialog = false },
            onOpenSettings = {
                permissionsState.openAppSettings()
                showSettingsDialog = false
            },
        )
    }

    Box(
        modifier = modifier
            .background(backgroundColorFor(recordingState), CircleShape)
            .pointerInput(Unit) {
                // Each press resets both flags, fires the permission request, then suspends in
                // tryAwaitRelease until the finger lifts or the gesture is cancelled. Both
                // outcomes are handled the same way afterwards.
                detectTapGestures(
                    onPress = {
                        isPressedRef.value = true
                        hasStartedRef.value = false

                        permissionsState.launchPermissionsRequest(
                            onAllGranted = {
                                // действуем только если кнопка ещё нажата
                                if (isPressedRef.value) {
                                    // Example: press, then an immediate grant sets the started
                                    // flag and recording begins, and release then stops it. If the
                                    // grant arrives only after release, the pressed flag is
                                    // already false and nothing starts.
                                    hasStartedRef.value = true
                                    onStartRecording()
                                }
                            },
                            onNotGranted = { result ->
                                if (result.values.any { it }) {
                                    // Only refusals where some entry in the result is true show
                                    // the settings dialog; other refusals do nothing.
                                    showSettingsDialog = true
                                }
                            },
                        )

                        tryAwaitRelease()

                        isPressedRef.value = false
                        // Если действительно запускали запись — останавливаем
                        if (hasStartedRef.value) {
                            // The flag is cleared before the callback, so a stop is sent at most
                            // once per started recording.
                            hasStartedRef.value = false
                            onStopRecording()
                        }
                    },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = HaloIcons.X24.Microphone,
            contentDescription = "Record voice",
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/**
 * The else branch covers IDLE and any other state not listed.
 */
@Composable
private fun backgroundColorFor(state: VoiceRecordingState): Color = when (state) {
    VoiceRecordingState.RECORDING -> HaloTheme.colors.error
    VoiceRecordingState.ERROR -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
    else -> HaloTheme.colors.ext.color5High
}

/**
 * The confirm button runs onOpenSettings. Cancel and dismissal both run onDismiss, so the caller
 * hides the dialog in either case.
 */
@Composable
fun PermissionSettingsDialog(
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onOpenSettings) {
                Text("Открыть настройки")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Отмена")
            }
        },
        title = { Text("Доступ к микрофону запрещён") },
        text = {
            Text(
                "Чтобы пользоваться голосовыми сообщениями, нужно разрешить доступ к микрофону. Пожалуйста, перейдите в настройки вашего устройства и дайте нужное разрешение",
            )
        },
    )
}

@Composable
private fun PulsingCircles() {
    // Both animations share one 1000 ms linear cycle that restarts. Scale runs 0 to 1 while alpha
    // runs 1 to 0, so each ring grows and fades out, then snaps back.
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")

    val scaleAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = { it }),
            repeatMode = RepeatMode.Restart,
        ),
        label = "scale",
    )

    val alphaAnimation by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = { it }),
            repeatMode = RepeatMode.Restart,
        ),
        label = "alpha",
    )

    // The outer, larger circle is drawn first and stronger (alpha up to 0.6); the inner one is
    // weaker (up to 0.3).
    PulsingCircle(
        baseSize = 128.dp,
        sizeChange = 104.dp,
        scaleFactor = scaleAnimation,
        alpha = 0.6f * alphaAnimation,
    )

    PulsingCircle(
        baseSize = 88.dp,
        sizeChange = 86.dp,
        scaleFactor = scaleAnimation,
        alpha = 0.3f * alphaAnimation,
    )
}

@Composable
private fun PulsingCircle(
    baseSize: Dp,
    sizeChange: Dp,
    scaleFactor: Float,
    alpha: Float,
) {
    // Scale is 1 + 2 × sizeChange × scaleFactor / baseSize, and the Dp units cancel. For the outer
    // circle at scaleFactor 1 this gives 1 + 2 × 104/128 = 2.625, so 128 dp grows to 336 dp. The
    // inner one reaches about 2.95, taking 88 dp to about 260 dp.
    val currentScale = 1f + sizeChange * scaleFactor / baseSize * 2

    Box(
        modifier = Modifier
            .size(baseSize)
            .graphicsLayer {
                // Scaling in the graphics layer is around the centre and leaves the layout size at
                // baseSize.
                scaleX = currentScale
                scaleY = currentScale
                this.alpha = alpha
            }
            .background(HaloTheme.colors.error, CircleShape),
    )
}

/**
 * Shows the idle colour with no circles.
 */
@Preview
@Composable
private fun PreviewVoiceRecordCircularButtonIdle() {
    HaloTheme {
        Box(
            modifier = Modifier.padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            VoiceRecordCircularButton(
                recordingState = VoiceRecordingState.IDLE,
            )
        }
    }
}

/**
 * The RECORDING state turns on the pulsing circles and the recording colour.
 */
@Preview
@Composable
private fun PreviewVoiceRecordCircularButtonRecording() {
    HaloTheme {
        Box(
            modifier = Modifier.padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            VoiceRecordCircularButton(
                recordingState = VoiceRecordingState.RECORDING,
                amplitude = 0.6f,
            )
        }
    }
}
