/*
 * Describes one PLU with its ui3 and ui2 group identifiers and names.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

data class OosPluItem(
    val ui3Id: String?,
    val ui3Name: String?,
    val ui2Id: String?,
    val ui2Name: String?,
    val pluId: String?,
    val pluName: String?,
    val fastMoverFlg: Int? = null
)
