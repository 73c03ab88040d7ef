/*
 * Kinds of screen transition, turned into animations by the transform property.
 */
package ru.x5.mrm.navigation.transition

enum class NodeTransition {
    SlideFromRightToLeft,
    SlideFromDownToUp,
    FadeInOut,
    None
}
