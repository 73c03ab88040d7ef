/*
 * Declares kotlinx-serializable types: a sealed interface nesting a class that holds one counted
 * quantity, and inside it a deprecated data class of optional values.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

@Serializable
sealed interface TaskManagerRoute {
    @Serializable
    class ExpirationDatesWriteOff(
        val countedQuantity: Float
    ) {

        /**
         * Every field defaults to null, so Stack() can be built with no arguments and decoding
         * succeeds when keys are missing.
         */
        @Deprecated("")
        @Serializable
        data class Stack(
            val productionDate: String? = null,
            val expirationDate: String? = null,
            val addedWithDM: Boolean? = null,
            val countedQuantity: Float? = null
        )
    }
}
