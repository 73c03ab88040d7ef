/*
 * Layout groups, each paired with a stable integer code from shared constants.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model

enum class UiLayoutGroupType(
    val code: Int
) {
    ALL_LAYOUT(ALL_LAYOUT_CODE),
    SMALL_LAYOUT(SMALL_LAYOUT_CODE),
    MOBILE_SMALL_LAYOUT(MOBILE_SMALL_LAYOUT_CODE)
}
