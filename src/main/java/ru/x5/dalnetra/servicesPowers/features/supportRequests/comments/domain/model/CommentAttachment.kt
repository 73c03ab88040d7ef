/*
 * Sealed marker type for items that can be attached to a comment.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model

sealed interface CommentAttachment
