/*
 * Provides one shared single-argument function that ignores whatever it receives and always
 * returns null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import kotlin.jvm.functions.Function1

internal object UnaMigrationDefaultEquipmentTaskComponentBottomSheetSlotDismissNullFunction:
    Function1<Object?, Object?> {
    override fun invoke(p1: Object?): Object? = null
}
