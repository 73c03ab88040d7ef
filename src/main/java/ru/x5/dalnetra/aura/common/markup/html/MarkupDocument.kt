package ru.x5.dalnetra.aura.common.markup.html

/** Итоговый документ текстовой разметки. */
class MarkupDocument(
    /** Блоки верхнего уровня. */
    val blocks: List<MarkupBlock>,
    /** Настройки разбора. */
    val options: MarkupParseOptions,
) {
    val isEmpty: Boolean get() = blocks.isEmpty()
    val isNotEmpty: Boolean get() = blocks.isNotEmpty()
    /** Все URL картинок, встреченные в документе. */
    fun imageUrls(): List<String> = blocks.imageUrls()

    /**
     * Equality is structural over blocks and options, matching hashCode below. Keep both in step
     * if fields are added.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is MarkupDocument &&
            blocks == other.blocks &&
            options == other.options

    override fun hashCode(): Int = blocks.hashCode() * 31 + options.hashCode()

    override fun toString(): String = "MarkupDocument(blocks=$blocks, options=$options)"

    companion object {
        /** Константа пустого документа. */
        val Empty = MarkupDocument(blocks = emptyList(), options = MarkupParseOptions.Default)
    }
}
