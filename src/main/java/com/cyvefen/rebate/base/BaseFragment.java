/*
 * Gives XPage fragments shared setup and helpers: page setup runs the title, then views, then
 * listeners, and one progress loader is created on demand, reused and dismissed when the view is
 * destroyed. A family of open methods builds a PageOption, sets new-activity, animation,
 * back-stack or request-code options, and stores one argument whose put method is chosen by the
 * value's runtime type, falling back to JSON from the router's serialization service. Status bar
 * helpers change the host activity's window flags and colors, and paired text-size helpers scale
 * views by ratios that undo each other.
 */
package com.cyvefen.rebate.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvefen.rebate.core.http.loader.ProgressLoader;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.utils.Utils;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseFragment extends XPageFragment {

    /**
     * Shared by both getProgressLoader overloads so repeated calls reuse one dialog; onDestroyView
     * dismisses it but keeps the reference.
     */
    private IProgressLoader mIProgressLoader;


    @Override
    protected void initPage() {
        // Order matters to subclasses: the title bar is added before initViews runs, and listeners
        // are attached only after the views are set up.
        initTitle();
        initViews();
        initListeners();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 初始化标题
     */
    protected TitleBar initTitle() {
        // The back action pops this page; onConfigurationChanged looks for the added bar as the
        // root's first child.
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> popToBack());
    }

    public IProgressLoader getProgressLoader() {
        if (mIProgressLoader == null) {
            mIProgressLoader = ProgressLoader.create(getContext());
        }
        return mIProgressLoader;
    }

    /**
     * If the loader already exists only its message changes, so a later call with new text reuses
     * the same dialog instead of creating another.
     */
    public IProgressLoader getProgressLoader(String message) {
        if (mIProgressLoader == null) {
            mIProgressLoader = ProgressLoader.create(getContext(), message);
        } else {
            mIProgressLoader.updateMessage(message);
        }
        return mIProgressLoader;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup content = (ViewGroup) getRootView();
        // Only a title bar at child 0 is removed and rebuilt, so the bar is laid out again for the
        // new configuration; a page whose first child is something else is left alone.
        if (content.getChildAt(0) instanceof TitleBar) {
            content.removeViewAt(0);
            initTitle();
        }
    }

    @Override
    public void onDestroyView() {
        // Null when no loader was ever requested; dismissing before super keeps a showing dialog
        // from outliving the view.
        if (mIProgressLoader != null) {
            mIProgressLoader.dismissLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();



    }

    /**
     * Opens in a new activity with the default animation; the String overload below also picks the
     * slide animation.
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> clazz) {
        return new PageOption(clazz)
                .setNewActivity(true)
                .open(this);
    }

    public <T extends XPageFragment> Fragment openNewPage(String clazz) {
        return new PageOption(clazz)
                .setAnim(CoreAnim.slide)
                .setNewActivity(true)
                .open(this);
    }

    /**
     * Same as the Class overload but the page is hosted by the given activity class instead of the
     * default container.
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> clazz, Class<? extends XPageActivity> containActivityClazz) {
        return new PageOption(clazz)
                .setNewActivity(true)
                .setContainActivityClazz(containActivityClazz)
                .open(this);
    }


    public <T extends XPageFragment> Fragment openNewPage(Class<T> clazz, String key, Object value) {
        PageOption pageOption = new PageOption(clazz)
                .setNewActivity(true);
        return openPage(pageOption, key, value);
    }
    /**
     * Checks run from the boxed primitives and String to Parcelable and then Serializable, because
     * Integer, String and the other boxed types are also Serializable and would otherwise take the
     * generic path. Anything matching none of these, null included, is stored as a JSON string
     * from serializeObject, which deserializeObject can turn back into a typed value.
     */
    public Fragment openPage(PageOption pageOption,String key,Object object){
        if (object instanceof Integer) {
            pageOption.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            pageOption.putFloat(key, (Float) object);
        } else if (object instanceof String) {
            pageOption.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            pageOption.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            pageOption.putLong(key, (Long) object);
        } else if (object instanceof Double) {
            pageOption.putDouble(key, (Double) object);
        } else if (object instanceof Parcelable) {
            pageOption.putParcelable(key, (Parcelable) object);
        } else if (object instanceof Serializable) {
            pageOption.putSerializable(key, (Serializable) object);
        } else {
            pageOption.putString(key, serializeObject(object));
        }

        return pageOption.open(this);
    }
    /**
     * With a String value Java picks this overload over the Object one, so the argument is always
     * put as a string.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, boolean addToBackStack, String key, String value) {

        return new PageOption(clazz)
                .setAddToBackStack(addToBackStack)
                .putString(key, value)
                .open(this);
    }

    /**
     * Defaults to adding the page to the back stack.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, String key, Object object) {
        return openPage(clazz, true, key, object);
    }

    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, boolean addToBackStack, String key, Object object) {
        PageOption pageOption = new PageOption(clazz)
                .setAddToBackStack(addToBackStack);

        return openPage(pageOption, key, object);
    }
    /**
     * Leaves the back-stack setting at the PageOption default.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, String key, String value) {

        return new PageOption(clazz)
                .putString(key, value)
                .open(this);
    }


    /**
     * Uses the same type dispatch as openPage, with a request code set on the option so the page
     * is opened for a result.
     */
    public <T extends XPageFragment> Fragment openPageForResult(Class<T> clazz, String key, Object value, int requestCode) {
        PageOption pageOption = new PageOption(clazz)
                .setRequestCode(requestCode);
        return openPage(pageOption, key, value);
    }


    public <T extends XPageFragment> Fragment openPageForResult(Class<T> clazz, String key, String value, int requestCode) {
        return new PageOption(clazz)
                .setRequestCode(requestCode)
                .putString(key, value)
                .open(this);
    }

    public <T extends XPageFragment> Fragment openPageForResult(Class<T> clazz, int requestCode) {
        return new PageOption(clazz)
                .setRequestCode(requestCode)
                .open(this);
    }

    /**
     * Looks up the router's serialization service on each call; deserializeObject uses the same
     * service to parse the string back into the given type.
     */
    public String serializeObject(Object object) {
        return XRouter.getInstance().navigation(SerializationService.class).object2Json(object);
    }

    public <T> T deserializeObject(String json, Type type) {
        return XRouter.getInstance().navigation(SerializationService.class).parseObject(json, type);
    }

    @Override
    protected void hideCurrentPageSoftInput() {
        // A detached fragment has no activity and so no focused view to clear.
        if (getActivity() == null) {
            return;
        }
        View v = getActivity().getCurrentFocus();
        Utils.hideSoftInputClearFocus(v);
    }


    /**
     * Window changes act on the whole host activity, not just this page. From Lollipop on, the
     * layout flags let content draw under the status bar and the draws-backgrounds flag is added
     * before the color is set; KitKat only gets the translucent flag and older versions are
     * unchanged.
     */
    protected void setStatusBarFullTransparent() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // clear translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * statusColor is a color resource id, resolved through the activity's resources; below
     * Lollipop the call does nothing.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }


    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {

        View decor = activity.getWindow().getDecorView();
        // setSystemUiVisibility replaces all flags at once, so the dark branch drops LAYOUT_STABLE
        // and the other drops LIGHT_STATUS_BAR; true requests dark status-bar icons for a light
        // background.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /**
     * Each helper multiplies the current pixel size, so they chain: smallMid (5/4) then midLarge
     * (11/10) gives 55/40 = 11/8, the same as smallLarge, and each has an inverse, e.g. 16px
     * becomes 22px with smallLarge and returns to 16px with largeSmall (8/11).
     */
    public void smallLarge(List<TextView>textViewList){
        for (TextView tv: textViewList){
            // getTextSize returns a float, so the float product divided by an int stays
            // fractional: 15px * 11 / 8 = 20.625px, with no integer rounding.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv.getTextSize()* 11/8);
        }
    }
    public void smallMid(List<TextView>textViewList){
        for (TextView tv: textViewList){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv.getTextSize()* 5/4);
        }
    }
    /**
     * The factor 4/5 undoes smallMid; applying any of these helpers twice compounds the scaling
     * rather than repeating it.
     */
    public void midSmall(List<TextView>textViewList){
        for (TextView tv: textViewList){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv.getTextSize()* 4/5);
        }
    }


    /**
     * 11/10 moves text from mid to large, and largeMid's 10/11 reverses it.
     */
    public void midLarge(List<TextView>textViewList){
        for (TextView tv: textViewList){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv.getTextSize()* 11/10);
        }
    }
    public void largeSmall(List<TextView>textViewList){
        for (TextView tv: textViewList){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv.getTextSize()* 8/11);
        }
    }
    public void largeMid(List<TextView>textViewList){
        for (TextView tv: textViewList){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv.getTextSize()* 10/11);
        }
    }
}
