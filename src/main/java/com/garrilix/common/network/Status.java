package com.garrilix.common.network;

/**
 * State of a page's request: data arrived, arrived empty, or failed. Constants rather than an enum,
 * so a page may test for only the states it handles.
 */
public final class Status {
    public static final Status SUCCESS = new Status("SUCCESS");
    public static final Status EMPTY = new Status("EMPTY");
    public static final Status ERROR = new Status("ERROR");

    private final String name;

    private Status(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
