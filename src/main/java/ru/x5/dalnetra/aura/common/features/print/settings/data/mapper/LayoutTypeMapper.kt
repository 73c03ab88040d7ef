/*
 * Translates a layout type string into a LayoutType and returns null for unknown values, which
 * callers use to drop the layout. Adding a new layout needs both a constant in LayoutTypeMapperKt
 * and a branch here.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType

internal object LayoutTypeMapper {

    operator fun invoke(layoutType: String): LayoutType? {
        // Lowercasing makes the match case-insensitive, for example "A4" becomes "a4" and maps to
        // A4. This only works because every constant compared against is itself lowercase.
        return when (layoutType.lowercase()) {
            // The "1x3" string maps to the X3 constant, so the enum name and the wire value differ
            // here.
            LAYOUT_TYPE_1X3 -> LayoutType.X3
            LAYOUT_TYPE_A4 -> LayoutType.A4
            LAYOUT_TYPE_A5 -> LayoutType.A5
            LAYOUT_TYPE_HD_A5 -> LayoutType.HD_A5
            LAYOUT_TYPE_A7 -> LayoutType.A7
            LAYOUT_TYPE_ESL -> LayoutType.ESL
            LAYOUT_TYPE_PACKAGE -> LayoutType.PACKAGE
            LAYOUT_TYPE_PROGRESSIVE_DISCOUNT -> LayoutType.PROGRESSIVE_DISCOUNT
            LAYOUT_TYPE_HD_SHELF -> LayoutType.HD_SHELF
            LAYOUT_TYPE_SMALL -> LayoutType.SMALL
            LAYOUT_TYPE_SMALL_COMPOSITE -> LayoutType.SMALL_COMPOSITE
            LAYOUT_TYPE_SMALL_SCALE -> LayoutType.SMALL_SCALE
            LAYOUT_TYPE_SMALL_MODULAR -> LayoutType.SMALL_MODULAR
            LAYOUT_TYPE_SMALL_MAX -> LayoutType.SMALL_MAX
            LAYOUT_TYPE_SMALL_MICRO -> LayoutType.SMALL_MICRO
            LAYOUT_TYPE_SMALL_MINI -> LayoutType.SMALL_MINI
            LAYOUT_TYPE_BIG_MODULAR -> LayoutType.BIG_MODULAR
            LAYOUT_TYPE_SHORT -> LayoutType.SHORT
            LAYOUT_TYPE_SPECIAL -> LayoutType.SPECIAL
            LAYOUT_TYPE_COMPOSITION_CARD -> LayoutType.COMPOSITION_CARD
            LAYOUT_TYPE_SETTING_BIG -> LayoutType.SETTING_BIG
            // Any other string, including an empty one, falls through to null rather than
            // throwing.
            LAYOUT_TYPE_SETTING_SMALL -> LayoutType.SETTING_SMALL
            else -> null
        }
    }
}
