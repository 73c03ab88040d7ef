/*
 * Lists three message display lengths: short, long and indefinite.
 */
package ru.x5.una.base.ui.components

enum class UnaDefaultMessageDuration {
    Short,
    Long,
    Indefinite
}
