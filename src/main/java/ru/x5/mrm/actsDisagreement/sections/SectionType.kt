/*
 * Names the two section kinds. Ordinal and name() follow declaration order.
 */
package ru.x5.mrm.actsDisagreement.sections

/**
 * Sub-sections (категории)
 */
enum class SectionType {
    QUANTITY,
    QUALITY
}
