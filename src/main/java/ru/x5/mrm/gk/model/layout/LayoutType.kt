/*
 * Enumerates layout types, each paired with a string value, and finds a type from that value
 * regardless of letter case.
 */
package ru.x5.mrm.gk.model.layout

import kotlinx.serialization.Serializable

@Serializable
enum class LayoutType(val value: String) {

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
    SHORT("Short"),
    SETTING_SMALL("Typesetting_small"),
    PROGRESSIVE_DISCOUNT("Progressive_discount"),
    SETTING_BIG("Typesetting_big"),
    COMPOSITION_CARD("Composition_card"),
    PACKAGE("Packages"),
    ESL("Esl");

    companion object {
        fun of(value: String): LayoutType? {
            // Compares uppercased strings, so "small_sostav" yields SMALL_COMPOSITE; unknown input
            // returns null.
            return values().firstOrNull { value.uppercase() == it.value.uppercase() }
        }
    }
}
