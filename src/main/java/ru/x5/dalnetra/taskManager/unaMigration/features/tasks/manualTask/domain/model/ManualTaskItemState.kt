/*
 * Maps integer item-state ids to enum values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

private const val CHECKED_ID = 2

private const val NO_PRODUCT_AND_PRICE_TAG_ID = 1

enum class ManualTaskItemState(val id: Int) {

    NO_PRODUCT_AND_PRICE_TAG(NO_PRODUCT_AND_PRICE_TAG_ID),

    CHECKED(CHECKED_ID);

    companion object {
        /**
         * Finds the entry whose id equals the argument, so null or an unknown id yields null; for
         * example, 2 gives CHECKED.
         */
        fun of(id: Int?): ManualTaskItemState? {
            return ManualTaskItemState.entries.find { it.id == id }
        }
    }
}
