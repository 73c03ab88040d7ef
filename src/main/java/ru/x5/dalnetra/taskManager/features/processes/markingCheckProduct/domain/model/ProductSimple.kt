/*
 * Deprecated Product with non-null plu plus flags for having an alcohol stamp and a CIS.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
data class ProductSimple(
        override val plu: String,
        override val name: String?,
        val hasAlcoholStamp: Boolean,
        val hasCis: Boolean
) : Product
