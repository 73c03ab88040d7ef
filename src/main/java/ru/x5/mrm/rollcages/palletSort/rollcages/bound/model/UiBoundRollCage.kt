/*
 * Display model of one roll cage, where only the id is non-null.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.model

class UiBoundRollCage(
    val id: String,
    val number: String?,
    val category: String?,
    val subCategories: String?,
)
