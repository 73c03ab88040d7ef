/*
 * Two screens whose entry names match the string scope qualifiers in DigitalMarkingDI.
 */
package ru.x5.mrm.digitalMarking.ui

enum class Screens {
    TASK,
    CHECK_PRODUCT
}
