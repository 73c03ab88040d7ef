/*
 * Reads a text aloud through a SpeechEngine in bounded segments and exposes progress as
 * Compose-observable state. play stores a SpeechDocument; startFromWord cuts a segment with
 * buildSpeechSegment starting at a chosen word and speaks it under a fresh utterance id. Engine
 * callbacks carrying an id are matched against that id, so callbacks from a stopped utterance are
 * dropped. onRange moves the highlighted word, and onDone chains the next segment. If the engine
 * is not ready yet, playback waits in INITIALIZING under a timeout and onReady restarts it. Seek
 * previews pause playback until they are committed, and rememberSpeechPlayer ties the player's
 * lifetime to the composition.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope


/**
 * Every public call and engine callback does nothing once dispose has run. Each one updates the
 * private fields and then publishes a new copy of state.
 */
class SpeechPlayer(
    private val engine: SpeechEngine,
    private val timer: SpeechTimer = SpeechTimer.never,
) {
    /**
     * Backed by mutableStateOf, so each reassignment of the whole copy notifies readers in
     * composition.
     */
    var state by mutableStateOf(SpeechPlayerState())
        private set

    /**
     * Used only for wordIndexAt lookups; play keeps it in step with state.text and state.words.
     */
    private var document: SpeechDocument = EMPTY_DOCUMENT
    /**
     * Replaced on every speak and set to null on every stop, pause or seek, which makes onRange
     * and onDone ignore leftovers of earlier utterances.
     */
    private var activeUtteranceId: String? = null
    /**
     * Offset of the spoken segment inside the full text. onRange adds it to the engine's
     * segment-local offset, e.g. segment start 440 plus range start 12 gives 452.
     */
    private var activeSegmentStart: Int = 0
    private var activeSegmentEnd: Int = 0
    /**
     * Word to start from once the engine reports ready; setRate also falls back to it while no
     * current word is set.
     */
    private var pendingStartWordIndex: Int = 0
    private var playWhenReady: Boolean = false
    private var engineReady: Boolean = false
    /**
     * False until the first play, so engine errors reported before that are kept in
     * pendingEngineError instead of being shown.
     */
    private var sessionStarted: Boolean = false
    private var pendingEngineError: SpeechError? = null
    private var isUserSeeking: Boolean = false
    private var resumeAfterSeek: Boolean = false
    private var utteranceCounter: Long = 0
    /**
     * Stays set across play calls, so a new document starts with wordBoundariesAvailable false
     * until an onRange arrives.
     */
    private var boundariesUnavailable: Boolean = false
    /**
     * Non-null only while a timeout is pending; scheduleInitializationTimeout keeps it at one.
     */
    private var initializationTimeout: SpeechTimer.Handle? = null
    private var disposed: Boolean = false

    init {
        engine.listener = (
            object : SpeechEngine.Listener {
                override fun onReady() {
                    // Repeated ready signals are ignored so playback is not restarted twice.
                    if (disposed || engineReady) return
                    engineReady = true
                    pendingEngineError = null
                    cancelInitializationTimeout()
                    // Applies a rate that was chosen while the engine was still starting.
                    engine.setRate(state.rate)
                    // Restarts only if a play is still pending; a pause or stop during
                    // initialization clears playWhenReady and so cancels it.
                    if (playWhenReady && state.status == SpeechStatus.INITIALIZING) {
                        startFromWord(pendingStartWordIndex)
                    }
                }

                override fun onRange(
                    utteranceId: String,
                    start: Int,
                    endExclusive: Int,
                ) {
                    // Progress is ignored for stale utterances, for plain text without words, and
                    // while the user drags a seek preview, which would otherwise overwrite the
                    // preview.
                    if (disposed || utteranceId != activeUtteranceId || state.words.isEmpty() || isUserSeeking) return
                    boundariesUnavailable = false
                    val localStart = activeSegmentStart + start
                    // The offset is clamped to the text length before the lookup, so an
                    // out-of-range offset from the engine cannot index past the text.
                    val currentIndex = document.wordIndexAt(localStart.coerceIn(0, state.text.length))
                    state =
                        state.copy(
                            currentWordIndex = currentIndex,
                            seekPreviewWordIndex = null,
                            wordBoundariesAvailable = true,
                            status = SpeechStatus.PLAYING,
                            pauseReason = null,
                            error = null,
                        )
                }

                override fun onDone(utteranceId: String) {
                    if (disposed || utteranceId != activeUtteranceId) return
                    val words = state.words
                    // The word found at the segment end continues playback only if it begins at or
                    // after that end, meaning it lies beyond what was just spoken. Otherwise the
                    // value is -1 and the document counts as finished.
                    val finishedSegmentIndex =
                        document.wordIndexAt(activeSegmentEnd)?.takeIf { words[it].start >= activeSegmentEnd }
                            ?: -1
                    if (finishedSegmentIndex < 0) {
                        activeUtteranceId = null
                        playWhenReady = false
                        state =
                            state.copy(
                                status = SpeechStatus.COMPLETED,
                                currentWordIndex = words.lastIndex.takeIf { it >= 0 },
                                seekPreviewWordIndex = null,
                                pauseReason = null,
                                error = null,
                            )
                    } else {
                        startFromWord(finishedSegmentIndex)
                    }
                }

                override fun onWordBoundariesUnavailable() {
                    if (disposed) return
                    boundariesUnavailable = true
                    // State is replaced only when the flag actually changes, which avoids a
                    // needless recomposition.
                    if (state.wordBoundariesAvailable) {
                        state =
                            state.copy(
                                wordBoundariesAvailable = false,
                                seekPreviewWordIndex = null,
                            )
                    }
                }

                override fun onAudioInterrupted(reason: SpeechPauseReason) {
                    // Pauses only while playing or initializing, and records the engine-supplied
                    // reason.
                    pauseInternal(reason)
                }

                override fun onError(
                    utteranceId: String?,
                    error: SpeechError,
                ) {
                    if (disposed) return
                    if (utteranceId != null && utteranceId != activeUtteranceId) return
                    cancelInitializationTimeout()
                    activeUtteranceId = null
                    playWhenReady = false
                    // An error without an utterance id that arrives before any play is kept for
                    // the next play; onReady clears it.
                    if (utteranceId == null && !sessionStarted) {
                        // Engine initialization can fail before the first play request; keep the error for play().
                        pendingEngineError = error
                        return
                    }
                    state =
                        state.copy(
                            status = SpeechStatus.ERROR,
                            pauseReason = null,
                            error = error,
                        )
                }
            }
        )
    }

    fun play(
        speechText: String,
        words: List<SpeechWord> = emptyList(),
    ) {
        play(SpeechDocument(speechText, words))
    }

    /**
     * The engine is stopped and all pending flags are cleared first, so nothing from the previous
     * document can reach the new state.
     */
    fun play(document: SpeechDocument) {
        if (disposed) return
        cancelInitializationTimeout()
        resetSeekPreview()
        engine.stop()
        activeUtteranceId = null
        playWhenReady = false
        sessionStarted = true
        this.document = document
        val firstWord = document.words.firstOrNull()
        state =
            SpeechPlayerState(
                text = document.speechText,
                words = document.words,
                currentWordIndex = firstWord?.index,
                status = SpeechStatus.IDLE,
                rate = state.rate,
                wordBoundariesAvailable = document.words.isNotEmpty() && !boundariesUnavailable,
            )
        // A stored initialization error is shown instead of starting playback.
        pendingEngineError?.let { error ->
            state = state.copy(status = SpeechStatus.ERROR, error = error)
            return
        }
        // Blank text leaves the player IDLE without contacting the engine.
        if (document.speechText.isBlank()) return
        startFromWord(0)
    }

    fun pause() = pauseInternal(SpeechPauseReason.USER)

    fun pauseExternally() = pauseInternal(SpeechPauseReason.EXTERNAL)

    fun pauseForBackground() = pauseInternal(SpeechPauseReason.BACKGROUND)

    fun resume() {
        if (disposed || !sessionStarted || state.text.isBlank()) return
        resetSeekPreview()
        val startIndex =
            if (state.status == SpeechStatus.COMPLETED) {
                0
            } else {
                state.currentWordIndex ?: 0
            }
        startFromWord(startIndex)
    }

    fun stop() {
        if (disposed) return
        cancelInitializationTimeout()
        resetSeekPreview()
        playWhenReady = false
        activeUtteranceId = null
        engine.stop()
        state =
            state.copy(
                status = SpeechStatus.IDLE,
                seekPreviewWordIndex = null,
                currentWordIndex = state.words.firstOrNull()?.index,
                pauseReason = null,
                error = null,
            )
    }

    /**
     * While playing or initializing, the current utterance is dropped and speech restarts from the
     * current word. During initialization startFromWord just stays in INITIALIZING.
     */
    fun setRate(rate: SpeechRate) {
        if (disposed || rate == state.rate) return
        engine.setRate(rate)
        state = state.copy(rate = rate)
        if (state.status == SpeechStatus.PLAYING || state.status == SpeechStatus.INITIALIZING) {
            val wordIndex = state.currentWordIndex ?: pendingStartWordIndex
            activeUtteranceId = null
            engine.stop()
            startFromWord(wordIndex)
        }
    }

    fun seekForward() = seekByWords(WORD_SEEK_STEP)

    fun seekBackward() = seekByWords(-WORD_SEEK_STEP)

    /**
     * The base is the preview index if a drag is in progress. A target at or below 0, or past the
     * last word, rewinds to word 0 paused. For example, word 5 with delta -10 gives -5, and word
     * 95 with delta +10 in 100 words gives 105; both rewind to 0.
     */
    fun seekByWords(delta: Int) {
        if (disposed || !state.isSeekAvailable) return
        val base = state.seekPreviewWordIndex ?: state.currentWordIndex ?: 0
        resetSeekPreview()
        val targetIndex = base + delta
        if (targetIndex <= 0 || targetIndex > state.words.lastIndex) {
            seekToWord(wordIndex = 0, shouldPlay = false)
        } else {
            seekToWord(wordIndex = targetIndex, shouldPlay = true)
        }
    }

    /**
     * Playback stops only if it was playing; resumeAfterSeek records that, so commit knows whether
     * to restart.
     */
    fun beginSeekPreview() {
        if (disposed || !state.isSeekAvailable || isUserSeeking) return
        isUserSeeking = true
        resumeAfterSeek = state.status == SpeechStatus.PLAYING
        if (!resumeAfterSeek) return
        playWhenReady = false
        activeUtteranceId = null
        engine.stop()
        state =
            state.copy(
                status = SpeechStatus.PAUSED,
                pauseReason = SpeechPauseReason.USER,
                error = null,
            )
    }

    fun previewSeekToFraction(fraction: Float) {
        if (disposed || !state.isSeekAvailable) return
        beginSeekPreview()
        // Maps the fraction linearly onto word indices, e.g. 0.5 with lastIndex 100 gives word 50;
        // an out-of-range fraction is clamped first.
        val preview =
            (fraction.coerceIn(0f, 1f) * state.words.lastIndex)
                .roundToInt()
                .coerceIn(0, state.words.lastIndex)
        state = state.copy(seekPreviewWordIndex = preview)
    }

    fun commitSeekPreview() {
        if (disposed || !isUserSeeking) return
        // Falls back to the current word, then to 0, when no preview position was set.
        val target = state.seekPreviewWordIndex ?: state.currentWordIndex ?: 0
        val shouldResume = resumeAfterSeek
        isUserSeeking = false
        resumeAfterSeek = false
        seekToWord(wordIndex = target, shouldPlay = shouldResume)
    }

    /**
     * The listener is detached before stop and release, so engine callbacks reach nothing
     * afterwards; the disposed flag makes every later call return early.
     */
    fun dispose() {
        if (disposed) return
        disposed = true
        cancelInitializationTimeout()
        isUserSeeking = false
        resumeAfterSeek = false
        playWhenReady = false
        activeUtteranceId = null
        engine.listener = null
        engine.stop()
        engine.release()
    }

    private fun pauseInternal(reason: SpeechPauseReason) {
        if (disposed) return
        // Pausing from IDLE, PAUSED, COMPLETED or ERROR is a no-op, so the existing pause reason
        // is not overwritten.
        if (state.status != SpeechStatus.PLAYING && state.status != SpeechStatus.INITIALIZING) {
            return
        }
        cancelInitializationTimeout()
        resetSeekPreview()
        playWhenReady = false
        activeUtteranceId = null
        engine.stop()
        state =
            state.copy(
                status = SpeechStatus.PAUSED,
                seekPreviewWordIndex = null,
                pauseReason = reason,
            )
    }

    /**
     * With shouldPlay the status is set to PLAYING before startFromWord runs, which may turn it
     * into INITIALIZING. Without it the player rests PAUSED with reason USER at the clamped word.
     */
    private fun seekToWord(
        wordIndex: Int,
        shouldPlay: Boolean,
    ) {
        // Plain text without words cannot be seeked.
        if (state.words.isEmpty()) return
        val clamped = wordIndex.coerceIn(0, state.words.lastIndex)
        playWhenReady = shouldPlay
        pendingStartWordIndex = clamped
        activeUtteranceId = null
        engine.stop()
        state =
            state.copy(
                currentWordIndex = clamped,
                seekPreviewWordIndex = null,
                status = if (shouldPlay) SpeechStatus.PLAYING else SpeechStatus.PAUSED,
                pauseReason = if (shouldPlay) null else SpeechPauseReason.USER,
                error = null,
            )
        if (shouldPlay) {
            startFromWord(clamped)
        }
    }

    private fun resetSeekPreview() {
        isUserSeeking = false
        resumeAfterSeek = false
        if (state.seekPreviewWordIndex != null) {
            state = state.copy(seekPreviewWordIndex = null)
        }
    }

    private fun startFromWord(wordIndex: Int) {
        if (disposed || state.text.isBlank()) return
        pendingStartWordIndex = wordIndex
        playWhenReady = true
        // Without a ready engine only the start word is remembered; onReady calls this method
        // again.
        if (!engineReady) {
            scheduleInitializationTimeout()
            state = state.copy(status = SpeechStatus.INITIALIZING, pauseReason = null, error = null)
            return
        }
        cancelInitializationTimeout()

        // Plain text is spoken as a single segment covering the whole text; otherwise the segment
        // begins at the requested word.
        val segment =
            if (state.words.isEmpty()) {
                SpeechSegment(start = 0, endExclusive = state.text.length, text = state.text)
            } else {
                // An index outside the word list ends without speaking.
                val word = state.words.getOrNull(wordIndex) ?: return
                buildSpeechSegment(
                    text = state.text,
                    words = state.words,
                    startWordIndex = word.index,
                )
            }
        activeSegmentStart = segment.start
        activeSegmentEnd = segment.endExclusive
        utteranceCounter += 1
        // The counter makes every id unique within this player, so a late callback can never match
        // a newer utterance.
        val utteranceId = "speech-$utteranceCounter"
        activeUtteranceId = utteranceId
        val startingWord = state.words.getOrNull(wordIndex)
        state =
            state.copy(
                status = SpeechStatus.PLAYING,
                currentWordIndex = startingWord?.index ?: state.currentWordIndex,
                seekPreviewWordIndex = null,
                pauseReason = null,
                error = null,
            )
        engine.speak(segment.text, utteranceId)
    }

    private fun scheduleInitializationTimeout() {
        if (initializationTimeout != null) return
        initializationTimeout =
            timer.schedule(INITIALIZATION_TIMEOUT_MILLIS) {
                // The handle is cleared first so a later INITIALIZING can schedule a new timeout.
                initializationTimeout = null
                if (disposed || engineReady) return@schedule
                // Fires the error only if the player is still waiting; a pause or stop in the
                // meantime leaves state untouched.
                if (state.status != SpeechStatus.INITIALIZING) return@schedule
                playWhenReady = false
                activeUtteranceId = null
                state =
                    state.copy(
                        status = SpeechStatus.ERROR,
                        pauseReason = null,
                        error = SpeechError.InitializationFailed,
                    )
            }
    }

    private fun cancelInitializationTimeout() {
        initializationTimeout?.cancel()
        initializationTimeout = null
    }

    companion object {
        const val INITIALIZATION_TIMEOUT_MILLIS = 5_000L
        /**
         * Number of words moved by seekForward and seekBackward.
         */
        const val WORD_SEEK_STEP = 10
        private val EMPTY_DOCUMENT = SpeechDocument(speechText = "", words = emptyList())
    }
}

/**
 * A new player is created when the engine or coroutine scope changes; the DisposableEffect keyed
 * on the player then disposes the old one.
 */
@Composable
fun rememberSpeechPlayer(languageTag: String = "ru-RU"): SpeechPlayer {
    val engine = rememberSpeechEngine(languageTag)
    val coroutineScope = rememberCoroutineScope()
    val player = remember(engine, coroutineScope) {
        SpeechPlayer(
            engine = engine,
            timer = CoroutineSpeechTimer(coroutineScope),
        )
    }

    DisposableEffect(player) {
        onDispose {
            player.dispose()
        }
    }

    return player
}

/**
 * Lengths are counted in characters from the start of the first word of a segment.
 */
internal const val PREFERRED_SEGMENT_LENGTH = 220

internal const val MAX_SEGMENT_LENGTH = 320

private val SENTENCE_BOUNDARIES = charArrayOf('.', '!', '?', ';', ':', ',', '…')

/**
 * Adds words greedily. It stops before a word that would push the length past maxLength, or once
 * the length reaches preferredLength and the segment ends, ignoring whitespace, on a character
 * from SENTENCE_BOUNDARIES. The first word is always included, even if it is longer than
 * maxLength. endExclusive keeps the trailing punctuation and spaces, while the returned text is
 * trimmed at the end.
 */
internal fun buildSpeechSegment(
    text: String,
    words: List<SpeechWord>,
    startWordIndex: Int,
    preferredLength: Int = PREFERRED_SEGMENT_LENGTH,
    maxLength: Int = MAX_SEGMENT_LENGTH,
): SpeechSegment {
    val startWord = words[startWordIndex]
    var endExclusive = wordEndWithPunctuation(text, words, startWordIndex)
    var wordIndex = startWordIndex

    while (wordIndex < words.lastIndex) {
        val nextWordIndex = wordIndex + 1
        val nextEndExclusive = wordEndWithPunctuation(text, words, nextWordIndex)
        // Checks the extended length before accepting the word, so an accepted segment never
        // exceeds maxLength unless its first word alone does.
        if (nextEndExclusive - startWord.start > maxLength) break

        endExclusive = nextEndExclusive
        wordIndex = nextWordIndex

        val currentSegmentLength = endExclusive - startWord.start
        val lastVisibleChar = lastSignificantCharacter(text, endExclusive)
        // Stop at a punctuation boundary once the segment is long enough
        if (currentSegmentLength >= preferredLength && lastVisibleChar != null && lastVisibleChar in SENTENCE_BOUNDARIES) break
    }

    return SpeechSegment(
        start = startWord.start,
        endExclusive = endExclusive,
        text = text.substring(startWord.start, endExclusive).trimEnd(),
    )
}

// Extends the word end over following non-alphanumeric characters up to the next word
private fun wordEndWithPunctuation(text: String, words: List<SpeechWord>, wordIndex: Int): Int {
    val nextWordStart = words.getOrNull(wordIndex + 1)?.start ?: text.length
    var end = words[wordIndex].endExclusive
    // For "Привет, мир" the first word ends at 6 and the next starts at 8; the comma and the space
    // are skipped, giving 8.
    while (end < nextWordStart && !text[end].isLetterOrDigit()) {
        end++
    }
    return end
}

/**
 * Steps back over trailing whitespace. Returns null when everything before endExclusive is
 * whitespace or endExclusive is 0, because getOrNull(-1) is null.
 */
private fun lastSignificantCharacter(text: String, endExclusive: Int): Char? {
    var index = endExclusive - 1
    while (index >= 0 && text[index].isWhitespace()) index--
    return text.getOrNull(index)
}
