/*
 * Function object that takes two configuration lists and returns Unit without reading or keeping
 * either. Its effect is the same whether the lists are empty, equal or different.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

// No-op completion callback for a stack push.
class EquipmentTaskConfigIgnorer16 :
    (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> Unit {

    override fun invoke(
        unused1: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>,
        unused2: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>
    ) = Unit
}
