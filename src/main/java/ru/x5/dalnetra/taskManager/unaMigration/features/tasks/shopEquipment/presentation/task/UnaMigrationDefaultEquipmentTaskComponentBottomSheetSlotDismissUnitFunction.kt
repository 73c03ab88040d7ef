/*
 * Provides one shared two-argument function that accepts any two values, ignores both, and returns
 * Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import kotlin.jvm.functions.Function2

internal object UnaMigrationDefaultEquipmentTaskComponentBottomSheetSlotDismissUnitFunction: Function2<Object?, Object?, Unit> {
    override fun invoke(value: Object?, oldConfiguration: Object?) {}
}
