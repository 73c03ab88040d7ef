/*
 * Turns a nullable task-kind name into its localized label by matching it against TypeTask entry
 * names and loading the matching Compose string resource. The function is suspend because
 * getString loads resources asynchronously, so it must run inside a coroutine.
 */
@file:JvmName("TypeTaskKt")

package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

import evmebex.features.createtrigger.presentation.generated.resources.Res
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_type_task_checking_price_tags
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_type_task_other
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_type_task_put_out_goods
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_type_task_shelf_facing
import org.jetbrains.compose.resources.getString

/**
 * Null, unknown names and names that differ only in letter case all resolve to OTHER. The caller
 * then gets the OTHER label instead of an error.
 */
suspend fun String?.getTypeTask(): String {
    // The when has no else branch, so adding a TypeTask entry will not compile until it gets a
    // label here.
    return when (TypeTask.entries.firstOrNull { it.name == this } ?: TypeTask.OTHER) {
        TypeTask.PUT_OUT_GOODS -> getString(Res.string.features_triggers__enum_type_task_put_out_goods)

        TypeTask.CHECKING_PRICE_TAGS -> getString(Res.string.features_triggers__enum_type_task_checking_price_tags)

        TypeTask.SHELF_FACING ->  getString(Res.string.features_triggers__enum_type_task_shelf_facing)

        TypeTask.OTHER -> getString(Res.string.features_triggers__enum_type_task_other)
    }
}
