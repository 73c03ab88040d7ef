/*
 * Serializable response holder where value is non-null and the token, status code and update flag
 * may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class CommentsResponseWrapper(val value: String,
                              val token: String?,
                              val statusCode: Int?,
                              val needUpdate: Boolean?)
