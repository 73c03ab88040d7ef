/*
 * Holds the fixed tree that FakeOrgUnitSelectApi reads, both when flattening it and when looking
 * up a parent's children. The tree has one territory, two divisions, four clusters and 24 stores,
 * built from nested read-only lists. Ids are unique across all levels: territory 1, divisions
 * 10–11, clusters 20–23 and stores 100–123. The child lookup relies on this, because it tries the
 * levels in turn and takes the first match. Cluster 20 holds 15 stores and every other cluster
 * holds three. The JvmName annotation fixes the JVM class name under which these top-level
 * declarations are compiled.
 */
@file:JvmName("FakeOrgUnitSelectApiKt")

package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

/**
 * Three seconds, used by both getAll and switchStore before they return, so changing this value
 * changes the wait of both calls.
 */
internal const val NETWORK_DELAY_MS = 3000L
private const val SOMETIMES_FAIL_SWITCH_STORE = false

/**
 * Fake hierarchy:
 * Territory
 * └── Divisions (направления)
 *     └── Clusters (кластеры)
 *         └── Shops (магазины)
 */
internal val fakeHierarchy = FakeTerritory(
    id = 1L,
    name = "Центральный территориальный округ",
    divisions = listOf(
        // Division 1: Москва (10)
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
                        FakeStore(109L, "Перекрёсток Плановая", "1010"),
                        FakeStore(110L, "Пятёрочка Белгородская", "1011"),
                        FakeStore(111L, "Чижик Колпино", "1012"),
                        FakeStore(112L, "Перекрёсток Петроградская", "1013"),
                        FakeStore(113L, "Пятёрочка Пролетарская", "1014"),
                        FakeStore(114L, "Чижик Выхино", "1015"),
                    )
                ),
                FakeCluster(
                    id = 21L,
                    name = "Подмосковье",
                    stores = listOf(
                        FakeStore(115L, "Перекрёсток Щукино", "1016"),
                        FakeStore(116L, "Пятёрочка Строгино", "1017"),
                        FakeStore(117L, "Чижик Сокол", "1018"),
                    )
                ),
            )
        ),
        // Division 2: Санкт-Петербург (11)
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
                    )
                ),
                FakeCluster(
                    id = 23L,
                    name = "Северный кластер",
                    stores = listOf(
                        FakeStore(121L, "Перекрёсток Одинцово", "1022"),
                        FakeStore(122L, "Пятёрочка Химки", "1023"),
                        FakeStore(123L, "Чижик Мытищи", "1024"),
                    )
                ),
            )
        ),
    )
)
