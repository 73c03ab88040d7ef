/*
 * Program result whose name is read from the JSON key "program_number_nm", and stays null when
 * that key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXProgramResultResponse(
    @SerialName("program_number_nm")
    val programNumberNm: String? = null
)
