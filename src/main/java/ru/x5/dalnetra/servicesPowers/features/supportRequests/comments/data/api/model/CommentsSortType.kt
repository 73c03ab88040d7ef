/*
 * Two constant sort directions for comments, ascending and descending.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

enum class CommentsSortType {
    ASC,
    DESC
}
