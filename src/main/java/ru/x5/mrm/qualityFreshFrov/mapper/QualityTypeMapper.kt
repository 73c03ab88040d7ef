/*
 * Resolves a task type name to a QualityType by matching enum names case-insensitively.
 */
package ru.x5.mrm.qualityFreshFrov.mapper

import ru.x5.mrm.qualityFreshFrov.model.QualityType

object QualityTypeMapper : (String) -> QualityType {

    override fun invoke(taskTypeName: String): QualityType {
        // When no entry matches, first throws NoSuchElementException.
        return QualityType.entries.first { it.name.uppercase() == taskTypeName.uppercase() }
    }
}
