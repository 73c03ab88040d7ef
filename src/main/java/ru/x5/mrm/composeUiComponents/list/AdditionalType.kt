/*
 * Enumerates three states: success, error and default.
 */
package ru.x5.mrm.composeUiComponents.list

enum class AdditionalType {
    SUCCESS, ERROR, DEFAULT
}
