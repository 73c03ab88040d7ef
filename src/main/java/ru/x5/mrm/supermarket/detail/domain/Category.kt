package ru.x5.mrm.supermarket.detail.domain

/**
 * A product category that a department may hold: its id and name.
 */
data class Category(
    val id: Int,
    val name: String,
)
