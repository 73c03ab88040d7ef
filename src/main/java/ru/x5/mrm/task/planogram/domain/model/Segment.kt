/*
 * Holds one segment's shelves, optional photo strings and a checked flag; photos is the only
 * reassignable property.
 */
package ru.x5.mrm.task.planogram.domain.model

data class Segment(
    val id:Int?,
    val shelfList: List<Shelf> = listOf(),
    var photos:List<String>? = null,
    val isChecked:Boolean = false,

    )
