/*
 * Lists three screen identifiers: planogram list, planogram detail and filter.
 */
package ru.x5.mrm.planogramList

enum class Screens {
    PLANOGRAM_LIST,
    PLANOGRAM_DETAIL,
    FILTER
}
