package ru.x5.aura.support.features.aichat.presentation.ui

// Состояние карточки относительно range
internal enum class RangeItemCardState { Before, Selected, After }
