package ru.x5.mrm.department.domain;

public final class R {
    private R() {}
}
