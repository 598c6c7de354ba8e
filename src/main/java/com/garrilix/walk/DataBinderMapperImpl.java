package com.garrilix.walk;

/** The walk module's binding mapper: the module has no data-binding layouts. */
public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
}
