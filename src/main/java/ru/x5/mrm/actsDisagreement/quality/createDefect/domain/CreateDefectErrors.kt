/*
 * Holds one optional error text for each of the defect's input fields, plus a flag that tells
 * whether any of those texts is set.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

class CreateDefectErrors(
        val type: String? = null,
        val quantity: String? = null,
        val percent: String? = null,
        val expirationUnitCount: String? = null,
        val expirationDateUnitType: String? = null,
        val comment: String? = null,
        val supplierName: String? = null,
        val createdDate: String? = null,
        val createdTime: String? = null,
        val volumeError: String? = null
) {
    /**
     * True when at least one field holds a non-empty text. Null and "" both count as no error, so
     * an instance built with all defaults reports false.
     */
    val isExistsAnyError: Boolean
        get() = listOf(
                type,
                quantity,
                percent,
                expirationUnitCount,
                expirationDateUnitType,
                comment,
                supplierName,
                createdDate,
                createdTime,
                volumeError
        ).any { !it.isNullOrEmpty() }
}
