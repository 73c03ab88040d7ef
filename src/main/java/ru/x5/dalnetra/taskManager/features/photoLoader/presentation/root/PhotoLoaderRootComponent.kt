/*
 * Defines what the UI needs from the root: an observable stack of children, a back action, and the
 * back handler inherited from BackHandlerOwner for gesture-driven back.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent

interface PhotoLoaderRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>
    fun onBackClicked()
    sealed class Child {
        class PhotoLoader(val component: PhotoLoaderComponent) : Child()
    }
}
