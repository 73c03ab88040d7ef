/*
 * Text for the UI: either a ready string or a resource plus its format arguments.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import org.jetbrains.compose.resources.StringResource

sealed class UiText {
    data class Dynamic(val value: String) : UiText()
    data class Res(val res: StringResource, val args: List<Any> = emptyList()) : UiText()
}
