/*
 * Sort keys offered for the document list.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

enum class DocSortType {
    CREATED_AT,
    UPDATED_AT,
    ;

    /**
     * UPDATED_AT is the only default; CREATED_AT returns false.
     */
    fun isDefault(): Boolean {
        return this == UPDATED_AT
    }
}
