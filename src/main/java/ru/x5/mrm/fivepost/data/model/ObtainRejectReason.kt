/*
 * Enumeration of reject reasons with a single value, NO_FREE_SPACE.
 */
package ru.x5.mrm.fivepost.data.model

enum class ObtainRejectReason {

    NO_FREE_SPACE

}
