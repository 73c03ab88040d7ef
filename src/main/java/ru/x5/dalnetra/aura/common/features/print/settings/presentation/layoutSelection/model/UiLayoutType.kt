/*
 * Lists the fixed set of layout kinds that a UiLayout can carry. Because no constant has a
 * @SerialName, kotlinx.serialization encodes each value by its constant name, so renaming a
 * constant changes the stored form.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model

import kotlinx.serialization.Serializable

@Serializable
enum class UiLayoutType {
    X3,
    A4,
    A5,
    HD_A5,
    HD_SHELF,
    SMALL_MINI,
    SMALL,
    SMALL_COMPOSITE,
    SMALL_SCALE,
    BIG_MODULAR,
    SMALL_MODULAR,
    SPECIAL,
    SETTING_SMALL,
    PROGRESSIVE_DISCOUNT,
    SETTING_BIG,
    COMPOSITION_CARD,
    PACKAGE,
    ESL,
    SMALL_MICRO,
    SMALL_MAX,
    A7,
    SHORT,
}
