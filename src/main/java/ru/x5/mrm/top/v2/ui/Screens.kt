/*
 * Names the screens of this flow; MAIN is its only entry.
 */
package ru.x5.mrm.top.v2.ui

enum class Screens{
    MAIN
}
