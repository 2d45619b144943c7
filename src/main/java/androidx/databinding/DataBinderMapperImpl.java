// Stands for the data-binding compiler's output: the merged mapper that DataBindingUtil instantiates.
package androidx.databinding;

/**
 * Registers the app module's mapper so its layouts resolve to its binding classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zendedex.asiavpn.DataBinderMapperImpl());
    }
}
