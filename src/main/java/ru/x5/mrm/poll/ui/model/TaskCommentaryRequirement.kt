/*
 * Carries one completion flag for the commentary requirement, false by default.
 */
package ru.x5.mrm.poll.ui.model

data class TaskCommentaryRequirement(val isDone: Boolean = false)
