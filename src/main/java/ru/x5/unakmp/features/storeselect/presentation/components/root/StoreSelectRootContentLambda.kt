/*
 * Composable that draws one created stack child by unwrapping its instance and showing
 * StoreSelectStoreListContent for the store list case; a new Child subtype needs a branch here.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.unakmp.features.storeselect.presentation.components.storeList.StoreSelectStoreListContent

internal val storeSelectRootContentLambda: @Composable (Child.Created<out Any, out StoreSelectRootComponent.Child>) -> Unit = { child ->
    when (val instance = child.instance) {
        is StoreSelectRootComponent.Child.StoreSelectStoreList -> StoreSelectStoreListContent(instance.component)
    }
}
