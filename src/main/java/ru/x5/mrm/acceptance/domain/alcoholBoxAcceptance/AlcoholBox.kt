/*
 * Plain data for one alcohol box: counts, stamps, a virtual flag and an optional check status and
 * PLU.
 */
package ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance

data class AlcoholBox(
    val name: String,
    val plu: String,
    val successCount: Int,
    val requireCount: Int,
    val stamps: List<String>,
    val isBoxVirtual: Boolean,
    val checkStatus: String?,
    val pluInBox: String?
)
