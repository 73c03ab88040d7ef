/*
 * Maps any optional bottom-sheet config, null included, to null, so the result never depends on
 * the input.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private val BottomSheetDismissFirst = { _: DefaultRootComponent.BottomSheetConfig? -> null }
