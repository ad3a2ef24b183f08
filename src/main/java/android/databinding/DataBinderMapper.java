/*
 * Turns a layout resource id, or the tag carried by the root of a binding layout, into the
 * matching generated binding. The tag-to-id switch in getLayoutId and the id-to-binding switch in
 * getDataBinder must list the same six layouts. A layout added to only one switch never binds.
 * Each binding's own bind method checks the tag again, so a root view only ever gets the binding
 * of its own layout.
 */
package android.databinding;

import android.view.View;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.databinding.ActivityMainBinding;
import com.dalvivik.horoscopo.databinding.AppBarMainBinding;
import com.dalvivik.horoscopo.databinding.ContentMainBinding;
import com.dalvivik.horoscopo.databinding.FragmentSigns2Binding;
import com.dalvivik.horoscopo.databinding.LayoutTopBinding;
import com.dalvivik.horoscopo.databinding.NavHeaderMainBinding;

/**
 * Maps each layout of the app to its binding class; DataBindingUtil creates one of these.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a layout with one root view. A layoutId that is none of the six
     * layouts gives null. Each bind call below throws when the view's tag is not the tag of that
     * layout's root.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.app_bar_main:
                return AppBarMainBinding.bind(view, bindingComponent);
            case R.layout.content_main:
                return ContentMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_signs2:
                return FragmentSigns2Binding.bind(view, bindingComponent);
            case R.layout.layout_top:
                return LayoutTopBinding.bind(view, bindingComponent);
            case R.layout.nav_header_main:
                return NavHeaderMainBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * None of the app's layouts has a merge root, so no layout binds several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag to its layout id. A null or unknown tag gives 0, which no resource id takes,
     * so callers can treat 0 as "not a binding layout".
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Every tag has the form layout/<name>_0, the same strings that the bind methods of the
        // bindings compare against.
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/app_bar_main_0":
                return R.layout.app_bar_main;
            case "layout/content_main_0":
                return R.layout.content_main;
            case "layout/fragment_signs2_0":
                return R.layout.fragment_signs2;
            case "layout/layout_top_0":
                return R.layout.layout_top;
            case "layout/nav_header_main_0":
                return R.layout.nav_header_main;
        }
        return 0;
    }

    /**
     * Only the _all id is known here; any other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == com.dalvivik.horoscopo.BR._all ? "_all" : null;
    }
}
