/*
 * Defines the fixed timing and data behind FakeOrgUnitSelectApi: a per-call delay and a
 * one-territory org tree built once when this file's class is initialised. The JvmName annotation
 * names the generated file class FakeOrgUnitSelectApiKt for JVM callers. Ids are grouped by level,
 * so the lookups that try territory, division and cluster in turn never collide.
 */
@file:JvmName("FakeOrgUnitSelectApiKt")

package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api

/**
 * 3_000 milliseconds, that is three seconds, waited before every fake call returns.
 */
internal const val NETWORK_DELAY_MS = 3_000L
private const val SOMETIMES_FAIL_SWITCH_STORE = false

/**
 * Shape: territory 1; divisions 10 and 11; clusters 20 and 21 under division 10, and 22 and 23
 * under division 11; stores 100 to 123, with fifteen in cluster 20 and three in each other
 * cluster. The third FakeStore argument runs from "1001" to "1024" in step with the store id, so
 * store 100 has "1001" and store 123 has "1024". Any new node needs an id that no other node at
 * any level uses.
 */
internal val fakeHierarchy: FakeTerritory = FakeTerritory(
    id = 1L,
    name = "Центральный территориальный округ",
    divisions = listOf(
        FakeDivision(
            id = 10L,
            name = "Московское направление",
            clusters = listOf(
                FakeCluster(
                    id = 20L,
                    name = "Московский кластер",
                    stores = listOf(
                        FakeStore(100L, "Перекрёсток на Васильевском", "1001"),
                        FakeStore(101L, "Пятёрочка Невская", "1002"),
                        FakeStore(102L, "Чижик Центральный", "1003"),
                        FakeStore(103L, "Перекрёсток Сокольники", "1004"),
                        FakeStore(104L, "Пятёрочка Тульская", "1005"),
                        FakeStore(105L, "Чижик Воронеж", "1006"),
                        FakeStore(106L, "Перекрёсток Выборгский", "1007"),
                        FakeStore(107L, "Пятёрочка Невский", "1008"),
                        FakeStore(108L, "Чижик Охта", "1009"),
                        FakeStore(109L, "Перекрёсток Планерная", "1010"),
                        FakeStore(110L, "Пятёрочка Белгородская", "1011"),
                        FakeStore(111L, "Чижик Колпино", "1012"),
                        FakeStore(112L, "Перекрёсток Петроградская", "1013"),
                        FakeStore(113L, "Пятёрочка Пролетарская", "1014"),
                        FakeStore(114L, "Чижик Выхино", "1015"),
                    ),
                ),
                FakeCluster(
                    id = 21L,
                    name = "Подмосковье",
                    stores = listOf(
                        FakeStore(115L, "Перекрёсток Щукино", "1016"),
                        FakeStore(116L, "Пятёрочка Строгино", "1017"),
                        FakeStore(117L, "Чижик Сокол", "1018"),
                    ),
                ),
            ),
        ),
        FakeDivision(
            id = 11L,
            name = "Северный офис",
            clusters = listOf(
                FakeCluster(
                    id = 22L,
                    name = "Санкт-Петербургский кластер",
                    stores = listOf(
                        FakeStore(118L, "Перекрёсток Жулебино", "1019"),
                        FakeStore(119L, "Пятёрочка Капотня", "1020"),
                        FakeStore(120L, "Чижик Марьино", "1021"),
                    ),
                ),
                FakeCluster(
                    id = 23L,
                    name = "Северный кластер",
                    stores = listOf(
                        FakeStore(121L, "Перекрёсток Одинцово", "1022"),
                        FakeStore(122L, "Пятёрочка Химки", "1023"),
                        FakeStore(123L, "Чижик Мытищи", "1024"),
                    ),
                ),
            ),
        ),
    ),
)
