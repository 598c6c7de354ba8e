package com.garrilix.common.network;

/** State of a page's request: data arrived, arrived empty, or failed. */
public enum Status {
    SUCCESS, EMPTY, ERROR
}
