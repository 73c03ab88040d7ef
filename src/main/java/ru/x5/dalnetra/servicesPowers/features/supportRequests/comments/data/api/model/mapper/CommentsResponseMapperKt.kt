/*
 * Comment type values that CommentsResponseMapper treats as written by the user.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.mapper

internal val userComments = listOf(
    "COMMENT_FROM_USER",
    "RETURN_TO_WORK_PROBLEM_NOT_SOLVED",
    "RETURN_TO_WORK_DECISION_UNCLEAR",
)
