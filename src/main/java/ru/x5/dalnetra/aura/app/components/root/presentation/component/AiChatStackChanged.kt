/*
 * Declares a two-argument callback over old and new config lists whose body ignores both and does
 * nothing.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private val AiChatStackChanged = { _: List<DefaultRootComponent.Config>, _: List<DefaultRootComponent.Config> ->
}
