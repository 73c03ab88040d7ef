/*
 * Translates each navigation RootLayoutType into the UiLayoutType of the same name, so that print
 * layout choices passed through a root route reach the print settings UI unchanged.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType
import ru.x5.dalnetra.aura.common.navigation.platform.RootLayoutType

internal object UiLayoutTypeMapper {

    operator fun invoke(rootLayoutType: RootLayoutType): UiLayoutType {
        // The when is used as a return value and has no else branch, so any new RootLayoutType
        // value needs its own branch here before the code compiles. The match is one-to-one, for
        // example HD_SHELF goes to HD_SHELF and ESL goes to ESL.
        return when (rootLayoutType) {
            RootLayoutType.X3 -> UiLayoutType.X3
            RootLayoutType.A4 -> UiLayoutType.A4
            RootLayoutType.A5 -> UiLayoutType.A5
            RootLayoutType.A7 -> UiLayoutType.A7
            RootLayoutType.HD_A5 -> UiLayoutType.HD_A5
            RootLayoutType.HD_SHELF -> UiLayoutType.HD_SHELF
            RootLayoutType.SMALL_MINI -> UiLayoutType.SMALL_MINI
            RootLayoutType.SMALL -> UiLayoutType.SMALL
            RootLayoutType.SMALL_COMPOSITE -> UiLayoutType.SMALL_COMPOSITE
            RootLayoutType.SMALL_SCALE -> UiLayoutType.SMALL_SCALE
            RootLayoutType.BIG_MODULAR -> UiLayoutType.BIG_MODULAR
            RootLayoutType.SMALL_MODULAR -> UiLayoutType.SMALL_MODULAR
            RootLayoutType.SPECIAL -> UiLayoutType.SPECIAL
            RootLayoutType.SETTING_SMALL -> UiLayoutType.SETTING_SMALL
            RootLayoutType.PROGRESSIVE_DISCOUNT -> UiLayoutType.PROGRESSIVE_DISCOUNT
            RootLayoutType.SETTING_BIG -> UiLayoutType.SETTING_BIG
            RootLayoutType.COMPOSITION_CARD -> UiLayoutType.COMPOSITION_CARD
            RootLayoutType.PACKAGE -> UiLayoutType.PACKAGE
            RootLayoutType.ESL -> UiLayoutType.ESL
            RootLayoutType.SMALL_MICRO -> UiLayoutType.SMALL_MICRO
            RootLayoutType.SMALL_MAX -> UiLayoutType.SMALL_MAX
            RootLayoutType.SHORT -> UiLayoutType.SHORT
        }
    }
}
