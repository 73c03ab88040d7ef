/*
 * Holds one decoded body of a bakery widget response as nullable strings: a type, primary and
 * secondary values, and six annotation values from 1x1 through 2x3, each paired with a color
 * string. The SerialName annotations map JSON keys such as "primary__color" and
 * "annotation_1x2__color" to camelCase properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null instead of
 * failing. An unexpected key still fails unless the Json instance is set to ignore unknown keys.
 */
@Serializable
data class BakeryTSXBodyResponse(
    val type: String? = null,
    val primary: String?= null,
    @SerialName("primary__color")
    val primaryColor: String?= null,
    val secondary: String?= null,
    @SerialName("secondary__color")
    val secondaryColor: String?= null,
    @SerialName("annotation_1x1")
    val annotation1x1: String?= null,
    @SerialName("annotation_1x1__color")
    val annotation1x1Color: String?= null,
    @SerialName("annotation_1x2")
    val annotation1x2: String?= null,
    @SerialName("annotation_1x2__color")
    val annotation1x2Color: String?= null,
    @SerialName("annotation_1x3")
    val annotation1x3: String?= null,
    @SerialName("annotation_1x3__color")
    val annotation1x3Color: String?= null,
    @SerialName("annotation_2x1")
    val annotation2x1: String?= null,
    @SerialName("annotation_2x1__color")
    val annotation2x1Color: String?= null,
    @SerialName("annotation_2x2")
    val annotation2x2: String?= null,
    @SerialName("annotation_2x2__color")
    val annotation2x2Color: String?= null,
    @SerialName("annotation_2x3")
    val annotation2x3: String?= null,
    @SerialName("annotation_2x3__color")
    val annotation2x3Color: String?= null
)
