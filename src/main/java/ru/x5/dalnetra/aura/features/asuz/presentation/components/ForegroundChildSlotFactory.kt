/*
 * Builds screen children by delegating each config and component context pair to the screen
 * component's createChild.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import com.arkivanov.decompose.ComponentContext

@Suppress("FunctionNaming")
internal class ForegroundChildSlotFactory(
    private val receiver: DefaultAsuzScreenComponent,
) : (DefaultAsuzScreenComponent.Config, ComponentContext) -> AsuzScreenComponent.Child by receiver::createChild
