package ru.x5.aura.support.features.aichat.presentation.components.tts

/**
 * Текст, передаваемый движку, с границами слов и картой обратно в отображаемый текст.
 * Индексы слов считаются по `speechText`; перевод в позиции отображаемого текста — через [mapping].
 */
class SpeechDocument(
    /** Точная строка, поданная движку. */
    val speechText: String,
    /** Границы слов по строке движка (`speechText`). */
    val words: List<SpeechWord>,
    /** Справочная таблица оффсетов. */
    private val mapping: SpeechDisplayMapping,
) {

    /** Документ, в котором строка движка совпадает с отображаемым текстом посимвольно. */
    constructor(speechText: String, words: List<SpeechWord>) : this(
        speechText = speechText,
        words = words,
        mapping = SpeechDisplayMapping.identity(speechText.length),
    )

    val isEmpty: Boolean get() = words.isEmpty()

    /** Display-диапазон слова — для подсветки в отображаемом тексте. */
    fun displayRangeOf(word: SpeechWord): IntRange {
        val start = mapping.displayOffsetOf(word.start)
        // Maps the word's last character rather than endExclusive, so a display gap after the word
        // stays unhighlighted.
        val endInclusive = mapping.displayOffsetOf(word.endExclusive - 1)
        // maxOf keeps the range non-empty when the end maps before the start, e.g. for an empty
        // word.
        return start..maxOf(start, endInclusive)
    }

    fun displayRangeOf(wordIndex: Int): IntRange? =
        words.getOrNull(wordIndex)?.let(::displayRangeOf)

    /** Какое слово озвучивается на [speechOffset]? null если документ пуст. */
    fun wordIndexAt(speechOffset: Int): Int? {
        if (words.isEmpty()) return null
        var low = 0
        var high = words.size
        while (low < high) {
            val middle = (low + high) / 2
            // Finds the first word ending after the offset; requires words ordered by increasing
            // end.
            if (words[middle].endExclusive > speechOffset) high = middle else low = middle + 1
        }
        // Offsets past the last word resolve to the last word, not null.
        return if (low < words.size) low else words.lastIndex
    }

}
