/*
 * Renders the chat composer row: a weighted left slot that shows a live voice waveform, a decoding
 * notice or an auto-growing text field, and a right column that shows a progress spinner or a
 * record/send button, sometimes with an extra round button stacked above. The text itself is owned
 * by the caller. Every edit goes out through onTextChange, and the new text is measured against
 * the field's last laid-out width to set isLongText. Layout callbacks write the field's width and
 * height into remembered state, and the right column reads that height to size itself. Sending
 * trims the text, passes it to sendMessage, then clears the field through onTextChange.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import co.touchlab.kermit.Logger

import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent
import ru.x5.aura.support.features.aichat.presentation.components.voiceRecording.VoiceRecordCircularButton
import ru.x5.aura.support.features.aichat.presentation.components.voiceRecording.VoiceWaveVisualizer
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * The text lives only in textState and changes only through onTextChange, while layout-derived
 * values (field width, field height, long-text flag) are kept in local remembered state. A null
 * voiceRecordingStateUi makes the left slot fall through to the text field, and the record button
 * is never offered because its check needs featureEnabled == true.
 */
@Composable
fun ChatInput(
    showLoading: Boolean,
    sendMessage: (String) -> Unit,
    onInputFieldFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    minMessageLength: Int,
    inputPlaceholder: String,
    textState: TextFieldValue,
    isShowInput: Boolean = true,
    onTextChange: (TextFieldValue) -> Unit,
    onFullScreenInputClicke: () -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
    voiceRecordingStateUi: AiChatComponent.VoiceRecordingStateUI? = null
) {

    // Send is enabled only when the trimmed text has at least minMessageLength characters and no
    // reply is loading. For example, with minMessageLength 2, " a " trims to "a" (length 1) and
    // stays disabled, while "ok" enables it.
    val isSendButtonEnabled = (textState.text.trim().length >= minMessageLength) && !showLoading
    // Pixel width of the text field from its last layout pass; it stays 0 until the field is first
    // positioned, so a measurement made before that uses a max width of 0.
    var inputWidthPx by remember { mutableIntStateOf(0) }
    // True when the current text wraps to 8 or more lines at the field's width. It is recomputed
    // only in onValueChange and reset after a send, so a width change alone does not update it.
    var isLongText by remember { mutableStateOf(false) }
    // Prefix passed to every testTag call in this composable.
    val tag = "ChatInput"

    Logger.e("VOICE REC STATE UI: $voiceRecordingStateUi")

    // clip = false on the layer lets children draw past this box's bounds instead of being cut at
    // its edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surface)
            .graphicsLayer { clip = false }
            .padding(8.dp),
    ) {
        // Shared size for the side buttons, and the base height the right column falls back to.
        val iconSize = 40.dp
        // Last laid-out height of the text field in dp. It starts at iconSize so the right column
        // has a usable height before the field is first measured.
        var textFieldHeightDp by remember { mutableStateOf(iconSize) }

        // Bottom vertical alignment keeps the buttons level with the bottom edge of the field as
        // it grows to more lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) gives the input slot all the row width left over after the right column
            // and the spacing.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // Chooses the slot content from the recording state; a null state, or any state
                // other than RECORDING and DECODING, falls through to the text field.
                when (voiceRecordingStateUi?.voiceRecordingState) {
                    VoiceRecordingState.RECORDING -> {
                        // Визуализация звуковой волны во время записи
                        val isPreview = LocalInspectionMode.current
                        // In the IDE preview LocalInspectionMode is true, so a fixed amplitude
                        // list is passed as preFillHistory; at runtime null is passed and the
                        // visualizer gets only currentAmplitude.
                        val previewAmplitudes = if (isPreview) {
                            listOf(0.3f, 0.5f, 0.7f, 0.9f, 0.6f, 0.4f, 0.2f, 0.8f, 0.95f, 0.7f)
                        } else {
                            null
                        }

                        // The 55.dp minimum height matches the contentHeight that the right column
                        // uses during recording, so both sides of the row line up.
                        VoiceWaveVisualizer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 55.dp)
                                .align(Alignment.Center),
                            recordingState = voiceRecordingStateUi.voiceRecordingState,
                            currentAmplitude = voiceRecordingStateUi.voiceRecordingAmplitude,
                            preFillHistory = previewAmplitudes
                        )
                    }

                    // While decoding, the text field is replaced by a fixed notice in the same
                    // container colour and shape as the field, and the right side shows the
                    // spinner from the branch below.
                    VoiceRecordingState.DECODING -> {
                        // Показываем "Расшифровка сообщения..." во время DECODING
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 55.dp)
                                .align(Alignment.Center)
                                .background(
                                    HaloTheme.colors.surfaceContainerLow,
                                    HaloTheme.shapes.large
                                )
                                .padding(HaloTheme.spacings.m2),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "Расшифровка сообщения...",
                                style = HaloTheme.typography.bodyLarge,
                                color = HaloTheme.colors.onSurfaceVariant
                            )
                        }
                    }

                    else -> {
                        // Обычное текстовое поле
                        if (isShowInput) {
                            // Used in onValueChange to count the wrapped lines of the new text at
                            // once, without waiting for the field to lay it out.
                            val textMeasurer = rememberTextMeasurer()
                            // Must match the textStyle given to the TextField below; otherwise the
                            // measured line count differs from what the field actually shows.
                            val textStyle = HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.scrim)
                            val density = LocalDensity.current
                            // Inner padding the field puts around its text. It is subtracted from
                            // the field width so that measurement wraps at the same width as the
                            // visible text.
                            val contentPadding = TextFieldDefaults.contentPaddingWithoutLabel()
                            val layoutDirection = LocalLayoutDirection.current
                            // Sum of start and end padding in pixels. For example, 16.dp on each
                            // side at density 2.0 gives 32.dp, which rounds to 64 px.
                            val horizontalPaddingPx = with(density) {
                                (contentPadding.calculateStartPadding(layoutDirection) +
                                    contentPadding.calculateEndPadding(layoutDirection)).roundToPx()
                            }

                            // onValueChange forwards the edit first, then measures newText at
                            // (inputWidthPx - horizontalPaddingPx), clamped at 0, and sets
                            // isLongText at 8 or more lines, the same limit as maxLines. For
                            // example, a 700 px field with 64 px of padding measures in 636 px.
                            // Deleting text back below 8 lines clears the flag on the next edit.
                            TextField(
                                value = textState,
                                onValueChange = { newText ->
                                    onTextChange(newText)

                                    val constraints = Constraints(
                                        maxWidth = (inputWidthPx - horizontalPaddingPx).coerceAtLeast(0)
                                    )
                                    val textLayoutResult = textMeasurer.measure(
                                        text = newText.text,
                                        style = textStyle,
                                        constraints = constraints
                                    )
                                    isLongText = textLayoutResult.lineCount >= 8
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 40.dp)
                                    .onGloballyPositioned { coordinates ->
                                        inputWidthPx = coordinates.size.width
                                        // The height is stored in dp so the right column can
                                        // compare it with iconSize. Each layout pass overwrites
                                        // it, which recomposes the right column to the field's new
                                        // height.
                                        textFieldHeightDp =
                                            with(density) { coordinates.size.height.toDp() }
                                    }
                                    .onFocusChanged { focusState ->
                                        onInputFieldFocusChange(focusState.hasFocus)
                                    }
                                    .testTag(tag, "TextField", comment1 = "ChatInput"),
                                textStyle = HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.scrim),
                                placeholder = {
                                    Text(
                                        text = inputPlaceholder,
                                        modifier = Modifier.testTag(
                                            tag,
                                            "Text",
                                            comment1 = "Placeholder"
                                        ),
                                        color = HaloTheme.colors.onSurfaceVariant,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                },
                                shape = HaloTheme.shapes.large,
                                maxLines = 8, // текст-окно будет расти при вводе до 8 строк
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = HaloTheme.colors.surfaceContainerLow,
                                    unfocusedContainerColor = HaloTheme.colors.surfaceContainerLow,
                                    disabledContainerColor = HaloTheme.colors.transparent,
                                    cursorColor = HaloTheme.colors.scrim,
                                    focusedIndicatorColor = HaloTheme.colors.transparent,
                                    unfocusedIndicatorColor = HaloTheme.colors.transparent,
                                )
                            )
                        }
                    }
                }
            }

            // While a reply is loading or speech is being decoded, the whole right column is
            // replaced by a spinner, so neither send nor record can be pressed.
            if (showLoading || voiceRecordingStateUi?.voiceRecordingState == VoiceRecordingState.DECODING) {
                // Показываем индикатор загрузки во время загрузки или decoding
                Box(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .size(iconSize),
                    contentAlignment = Alignment.Center
                ) {
                    // A 20.dp indicator centred in an iconSize box keeps the same footprint as the
                    // buttons it replaces, so the row does not shift.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .testTag(
                                tag,
                                "CircularProgressIndicator"
                            ),
                        color = HaloTheme.colors.ext.color5High,
                        strokeWidth = 2.dp
                    )
                }
            } else {
                // Height of the right column, chosen so its arrangement places the buttons
                // relative to the left slot rather than to their own size.
                val contentHeight =
                    if (voiceRecordingStateUi?.voiceRecordingState == VoiceRecordingState.RECORDING ||
                        voiceRecordingStateUi?.voiceRecordingState == VoiceRecordingState.DECODING
                    ) {
                        // Matches the 55.dp minimum height used by the waveform and the decoding
                        // notice.
                        55.dp
                    } else {
                        if (isShowInput) {
                            // Long text needs room for two stacked buttons plus a gap: 2 * 40.dp +
                            // 8.dp = 88.dp.
                            val potentialHeight =
                                if (isLongText) (2 * iconSize + 8.dp) else iconSize
                            // Follows the field when it is taller. For example, a 40.dp field with
                            // long text gives max(40, 88) = 88.dp, and a 200.dp field gives
                            // 200.dp.
                            maxOf(textFieldHeightDp, potentialHeight)
                        } else {
                            // With the field hidden, only one button's height is needed.
                            iconSize
                        }
                    }
                // With two stacked buttons, SpaceBetween puts the extra button at the top and the
                // send/record button at the bottom of the column; with one button, it is centred
                // in the field's height.
                val verticalArrangement =
                    if (isShowInput && isLongText)
                        Arrangement.SpaceBetween
                    else
                        Arrangement.Center

                // The fixed height comes from contentHeight, and clip = false again lets the
                // buttons draw outside the column's bounds.
                Column(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .height(contentHeight)
                        .graphicsLayer { clip = false },
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The extra button appears only for long text while the field is shown; a tap
                    // on it only calls onFullScreenInputClicke.
                    if (isShowInput && isLongText) {
                        // The background and clip use the same 50% rounded shape, so both the fill
                        // and the ripple are circular.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = HaloTheme.colors.surfaceContainerLow,
                                    shape = RoundedCornerShape(50)
                                )
                                .clip(RoundedCornerShape(50))
                                .size(iconSize)
                                .clickable { onFullScreenInputClicke() },
                            contentAlignment = Alignment.Center
                        ) {
                            Union.Icon(
                                tint = HaloTheme.colors.outline
                            )
                        }
                    }

                    // Проверяем, показывать ли кнопку записи или отправки
                    if (textState.text.isEmpty() && voiceRecordingStateUi?.featureEnabled == true) {
                        // Кнопка записи голосовых
                        VoiceRecordCircularButton(
                            modifier = Modifier.size(iconSize),
                            recordingState = voiceRecordingStateUi.voiceRecordingState,
                            amplitude = voiceRecordingStateUi.voiceRecordingAmplitude,
                            onStartRecording = onStartRecording,
                            onStopRecording = onStopRecording,
                            buttonSize = iconSize
                        )
                    } else {
                        // Кнопка отправки текстового сообщения
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .size(iconSize)
                                .testTag(
                                    tag,
                                    "Box",
                                    comment1 = "SendButton"
                                )
                                .background(
                                    if (isSendButtonEnabled) HaloTheme.colors.ext.color5High
                                    else HaloTheme.colors.surfaceContainerLow,
                                    shape = RoundedCornerShape(50)
                                )
                                .then(
                                    if (isSendButtonEnabled) {
                                        // clickable is attached only when sending is enabled, so a
                                        // disabled button ignores taps and shows no ripple.
                                        Modifier.clickable {
                                            // The text is trimmed again here so leading and
                                            // trailing spaces are never sent; for example, "  hi "
                                            // is sent as "hi".
                                            val messageText = textState.text.trim()
                                            // Skips blank text, which could otherwise reach this
                                            // point when minMessageLength is 0 or less.
                                            if (messageText.isNotEmpty()) {
                                                sendMessage(messageText)
                                                // The field is cleared through onTextChange because
                                                // the caller owns the text; sendMessage runs first
                                                // and receives the text before it is cleared.
                                                onTextChange(TextFieldValue(""))
                                                // Reset here because onValueChange, which normally
                                                // recomputes the flag, does not run when the value
                                                // is replaced from outside the field.
                                                isLongText = false
                                            }
                                        }
                                    } else Modifier),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon tint follows the same enabled flag as the button
                            // background, so the arrow and the fill change together.
                            HaloIcons.X24.ArrowUp.Icon(
                                tint = if (isSendButtonEnabled) HaloTheme.colors.onPrimary
                                else HaloTheme.colors.outline
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Default preview: filled text and no voice state, so the text field and the send button are
 * shown. The button is enabled because the 19-character question meets minMessageLength 2.
 */
@Preview(name = "Chat input")
@Composable
private fun PreviewChatInputDefault() {
    // Previews are wrapped in HaloTheme because ChatInput reads its colours, shapes, spacings and
    // typography from it.
    HaloTheme {
        ChatInput(
            showLoading = false,
            sendMessage = {},
            onInputFieldFocusChange = {},
            minMessageLength = 2,
            inputPlaceholder = "Введите свой вопрос",
            textState = TextFieldValue(text = "Как оформить отгул?"),
            onTextChange = {},
            onFullScreenInputClicke = {},
            onStartRecording = {},
            onStopRecording = {},
            onCancelRecording = {}
        )
    }
}

/**
 * Recording preview: empty text with the feature enabled shows the waveform on the left and the
 * record button on the right; the fixed amplitudes are used because inspection mode is on.
 */
@Preview(name = "Chat input - recording")
@Composable
private fun PreviewChatInputVoiceRecording() {
    HaloTheme {
        ChatInput(
            showLoading = false,
            sendMessage = {},
            onInputFieldFocusChange = {},
            minMessageLength = 2,
            inputPlaceholder = "Введите свой вопрос",
            textState = TextFieldValue(text = ""),
            onTextChange = {},
            onFullScreenInputClicke = {},
            onStartRecording = {},
            onStopRecording = {},
            onCancelRecording = {},
            voiceRecordingStateUi = AiChatComponent.VoiceRecordingStateUI(
                featureEnabled = true,
                voiceRecordingState = VoiceRecordingState.RECORDING,
                voiceRecordingAmplitude = 0.7f
            )
        )
    }
}

/**
 * Decoding preview: the left slot shows the notice, and the right side shows the spinner instead
 * of any button.
 */
@Preview(name = "Chat input - decoding")
@Composable
private fun PreviewChatInputVoiceDecoding() {
    HaloTheme {
        ChatInput(
            showLoading = false,
            sendMessage = {},
            onInputFieldFocusChange = {},
            minMessageLength = 2,
            inputPlaceholder = "Введите свой вопрос",
            textState = TextFieldValue(text = ""),
            onTextChange = {},
            onFullScreenInputClicke = {},
            onStartRecording = {},
            onStopRecording = {},
            onCancelRecording = {},
            voiceRecordingStateUi = AiChatComponent.VoiceRecordingStateUI(
                featureEnabled = true,
                voiceRecordingState = VoiceRecordingState.DECODING,
                voiceRecordingAmplitude = 0.3f
            )
        )
    }
}

/**
 * Loading preview with no voice state: the text field is empty on the left and the spinner is on
 * the right.
 */
@Preview(name = "Chat input - loading = true")
@Composable
private fun PreviewChatInputLoadingShowSourceForce() {
    HaloTheme {
        ChatInput(
            showLoading = true,
            sendMessage = {},
            onInputFieldFocusChange = {},
            minMessageLength = 2,
            inputPlaceholder = "Введите свой вопрос",
            textState = TextFieldValue(text = ""),
            onTextChange = {},
            onFullScreenInputClicke = {},
            onStartRecording = {},
            onStopRecording = {},
            onCancelRecording = {}
        )
    }
}

/**
 * Loading preview with a default-constructed voice state; the spinner still replaces the buttons
 * because showLoading is true.
 */
@Preview(name = "Chat input - loading = true")
@Composable
private fun PreviewChatInputLoadingVoiceDisabled() {
    HaloTheme {
        ChatInput(
            showLoading = true,
            sendMessage = {},
            onInputFieldFocusChange = {},
            minMessageLength = 2,
            inputPlaceholder = "Введите свой вопрос",
            textState = TextFieldValue(text = ""),
            onTextChange = {},
            onFullScreenInputClicke = {},
            onStartRecording = {},
            onStopRecording = {},
            onCancelRecording = {},
            voiceRecordingStateUi = AiChatComponent.VoiceRecordingStateUI()
        )
    }
}
