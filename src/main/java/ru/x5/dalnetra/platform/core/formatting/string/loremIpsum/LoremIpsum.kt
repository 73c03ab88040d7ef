package ru.x5.dalnetra.platform.core.formatting.string.loremIpsum

/** Placeholder text for mock data and previews: the classic "lorem ipsum" words, repeated as needed. */
object LoremIpsum {

    enum class Type {
        /** [generate] gives that many words, separated by spaces. */
        WORDS,

        /** [generate] gives that many paragraphs of [WORDS_PER_PARAGRAPH] words, one a line. */
        PARAGRAPHS,
    }

    private const val WORDS_PER_PARAGRAPH = 40

    private val words = (
        "lorem ipsum dolor sit amet consectetur adipiscing elit sed do eiusmod tempor incididunt ut " +
            "labore et dolore magna aliqua ut enim ad minim veniam quis nostrud exercitation ullamco " +
            "laboris nisi ut aliquip ex ea commodo consequat duis aute irure dolor in reprehenderit in " +
            "voluptate velit esse cillum dolore eu fugiat nulla pariatur excepteur sint occaecat " +
            "cupidatat non proident sunt in culpa qui officia deserunt mollit anim id est laborum"
        ).split(' ')

    fun generate(count: Int, type: Type): String = when (type) {
        Type.WORDS -> words(count, offset = 0)
        Type.PARAGRAPHS -> (0 until count).joinToString("\n") { words(WORDS_PER_PARAGRAPH, offset = it * WORDS_PER_PARAGRAPH) }
    }

    private fun words(count: Int, offset: Int): String =
        (0 until count).joinToString(" ") { words[(offset + it) % words.size] }
}
