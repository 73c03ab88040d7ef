/*
 * Decompose screen node that holds the address to open and a callback that closes it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.webview

import com.arkivanov.decompose.ComponentContext

class DescriptionLinkComponent(
    componentContext: ComponentContext,
    val url: String,
    val onBack: () -> Unit,
) : ComponentContext by componentContext
