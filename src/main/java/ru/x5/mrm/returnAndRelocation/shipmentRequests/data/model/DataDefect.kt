/*
 * Pairs a required defect code with an optional description that defaults to null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

data class DataDefect(
  val code: String,
  val description: String? = null
)
