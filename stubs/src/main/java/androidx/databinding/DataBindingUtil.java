// Stand-in for the data binding library's DataBindingUtil: holds the merged mapper (field mapper) and
// finds or makes the binding of an inflated binding layout (bind(View)).
package androidx.databinding;

import android.view.View;

import com.mitania.soulvpn.R;

public class DataBindingUtil {

    /** The merged mapper of the app and the libraries it uses. */
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * The binding of the layout whose root is root: the one kept on the root under R.id.dataBinding,
     * else a new one made by the mapper from the root's tag "layout/<name>_0". Null when root is
     * null or its layout has no binding class.
     */
    public static ViewDataBinding bind(View root) {
        if (root == null) {
            return null;
        }
        Object kept = root.getTag(R.id.dataBinding);
        if (kept instanceof ViewDataBinding) {
            return (ViewDataBinding) kept;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = mapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return mapper.getDataBinder(root, layoutId);
    }
}
