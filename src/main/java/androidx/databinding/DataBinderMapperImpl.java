package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. The data-binding compiler normally generates it in the
 * app; it hands on to the app module's mapper, which collects the other modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The runtime appends ".DataBinderMapperImpl" to the package named here.
        addMapper("com.garrilix.dlgj");
        // The answer module's mapper too, directly: the app's mapper collects it only once every
        // dlgj binding compiles. A mapper already added is skipped.
        addMapper("com.garrilix.answer");
    }
}
