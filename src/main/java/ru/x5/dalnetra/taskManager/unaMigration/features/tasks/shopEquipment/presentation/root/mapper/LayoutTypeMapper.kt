/*
 * Converts a layout type string into a UiLayoutType value. It lowercases the input and compares it
 * against the string constants declared in LayoutTypeMapperKt. Anything unrecognised gives null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType

@Deprecated("")
object LayoutTypeMapper {

    /**
     * Because of the invoke operator, callers write LayoutTypeMapper(value). An unknown or
     * misspelled value returns null rather than throwing, so every caller has to handle the
     * missing case.
     */
    operator fun invoke(
        layoutType: String
    ): UiLayoutType? {
        // Lowercasing first lets inputs such as "A5" or "Hd_Shelf" match. This works only because
        // every compared constant is itself all lowercase, so a constant with capitals would never
        // match.
        return when (layoutType.lowercase()) {
            LAYOUT_TYPE_A5 -> UiLayoutType.A5
            LAYOUT_TYPE_A7 -> UiLayoutType.A7
            LAYOUT_TYPE_A4 -> UiLayoutType.A4
            LAYOUT_TYPE_HD_A5 -> UiLayoutType.HD_A5
            LAYOUT_TYPE_HD_SHELF -> UiLayoutType.HD_SHELF
            LAYOUT_TYPE_SMALL -> UiLayoutType.SMALL
            // The wire value "1x3" maps to X3, so the string and the enum name differ here.
            LAYOUT_TYPE_1X3 -> UiLayoutType.X3
            LAYOUT_TYPE_PACKAGE -> UiLayoutType.PACKAGE
            LAYOUT_TYPE_COMPOSITION_CARD -> UiLayoutType.COMPOSITION_CARD
            LAYOUT_TYPE_ESL -> UiLayoutType.ESL
            LAYOUT_TYPE_SETTING_SMALL -> UiLayoutType.SETTING_SMALL
            LAYOUT_TYPE_SETTING_BIG -> UiLayoutType.SETTING_BIG
            LAYOUT_TYPE_PROGRESSIVE_DISCOUNT -> UiLayoutType.PROGRESSIVE_DISCOUNT
            LAYOUT_TYPE_BIG_MODULAR -> UiLayoutType.BIG_MODULAR
            // The wire value "small_sostav" maps to SMALL_COMPOSITE.
            LAYOUT_TYPE_SMALL_COMPOSITE -> UiLayoutType.SMALL_COMPOSITE
            LAYOUT_TYPE_SMALL_MAX -> UiLayoutType.SMALL_MAX
            LAYOUT_TYPE_SMALL_MICRO -> UiLayoutType.SMALL_MICRO
            LAYOUT_TYPE_SMALL_SCALE -> UiLayoutType.SMALL_SCALE
            LAYOUT_TYPE_SMALL_MINI -> UiLayoutType.SMALL_MINI
            LAYOUT_TYPE_SMALL_MODULAR -> UiLayoutType.SMALL_MODULAR
            LAYOUT_TYPE_SPECIAL -> UiLayoutType.SPECIAL
            else -> null
        }
    }
}
