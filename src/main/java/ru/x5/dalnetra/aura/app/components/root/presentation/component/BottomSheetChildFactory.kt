/*
 * Builds a bottom-sheet child for a sheet config and its component context by handing both to the
 * root component's createBottomSheetChild.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext

private fun DefaultRootComponent.createBottomSheetChildFor(
    config: DefaultRootComponent.BottomSheetConfig,
    context: ComponentContext,
): RootComponent.BottomSheetChild {
    return createBottomSheetChild(config, context)
}
