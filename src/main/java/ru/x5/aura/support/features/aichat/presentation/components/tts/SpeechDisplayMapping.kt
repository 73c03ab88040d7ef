/*
 * Maps offsets in the text sent to a speech engine back to offsets in the displayed text. The
 * Builder takes each spoken character along with the display index it came from and groups runs of
 * consecutive display indexes into segments. Each segment records where it begins in both texts.
 * displayOffsetOf uses binary search to find the last segment starting at or before a speech
 * offset, adds the distance into it and clamps the result to the display length.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

/** Сопоставляет смещения в тексте для движка со смещениями в отображаемом тексте. */
class SpeechDisplayMapping private constructor(
    private val speechStarts: IntArray,
    private val displayStarts: IntArray,
    private val displayLength: Int,
) {

    companion object {
        fun identity(displayLength: Int): SpeechDisplayMapping =
            SpeechDisplayMapping(intArrayOf(0), intArrayOf(0), displayLength)
    }

    /**
     * Example: display indexes 0,1,2,5,6 give speechStarts [0,3] and displayStarts [0,5]; speech
     * offset 4 falls in segment 1 and maps to 5+(4-3)=6. An empty mapping returns 0, and negative
     * offsets count as 0.
     */
    fun displayOffsetOf(speechOffset: Int): Int {
        if (speechStarts.isEmpty()) return 0
        val segment = segmentIndexOf(speechOffset.coerceAtLeast(0))
        val delta = speechOffset.coerceAtLeast(0) - speechStarts[segment]
        return (displayStarts[segment] + delta).coerceIn(0, displayLength)
    }

    /** Наибольший сегмент, чьё начало лежит не дальше запрошенной позиции. */
    private fun segmentIndexOf(speechOffset: Int): Int {
        var low = 0
        var high = speechStarts.lastIndex
        while (low < high) {
            // Rounding up keeps low = middle from looping forever.
            val middle = (low + high + 1) / 2
            if (speechStarts[middle] <= speechOffset) low = middle else high = middle - 1
        }
        return low
    }

    class Builder(private val displayLength: Int) {

        private val speechText = StringBuilder()
        private val speechStarts = mutableListOf<Int>()
        private val displayStarts = mutableListOf<Int>()
        private var lastDisplayIndex: Int = UNSET_INDEX

        private companion object {
            /** Начальное значение, при котором первый добавленный символ открывает новый сегмент. */
            const val UNSET_INDEX = -2
        }

        fun isNotEmpty(): Boolean =
            speechText.isNotEmpty()

        /**
         * Добавляет один нормализованный символ.
         * Подряд идущие display-индексы складываются в один сегмент; разрыв открывает новый.
         */
        fun append(displayIndex: Int, character: Char) {
            if (displayIndex != lastDisplayIndex + 1) {
                speechStarts += speechText.length
                displayStarts += displayIndex
            }
            speechText.append(character)
            lastDisplayIndex = displayIndex
        }

        fun buildText(): String =
            speechText.toString()

        fun buildMapping(): SpeechDisplayMapping =
            SpeechDisplayMapping(
                speechStarts = speechStarts.toIntArray(),
                displayStarts = displayStarts.toIntArray(),
                displayLength = displayLength,
            )
    }
}
