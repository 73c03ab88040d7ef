/*
 * Maps network codes to enum constants: fromCode needs an exact match and returns null for any
 * code no entry has.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

enum class CommercialNetwork(val code: String) {
    TSX("tsx"),
    TS5("ts5"),
    TSHD("tshd");

    companion object {
        fun fromCode(code: String) : CommercialNetwork? {
            return CommercialNetwork.entries.find { it.code == code }
        }
    }
}
