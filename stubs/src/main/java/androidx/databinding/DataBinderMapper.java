// Stand-in for the data binding library's DataBinderMapper: turns an inflated layout into its
// generated binding class. The members keep the names the app's generated mapper overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding of the layout whose root view is view, or null for a layout this mapper lacks. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a layout inflated as several root views, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 for a tag this mapper lacks. */
    public abstract int getLayoutId(String tag);

    /** Mappers of other modules this one relies on; a mapper with none returns an empty list. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
