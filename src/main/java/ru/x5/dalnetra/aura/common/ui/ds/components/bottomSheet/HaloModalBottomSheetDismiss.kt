/*
 * Bundles a dismiss callback with hideThen, which receives a follow-up callback.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet

class HaloModalBottomSheetDismiss(
    val onDismissRequest: () -> Unit,
    val hideThen: (() -> Unit) -> Unit,
)
