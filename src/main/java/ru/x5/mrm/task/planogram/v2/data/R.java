package ru.x5.mrm.task.planogram.v2.data;

public final class R
{
    private R()
    {
    }
}
