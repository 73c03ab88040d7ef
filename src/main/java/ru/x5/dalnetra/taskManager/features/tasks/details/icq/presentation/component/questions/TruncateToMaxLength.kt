package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.delete
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.maxTextLength

/**
 * Cuts overflow from the end of the latest edit, so a paste in the middle keeps the text around
 * it.
 */
internal data class TruncateToMaxLength(private val maxLength: Int) : InputTransformation {

    override fun SemanticsPropertyReceiver.applySemantics() {
        maxTextLength = maxLength
    }

    override fun TextFieldBuffer.transformInput() {
        if (length <= maxLength) return

        val overflow = length - maxLength

        // Range of the edit that produced the current state
        var rangeStart = 0
        var rangeEnd = length
        val changeCount = changes.changeCount
        // With no recorded changes, the range stays the whole text, so the cut falls at maxLength.
        if (changeCount > 0) {
            rangeStart = length
            rangeEnd = 0
            for (i in 0 until changeCount) {
                val range = changes.getRange(i)
                if (range.min < rangeStart) rangeStart = range.min
                if (range.max > rangeEnd) rangeEnd = range.max
            }
        }

        // Example: limit 500, 10 chars pasted at 100 give 503. Overflow is 3, so 107..110 goes and
        // 7 pasted chars stay.
        val deleteStart = rangeEnd - overflow
        if (deleteStart < rangeStart) {
            // The edit is shorter than the overflow:
            // drop everything inserted, then reclaim the remaining overflow from the existing text
            delete(rangeStart, rangeEnd)
            if (length > maxLength) delete(surrogateSafeCut(maxLength), length)
            return
        }
        // Truncate the end of the edited range to fit maxLength, extending the deletion
        // left to avoid splitting a surrogate pair (emoji / supplementary chars counted
        // as 2 UTF-16 units).
        delete(surrogateSafeCut(deleteStart, rangeStart), rangeEnd)
    }
}

/**
 * Moves the cut one position back when it would split a surrogate pair, never below [floor].
 */
private fun TextFieldBuffer.surrogateSafeCut(cut: Int, floor: Int = 0): Int {
    if (cut <= floor || !charAt(cut - 1).isHighSurrogate()) return cut
    return cut - 1
}

/**
 * Drops one more char when the cut would split a surrogate pair. maxLength must be at least 1 when
 * the string is longer.
 */
internal fun String.clampToMaxLength(maxLength: Int): String {
    if (length <= maxLength) return this
    val cutoff = if (this[maxLength - 1].isHighSurrogate()) maxLength - 1 else maxLength
    return substring(0, cutoff)
}
