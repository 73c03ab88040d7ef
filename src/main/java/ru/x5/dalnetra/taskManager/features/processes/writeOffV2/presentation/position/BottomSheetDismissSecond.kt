package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss

/**
 * Reference to [dismiss] bound to this navigation, invoked with the default (empty) completion.
 */
internal fun <C : Any> SlotNavigation<C>.bottomSheetDismissSecond(): () -> Unit =
    this::dismiss
