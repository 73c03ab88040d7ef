/*
 * The two directions for sorting comments, ascending and descending.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

enum class CommentsSortType {
    ASC,
    DESC,
}
