/*
 * Wraps the category ids used by a layout filter.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class LayoutFilterParameters(val categories: List<Int>) {
    /**
     * True only when no category ids are present.
     */
    fun isEmpty(): Boolean = categories.isEmpty()
}
