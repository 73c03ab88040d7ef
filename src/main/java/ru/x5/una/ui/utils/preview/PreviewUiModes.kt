/*
 * Marker annotation with no members, declared in this package.
 */
package ru.x5.una.ui.utils.preview

annotation class PreviewUiModes
