/*
 * Names the defect form's input fields; of lowercases both sides with toDefaultLowerCase to match
 * a string to a name, and throws if nothing matches.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class CreateDefectInputType {
    TYPE,
    QUANTITY,
    EXPIRATION_UNIT_COUNT,
    EXPIRATION_UNIT,
    CREATED_DATE,
    CREATED_TIME,
    SUPPLIER,
    COMMENT;

    companion object {
        fun of(value: String): CreateDefectInputType =
            CreateDefectInputType.values()
                .first { it.name.toDefaultLowerCase() == value.toDefaultLowerCase() }
    }
}
