package com.garrilix.answer;

/** The answer module's binding mapper. */
public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
}
