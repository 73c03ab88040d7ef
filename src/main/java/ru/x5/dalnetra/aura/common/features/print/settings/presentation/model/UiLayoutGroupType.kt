/*
 * Deprecated set of layout groups, each tied to an integer code from the top-level constants.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model

@Deprecated("")
enum class UiLayoutGroupType (val code: Int) {
    ALL_LAYOUT(ALL_LAYOUT_CODE),
    SMALL_LAYOUT(SMALL_LAYOUT_CODE),
    MOBILE_SMALL_LAYOUT(MOBILE_SMALL_LAYOUT_CODE)
}
