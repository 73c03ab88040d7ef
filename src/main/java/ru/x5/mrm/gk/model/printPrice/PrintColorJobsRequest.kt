/*
 * Serializable request body holding one color print job, its origin and the requested color print
 * types.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
class PrintColorJobsRequest(
    val origin: String,
    val job: ColorPrintJob,
    val colorPrintTypes: List<String>
)
