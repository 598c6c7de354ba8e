package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. The data-binding compiler normally generates it in the
 * app; it hands on to the app module's mapper, which collects the other modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.dlgj.DataBinderMapperImpl());
    }
}
