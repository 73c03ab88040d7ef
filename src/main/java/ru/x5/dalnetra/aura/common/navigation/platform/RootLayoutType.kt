/*
 * Serializable enum of layout types; kotlinx.serialization encodes each constant by its name, so
 * renaming a constant changes its serialized form.
 */
package ru.x5.dalnetra.aura.common.navigation.platform

import kotlinx.serialization.Serializable

@Serializable
enum class RootLayoutType {
    X3, A4, A5, A7, HD_A5, HD_SHELF, SMALL_MINI, SMALL, SMALL_COMPOSITE, SMALL_SCALE, BIG_MODULAR, SMALL_MODULAR,
    SPECIAL, SMALL_MICRO, SMALL_MAX, SHORT, SETTING_SMALL, PROGRESSIVE_DISCOUNT, SETTING_BIG, COMPOSITION_CARD,
    PACKAGE, ESL;
}
