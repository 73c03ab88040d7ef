/*
 * Constants for the comment screen: a PDF MIME type, and limits on photos and text.
 */
@file:JvmName("CommentComponentKt")

package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

private const val TYPE_MIME_PDF = "application/pdf"

const val MAX_ADDED_PHOTOS = 10

const val MAX_COMMENT_TEXT_SYMBOLS = 1000
