package ru.x5.dalnetra.aura.common.markup.html

// Дефолтное ограничение «свёрнутой» области в [MarkupCollapse.Lines].
// Переопределяется параметром `maxLines` в конструкторе.
private const val DEFAULT_MAX_COLLAPSED_LINES = 6

/** Режим сворачивания разметки. */
sealed interface MarkupCollapse {
    /** Полное содержимое как есть. */
    data object None : MarkupCollapse

    /**
     * Ограничение по [maxLines]; [labels] — подписи переключателя разворота/сворачивания.
     */
    data class Lines(
        val labels: MarkupCollapseLabels,
        val maxLines: Int = DEFAULT_MAX_COLLAPSED_LINES,
    ) : MarkupCollapse {
        /**
         * A zero or negative limit would leave no collapsed area at all, so construction fails
         * with IllegalArgumentException instead.
         */
        init {
            require(maxLines > 0) { "maxLines must be positive" }
        }
    }
}
