/*
 * Chooses whether LikeDislikeButton shows the thumbs-up or the thumbs-down icon.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

enum class LikeDislikeButtonType {
    Like,
    Dislike,
}
