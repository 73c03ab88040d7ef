package ru.x5.dalnetra.aura.common.markup.html

/**
 * Подписи переключателя разворота/сворачивания в [MarkupCollapse.Lines].
 *
 * В свёрнутом виде используется подпись [expand], в развёрнутом — [collapse].
 */
data class MarkupCollapseLabels(
    /** Текст тумблера в свёрнутом состоянии — раскрыть полное содержимое. */
    val expand: String,
    /** Текст тумблера в развёрнутом состоянии — вернуть свёрнутый вид. */
    val collapse: String,
)
