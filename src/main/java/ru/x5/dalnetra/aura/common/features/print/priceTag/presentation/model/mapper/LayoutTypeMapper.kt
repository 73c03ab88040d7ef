/*
 * Translates a layout chosen in the presentation layer into the domain LayoutType, one to one by
 * name, so a selection made on screen can be handed to domain code. The object is stateless and is
 * called like a function.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType

object LayoutTypeMapper {

    /**
     * Each of the 22 branches returns the LayoutType constant with the same name, and no two
     * inputs share an output. Because the when has no else branch, it compiles only while every
     * UiLayoutType case is listed, so adding a case there requires a matching line here.
     */
    operator fun invoke(layoutType: UiLayoutType): LayoutType {
        return when (layoutType) {
            UiLayoutType.X3 -> LayoutType.X3
            UiLayoutType.A4 -> LayoutType.A4
            UiLayoutType.A5 -> LayoutType.A5
            UiLayoutType.HD_A5 -> LayoutType.HD_A5
            UiLayoutType.HD_SHELF -> LayoutType.HD_SHELF
            UiLayoutType.SMALL_MINI -> LayoutType.SMALL_MINI
            UiLayoutType.SMALL -> LayoutType.SMALL
            UiLayoutType.SMALL_COMPOSITE -> LayoutType.SMALL_COMPOSITE
            UiLayoutType.SMALL_SCALE -> LayoutType.SMALL_SCALE
            UiLayoutType.BIG_MODULAR -> LayoutType.BIG_MODULAR
            UiLayoutType.SMALL_MODULAR -> LayoutType.SMALL_MODULAR
            UiLayoutType.SPECIAL -> LayoutType.SPECIAL
            UiLayoutType.SETTING_SMALL -> LayoutType.SETTING_SMALL
            UiLayoutType.PROGRESSIVE_DISCOUNT -> LayoutType.PROGRESSIVE_DISCOUNT
            UiLayoutType.SETTING_BIG -> LayoutType.SETTING_BIG
            UiLayoutType.SMALL_MICRO -> LayoutType.SMALL_MICRO
            UiLayoutType.SMALL_MAX -> LayoutType.SMALL_MAX
            UiLayoutType.COMPOSITION_CARD -> LayoutType.COMPOSITION_CARD
            UiLayoutType.ESL -> LayoutType.ESL
            UiLayoutType.SHORT -> LayoutType.SHORT
            UiLayoutType.PACKAGE -> LayoutType.PACKAGE
            UiLayoutType.A7 -> LayoutType.A7
        }
    }
}
