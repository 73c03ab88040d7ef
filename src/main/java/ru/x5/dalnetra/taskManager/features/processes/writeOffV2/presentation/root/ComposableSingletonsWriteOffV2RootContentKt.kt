package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.Content as WriteOffChoiceGroupComponentContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.Content as WriteOffCreateContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.Content as WriteOffDetailContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.Content as WriteOffListContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.Content as WriteOffPositionContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.Content as WriteOffScannerComponentContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.Content as WriteOffDocumentSearchContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.Content as WriteOffSearchProductContent

// Renders the screen of the active child in the write-off root stack.
internal val writeOffV2RootChildContent:
    @Composable (Child.Created<*, WriteOffV2RootComponent.Child>) -> Unit =
    { createdChild ->

        when (val child = createdChild.instance) {
            is WriteOffV2RootComponent.Child.WriteOffScannerChild ->
                WriteOffScannerComponentContent(child.component)

            is WriteOffV2RootComponent.Child.WriteOffListChild ->
                WriteOffListContent(child.component)

            is WriteOffV2RootComponent.Child.WriteOffDetailChild ->
                WriteOffDetailContent(child.component)
            is WriteOffV2RootComponent.Child.WriteOffCreateChild ->
                WriteOffCreateContent(child.component)
            is WriteOffV2RootComponent.Child.WriteOffChoiceGroupChild ->
                WriteOffChoiceGroupComponentContent(child.component)
            is WriteOffV2RootComponent.Child.WriteOffDocumentSearchChild ->
                WriteOffDocumentSearchContent(child.component)
            is WriteOffV2RootComponent.Child.WriteOffSearchProductChild ->
                WriteOffSearchProductContent(child.component)
            is WriteOffV2RootComponent.Child.WriteOffPositionChild ->
                WriteOffPositionContent(child.component)
        }
    }
