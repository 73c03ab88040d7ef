/*
 * Renders the active child of the write-off root by choosing, from its type, the matching Content
 * composable.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.Content as DocDetailsContent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.Content as DocsContent

/**
 * Both branches call a same-named Content extension, so the import aliases tell them apart; as a
 * top-level val the lambda is created once.
 */
internal val contentLambda = @Composable { it: Child.Created<*, WriteOffRootComponent.Child> ->
    when(val child = it.instance) {
        is WriteOffRootComponent.Child.Documents -> child.component.DocsContent()
        is WriteOffRootComponent.Child.DocumentDetails -> child.component.DocDetailsContent()
    }
}
