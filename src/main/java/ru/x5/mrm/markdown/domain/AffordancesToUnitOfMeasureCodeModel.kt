/*
 * Holds a nullable affordance list paired with a nullable unit-of-measure code.
 */
package ru.x5.mrm.markdown.domain

class AffordancesToUnitOfMeasureCodeModel(
    val affordances: List<String>?,
    val unitOfMeasureCode: String?
)
