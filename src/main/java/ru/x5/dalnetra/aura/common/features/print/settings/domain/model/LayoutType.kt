/*
 * Enumerates layout kinds, each mapped to a fixed string value. Inside Layout,
 * kotlinx.serialization encodes a constant by its name rather than by value, because no entry
 * carries @SerialName.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

@Deprecated("")
enum class LayoutType(val value: String) {
    /**
     * The value 1X3 does not match the constant name X3.
     */
    X3("1X3"),
    A4("A4"),
    A5("A5"),
    HD_A5("HD_A5"),
    HD_SHELF("HD_SHELF"),
    SMALL_MINI("Small_mini"),
    SMALL("Small"),
    SMALL_COMPOSITE("Small_sostav"),
    SMALL_SCALE("Small_scale"),
    BIG_MODULAR("Big_modular"),
    SMALL_MODULAR("Small_modular"),
    SPECIAL("Special"),
    SETTING_SMALL("Typesetting_small"),
    PROGRESSIVE_DISCOUNT("Progressive_discount"),
    SETTING_BIG("Typesetting_big"),
    COMPOSITION_CARD("Composition_card"),
    PACKAGE("Packages"),
    ESL("Esl"),
    SMALL_MICRO("Small_micro"),
    SMALL_MAX("Small_max"),
    A7("A7"),
    SHORT("Short"),
}
