/*
 * Three swipe states; Initial sits between Left and Right in declaration order.
 */
package ru.x5.mrm.composeUiComponents.snackbar

enum class SwipeDirection {
    Left,
    Initial,
    Right;
}
