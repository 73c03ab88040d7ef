/*
 * Lists the two sizes an award picture can be shown at.
 */
package ru.x5.una.features.awards.presentation.components

/**
 * Размер картинки
 */
internal enum class AwardPictureSize {
    MEDIUM,
    LARGE
}
