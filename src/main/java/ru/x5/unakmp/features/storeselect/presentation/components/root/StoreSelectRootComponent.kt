/*
 * Contract for the store selection root: an observable child stack, an explicit back action and
 * back-handler ownership. Child has a single case, which wraps the store list component.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.unakmp.features.storeselect.presentation.components.storeList.DefaultStoreSelectStoreListComponent

interface StoreSelectRootComponent: BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    sealed class Child {
        class StoreSelectStoreList(val component: DefaultStoreSelectStoreListComponent) : Child()
    }
}
