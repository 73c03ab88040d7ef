/*
 * Declares the root of the trigger-creation flow: a Decompose child stack of screens and a child
 * slot for bottom sheets, both exposed as observable Values. As a BackHandlerOwner it also handles
 * back navigation, including a back action that carries a text result.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.CommentBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.SelectOptionFormComponent

interface CreateTriggerRootComponent : BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    /**
     * A ChildSlot holds at most one bottom sheet at a time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    fun onBackClicked()

    fun onBackClickedWithResult(textResult: String)

    sealed class Child {
        class Trigger(val component: CreateTriggerComponent) : Child()

    }

    /**
     * Each sheet subtype wraps its own component, so the UI can choose a layout by matching on the
     * subtype.
     */
    sealed class BottomSheet {
        class SelectOptions(val component: SelectOptionFormComponent) : BottomSheet()

        class CommentBottomSheet(val component: CommentBottomSheetComponent) : BottomSheet()

    }
}

/**
 * Names the bottom-sheet slot and must differ from the component's other navigation keys.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
