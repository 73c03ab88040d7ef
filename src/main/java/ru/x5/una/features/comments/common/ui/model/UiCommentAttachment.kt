/*
 * Marker type with no members, implemented by UiCommentFile for comment attachments.
 */
package ru.x5.una.features.comments.common.ui.model

interface UiCommentAttachment
