/*
 * Pairs each requirement with an id and a string resource id for its label.
 */
package ru.x5.mrm.createTask.ui.main.model

import ru.x5.mrm.resources.R

/**
 * Ids 0 to 2 follow declaration order, so of(2) returns AGREEMENT; other ids throw.
 */
private const val AGREEMENT_ID = 2
private const val COMMENT_ID = 1
private const val PHOTOS_ID = 0

enum class RequirementType(val id: Int, val strRsId: Int) {
    PHOTOS(PHOTOS_ID, R.string.attach_photos),
    COMMENT(COMMENT_ID, R.string.executive_commentary),
    AGREEMENT(AGREEMENT_ID, R.string.agreement);

    companion object {
        fun of(id: Int): RequirementType = RequirementType.values().first { it.id == id }
    }
}
