/*
 * Control results with their numeric ids; of returns the matching entry, or null, so of(3) is
 * null.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model

enum class UnaMigrationEquipmentControlResultType(val id: Int) {
    NOT_PASSED(0),
    ON_CHECK(1),
    COMPLETED(2);

    companion object {
        fun of(id: Int): UnaMigrationEquipmentControlResultType? = entries.firstOrNull { it.id == id }
    }
}
