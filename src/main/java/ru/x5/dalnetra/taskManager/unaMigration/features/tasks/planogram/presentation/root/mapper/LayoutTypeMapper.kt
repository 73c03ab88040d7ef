/*
 * Converts a raw layout type string into the UiLayoutType used by layout selection, matching
 * against the lowercase constants declared next to it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType

internal object LayoutTypeMapper {

    /**
     * The input is lowercased before matching, so "A4" and "a4" both give A4 and "HD_SHELF" gives
     * HD_SHELF. An empty or unknown string falls to else and yields null, which callers must
     * handle.
     */
    operator fun invoke(layoutType: String): UiLayoutType? =
        when (layoutType.lowercase()) {
            LAYOUT_TYPE_HD_SHELF -> UiLayoutType.HD_SHELF
            LAYOUT_TYPE_SPECIAL -> UiLayoutType.SPECIAL
            LAYOUT_TYPE_COMPOSITION_CARD -> UiLayoutType.COMPOSITION_CARD
            LAYOUT_TYPE_SMALL_MAX -> UiLayoutType.SMALL_MAX
            LAYOUT_TYPE_BIG_MODULAR -> UiLayoutType.BIG_MODULAR
            LAYOUT_TYPE_SETTING_BIG -> UiLayoutType.SETTING_BIG
            LAYOUT_TYPE_SMALL_MICRO -> UiLayoutType.SMALL_MICRO
            LAYOUT_TYPE_SMALL_SCALE -> UiLayoutType.SMALL_SCALE
            LAYOUT_TYPE_A4 -> UiLayoutType.A4
            LAYOUT_TYPE_A5 -> UiLayoutType.A5
            LAYOUT_TYPE_A7 -> UiLayoutType.A7
            // The raw strings for 1x3, packages, small_sostav and the typesetting pair differ from
            // their enum names, so an explicit table is needed rather than a name lookup.
            LAYOUT_TYPE_1X3 -> UiLayoutType.X3
            LAYOUT_TYPE_ESL -> UiLayoutType.ESL
            LAYOUT_TYPE_HD_A5 -> UiLayoutType.HD_A5
            LAYOUT_TYPE_SMALL -> UiLayoutType.SMALL
            LAYOUT_TYPE_PACKAGE -> UiLayoutType.PACKAGE
            LAYOUT_TYPE_PROGRESSIVE_DISCOUNT -> UiLayoutType.PROGRESSIVE_DISCOUNT
            LAYOUT_TYPE_SMALL_COMPOSITE -> UiLayoutType.SMALL_COMPOSITE
            LAYOUT_TYPE_SMALL_MODULAR -> UiLayoutType.SMALL_MODULAR
            LAYOUT_TYPE_SMALL_MINI -> UiLayoutType.SMALL_MINI
            LAYOUT_TYPE_SETTING_SMALL -> UiLayoutType.SETTING_SMALL
            else -> null
        }
}
