/*
 * Describes the root of the write-off feature as a navigation stack whose entries are either the
 * documents list or one document's details, with back handling exposed through BackHandlerOwner.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.DocDetailsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.DocsComponent

/**
 * Корневой компонент фичи списания
 */
interface WriteOffRootComponent : BackHandlerOwner {

    /**
     * The screen the UI draws is chosen by the active child of this observable stack.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    sealed class Child {
        class Documents(val component: DocsComponent): Child()
        class DocumentDetails(val component: DocDetailsComponent): Child()
    }
}
