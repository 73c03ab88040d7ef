package ru.x5.una.features.awards.presentation.components

/**
 * Marks the awards components' utility previews (the components in each of their states side by side), as
 * [ru.x5.una.ui.utils.preview.PreviewUiModes] marks the screens' previews.
 */
annotation class UtilityPreview
