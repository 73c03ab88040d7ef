/*
 * Kinds of basket a header can carry; UNKNOWN is its own value.
 */
package ru.x5.mrm.basketProducts.data.repository.model

enum class DataBasketType { GENERAL, PERSONAL, CURRENT, UNKNOWN }
