// Stands in for the data-binding compiler's generated mapper of BaseRecyclerViewAdapterHelper (the
// library ships none; it owns no layouts here), so it is the common module's empty mapper.
package com.chad.library;

public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
}
