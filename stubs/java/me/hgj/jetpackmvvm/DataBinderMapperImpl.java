// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): its data-binding mapper, which owns no
// layouts here, so it is the common module's empty mapper.
package me.hgj.jetpackmvvm;

public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
}
