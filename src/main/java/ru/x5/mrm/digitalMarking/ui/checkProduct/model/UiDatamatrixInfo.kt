/*
 * Display data for a checked mark; only message and status are required.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct.model

data class UiDatamatrixInfo(

    val plu: String?,
    val name: String?,
    val message: String,
    val status: UiMarkStatus,
    val photoUrl: String?,
)
