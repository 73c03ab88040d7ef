package ru.x5.aura.support.features.aichat.presentation.ui

// Состояние карточки относительно range
private enum class RangeItemCardState { Before, Selected, After }
