/*
 * The footer action the filter screen shows: closing, or applying changed filters.
 */
package ru.x5.mrm.planogramList.filter.model

enum class FooterButton {
    CLOSE,
    APPLY,
}
