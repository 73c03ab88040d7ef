/*
 * Declares a contract for storing, reading and removing untyped messages by string key.
 */
package ru.x5.una.widget.messages

interface MessageManager {
    fun getMessage(key : String) : Any?
    fun setMessage(key : String, message : Any?)
    fun clearMessage(key : String) : Any?
}
