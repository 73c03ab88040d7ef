/*
 * Turns a BakeryPositionList into an ordered list of UI groups for display. Manually added
 * positions, when there are any, come first as one group, followed by one group per domain group
 * in the list's own order. Each group gets a string id built from a fixed prefix plus its key
 * fields, and a title taken from the key. Every position becomes a UI item whose fact editor is
 * looked up by position id in the supplied map, and it is null when that id has no entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionGroup
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionGroupKey
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionList
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactEditor
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionGroup
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionItem

/**
 * These prefixes and fixed ids keep ids from different key kinds apart, e.g. program Rye gives
 * "program:Rye" while order 12 with program Rye gives "order-program:12|Rye".
 */
private const val BAKING_ORDER_PROGRAM_GROUP_ID_PREFIX = "order-program:"

private const val BAKING_PROGRAM_GROUP_ID_PREFIX = "program:"

private const val MANUALLY_ADDED_GROUP_ID = "manual"

private const val UNGROUPED_GROUP_ID = "ungrouped"

/**
 * With the default empty map every item gets a null fact editor.
 */
internal fun BakeryPositionList.toUiBakeryPositionGroups(
    factEditorsByPositionId: Map<String, UiBakeryPositionFactEditor> = emptyMap(),
): List<UiBakeryPositionGroup> = buildList {
    // Returns null for an empty manual list, so no empty group is added.
    toUiManuallyAddedGroup(
        positions = manuallyAdded,
        factEditorsByPositionId = factEditorsByPositionId,
    )?.let(::add)

    groups.forEach { group ->
        add(
            group.toUiBakeryPositionGroup(
                factEditorsByPositionId = factEditorsByPositionId,
            )
        )
    }
}

private fun toUiManuallyAddedGroup(
    positions: List<BakeryPosition>,
    factEditorsByPositionId: Map<String, UiBakeryPositionFactEditor>,
): UiBakeryPositionGroup? {
    return positions.takeIf { it.isNotEmpty() }?.let {
        return UiBakeryPositionGroup(
            id = MANUALLY_ADDED_GROUP_ID,
            title = UiBakeryPositionGroup.Title.ManuallyAdded,

            positions = it.map { item ->
                item.toUiBakeryPositionItem(
                    factEditor = factEditorsByPositionId[item.id],
                )
            },
        )
    }
}

private fun BakeryPositionGroup.toUiBakeryPositionGroup(
    factEditorsByPositionId: Map<String, UiBakeryPositionFactEditor>,
): UiBakeryPositionGroup {
    // For orderNo 12 and program Rye this yields id order-program:12|Rye and title "12 Rye"; the
    // id uses a bar as separator, the title a space.
    val (id, title) = when (val key = key) {
        is BakeryPositionGroupKey.BakingOrderProgram -> {
            val id = buildString {
                append(BAKING_ORDER_PROGRAM_GROUP_ID_PREFIX)
                append(key.orderNo)
                append("|")
                append(key.program)
            }

            id to "${key.orderNo} ${key.program}"
        }

        is BakeryPositionGroupKey.BakingProgram -> {
            "$BAKING_PROGRAM_GROUP_ID_PREFIX${key.program}" to
                    key.program
        }

        // All ungrouped positions share one constant id and get no title.
        BakeryPositionGroupKey.Ungrouped -> {
            UNGROUPED_GROUP_ID to null
        }
    }

    return UiBakeryPositionGroup(
        id = id,
        title = title?.let(UiBakeryPositionGroup.Title::Text),

        positions = positions.map { item ->
            item.toUiBakeryPositionItem(
                factEditor = factEditorsByPositionId[item.id],
            )
        },
    )
}

private fun BakeryPosition.toUiBakeryPositionItem(
    factEditor: UiBakeryPositionFactEditor?,
): UiBakeryPositionItem {
    return UiBakeryPositionItem(
        bakingProgram = bakingProgram,
        id = id,
        name = name,
        plu = plu,
        thumbnailPhotoUrl = thumbnailPhotoUrl,
        isPromo = isPromo,
        factQty = factQty,
        planQty = planQty,
        defrostingTime = defrostingTime,
        itemsPerBakingSheet = itemsPerBakingSheet,
        factEditor = factEditor,
    )
}
