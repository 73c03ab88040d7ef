/*
 * Lists the two kinds of section a Section can carry.
 */
package ru.x5.mrm.acceptance.ui.sections.model

enum class SectionType {
    DIRECT_SUPPLIER, DC_SUPPLIER
}
