/*
 * Pairs a defect with its validation errors so the state manager builds rows from both together.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.CreateDefectErrors
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.Defect

class DefectDetailWrapper(
    val defect: Defect,
    val errors: CreateDefectErrors
)
