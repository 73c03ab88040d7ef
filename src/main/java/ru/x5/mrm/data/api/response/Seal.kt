/*
 * Holds one seal number as a kotlinx.serialization response object.
 */
package ru.x5.mrm.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class Seal (val number: String)
