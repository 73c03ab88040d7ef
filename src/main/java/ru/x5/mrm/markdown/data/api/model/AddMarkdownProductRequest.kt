/*
 * JSON body for addMarkdownProduct: name is sent under the key title, and categoryCode under
 * category_code.
 */
package ru.x5.mrm.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddMarkdownProductRequest (
    val plu: String,
    @SerialName("title")
    val name: String,
    @SerialName("category_code")
    val categoryCode: String,
    val price: Float,
    val unit: String
    )
