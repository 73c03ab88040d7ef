package ru.x5.una.ui.components.label.v2

/**
 * Размер лейбла.
 */
enum class UnaLabelSize { SMALL, MEDIUM }
