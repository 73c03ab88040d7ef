/*
 * Translates a UI layout type into the domain layout type with the same entry name, the reverse of
 * UiLayoutTypeMapper.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType

object LayoutTypeMapper {
    /**
     * The when has no else branch, so it must cover every UiLayoutType entry; adding a UI entry
     * without a branch here stops compilation instead of failing at runtime.
     */
    operator fun invoke(uiLayoutType: UiLayoutType): LayoutType = when (uiLayoutType) {
        // Each branch pairs entries by identical name, so UiLayoutType.HD_A5 yields
        // LayoutType.HD_A5; the order of the branches carries no meaning.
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
        UiLayoutType.COMPOSITION_CARD -> LayoutType.COMPOSITION_CARD
        UiLayoutType.PACKAGE -> LayoutType.PACKAGE
        UiLayoutType.ESL -> LayoutType.ESL
        UiLayoutType.SMALL_MICRO -> LayoutType.SMALL_MICRO
        UiLayoutType.SMALL_MAX -> LayoutType.SMALL_MAX
        UiLayoutType.A7 -> LayoutType.A7
        UiLayoutType.SHORT -> LayoutType.SHORT
    }
}
