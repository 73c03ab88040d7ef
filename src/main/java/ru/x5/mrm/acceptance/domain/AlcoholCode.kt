package ru.x5.mrm.acceptance.domain

/**
 * Коды алкогольной продукции
 */
enum class AlcoholCode {
    /**
     * Reordering entries changes their ordinals and natural enum ordering.
     */
    M,
    A,
}
