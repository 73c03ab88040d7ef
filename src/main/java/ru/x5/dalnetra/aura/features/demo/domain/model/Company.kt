/*
 * Closed set of four company values whose ordinals follow declaration order.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

enum class Company {
    X5_GROUP,
    PYATEROCHKA,
    PEREKRESTOK,
    CHIZHIK;
}
