package ru.x5.dalnetra.analytics.health.data.cluster.model

/**
 * 4 типа возможных отображений шкал.
 */
enum class SeriesType(val value: String) {
    SCORE("score"),

    /** Интегральная шкала текущего месяца **/
    SCORE_ANALOGUE("score_analogue"),

    /** Интегральная шкала Health **/
    RADAR("radar"),

    /**
     * Matching by value means comparing with "line", not "default".
     */
    DEFAULT("line")
}
