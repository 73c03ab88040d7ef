/*
 * Contract for turning one string into another, such as capping its length.
 */
package ru.x5.aura.support.features.aichat.presentation.components.common.formatter

interface Formatter {
    fun format(data: String): String
}
