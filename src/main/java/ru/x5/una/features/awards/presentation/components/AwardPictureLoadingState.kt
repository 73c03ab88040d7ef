/*
 * Lists the loading states of an award picture; the values carry no data.
 */
package ru.x5.una.features.awards.presentation.components

/**
 * Состояния загрузки картинки
 */
internal enum class AwardPictureLoadingState {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
