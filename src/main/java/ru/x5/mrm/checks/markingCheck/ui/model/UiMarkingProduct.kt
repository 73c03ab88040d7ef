/*
 * A product row for display; number and marks default to absent and empty.
 */
package ru.x5.mrm.checks.markingCheck.ui.model

class UiMarkingProduct(
    val plu: String,
    val name: String?,
    val number: String? = null,
    val marks: List<UiMark> = emptyList(),
)
