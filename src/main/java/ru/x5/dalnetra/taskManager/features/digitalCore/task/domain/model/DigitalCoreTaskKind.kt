/*
 * Sorts tasks into default or incoming kinds by two backend type strings.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

enum class DigitalCoreTaskKind {
    DEFAULT,
    INCOMING;

    companion object {
        private const val SIMPLE_TASK_TYPE_CODE = "simple_task"
        private const val INCOMING_TASK_TYPE = "incoming"

        /**
         * Returns INCOMING only when both strings match exactly; null, a different case or any
         * other pair gives DEFAULT.
         */
        fun from(typeCode: String?, type: String?): DigitalCoreTaskKind =
            if (typeCode == SIMPLE_TASK_TYPE_CODE && type == INCOMING_TASK_TYPE) {
                INCOMING
            } else {
                DEFAULT
            }
    }
}
