/*
 * Lists the NPS colors as four named values plus UNDEFINED.
 */
package ru.x5.dalnetra.reporting.domain.model

/**
 * Цвет НПС
 */

enum class NpcColor {
    GREEN,
    OLIVE,
    ORANGE,
    RED,
    UNDEFINED
}
