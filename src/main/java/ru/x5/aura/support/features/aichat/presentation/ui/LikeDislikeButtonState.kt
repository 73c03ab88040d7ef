/*
 * Holds what LikeDislikeButton shows and what it calls; the defaults give an unselected like
 * button.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

data class LikeDislikeButtonState(
    val type: LikeDislikeButtonType = LikeDislikeButtonType.Like,
    val isSelected: Boolean = false,
    val onClick: () -> Unit = {},
)
