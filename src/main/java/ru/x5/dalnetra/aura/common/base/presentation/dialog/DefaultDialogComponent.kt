/*
 * Minimal dialog component: stores the given dialog state and delegates all ComponentContext
 * members to the supplied context.
 */
package ru.x5.dalnetra.aura.common.base.presentation.dialog

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

class DefaultDialogComponent(
    override val dialogState: HaloDialogState, componentContext: ComponentContext
) : DialogComponent, ComponentContext by componentContext
