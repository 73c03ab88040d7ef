/*
 * Translates a domain layout type into the UI entry with the same name, mirroring
 * LayoutTypeMapper, so passing a value through both mappers returns it unchanged.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType

object UiLayoutTypeMapper {
    /**
     * This when has no else branch, so a new LayoutType entry needs a branch here before the code
     * compiles; a matching branch in LayoutTypeMapper keeps the two directions symmetric.
     */
    operator fun invoke(layoutType: LayoutType): UiLayoutType = when (layoutType) {
        LayoutType.X3 -> UiLayoutType.X3
        LayoutType.A4 -> UiLayoutType.A4
        LayoutType.A5 -> UiLayoutType.A5
        LayoutType.HD_A5 -> UiLayoutType.HD_A5
        LayoutType.HD_SHELF -> UiLayoutType.HD_SHELF
        LayoutType.SMALL_MINI -> UiLayoutType.SMALL_MINI
        LayoutType.SMALL -> UiLayoutType.SMALL
        LayoutType.SMALL_COMPOSITE -> UiLayoutType.SMALL_COMPOSITE
        LayoutType.SMALL_SCALE -> UiLayoutType.SMALL_SCALE
        LayoutType.BIG_MODULAR -> UiLayoutType.BIG_MODULAR
        LayoutType.SMALL_MODULAR -> UiLayoutType.SMALL_MODULAR
        LayoutType.SPECIAL -> UiLayoutType.SPECIAL
        LayoutType.SETTING_SMALL -> UiLayoutType.SETTING_SMALL
        LayoutType.PROGRESSIVE_DISCOUNT -> UiLayoutType.PROGRESSIVE_DISCOUNT
        LayoutType.SETTING_BIG -> UiLayoutType.SETTING_BIG
        LayoutType.COMPOSITION_CARD -> UiLayoutType.COMPOSITION_CARD
        LayoutType.PACKAGE -> UiLayoutType.PACKAGE
        LayoutType.ESL -> UiLayoutType.ESL
        LayoutType.SMALL_MICRO -> UiLayoutType.SMALL_MICRO
        LayoutType.SMALL_MAX -> UiLayoutType.SMALL_MAX
        LayoutType.A7 -> UiLayoutType.A7
        // The last branch behaves like the others: LayoutType.SHORT resolves directly to
        // UiLayoutType.SHORT, with no fallback value.
        LayoutType.SHORT -> UiLayoutType.SHORT
    }
}
