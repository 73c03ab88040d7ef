/*
 * Defines two visual variants, Violet and White, for a chip logo button.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

enum class ChipLogoButtonStyle { Violet, White, }
