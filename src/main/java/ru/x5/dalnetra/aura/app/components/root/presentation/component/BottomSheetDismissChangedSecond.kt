/*
 * Declares a callback over two optional bottom-sheet configs; its empty body ignores both.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private val BottomSheetDismissChangedSecond =
    { _: DefaultRootComponent.BottomSheetConfig?, _: DefaultRootComponent.BottomSheetConfig? -> }
