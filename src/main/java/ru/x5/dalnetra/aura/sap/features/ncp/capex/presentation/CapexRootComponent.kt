/*
 * Root navigation contract for the capex screen, built on a Decompose child stack whose entries
 * are either the main screen or a photo viewer, plus a back action. BackHandlerOwner supplies the
 * backHandler used for the back-gesture animation.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.CatalogPhotoViewerComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.MainComponent

interface CapexRootComponent : BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed, so a when over Child is exhaustive with just these two cases.
     */
    sealed class Child {

        class Main(val component: MainComponent) : Child()

        class ImageViewer(val component: CatalogPhotoViewerComponent) : Child()
    }
}
