package ru.x5.aura.support.features.aichat.presentation.components.aiChat

/**
 * The reserved (scroll-anchor) height the panel measured, plus the context its delta has to be
 * interpreted against.
 */
internal data class SpeechScrollAnchor(
    val reservedHeightPx: Int,
    /** The list's last id at the anchor — "did the tail grow" is judged against it. */
    val lastMessageId: String?,
    val listAttached: Boolean,
)
