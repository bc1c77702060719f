package app.injection;

import com.dalvoza.toyotasmartgo.R;

/**
 * Every array is in ascending numeric order. Keep that order when adding or moving entries.
 * The attrs are declared in res/values/attrs.xml in this order, so their ids ascend as well.
 */
public abstract class StyleableAttrs {
    public static final int[] BottomButtonView = {
            R.attr.isPrimaryBtnEnabled,
            R.attr.isSecondaryBtnVisible,
            R.attr.primaryBtnText,
            R.attr.secondaryBtnText
    };
    public static final int[] CarModelSizeInputView = {
            android.R.attr.nextFocusDown,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
            R.attr.carSizeHint,
            R.attr.carSizeText
    };
    public static final int[] FilterItemView = {
            R.attr.filterLabel
    };
    public static final int[] serviceIconTitle = {
            R.attr.serviceIcon,
            R.attr.serviceTitle
    };
    public static final int[] simpleTitleContent = {
            R.attr.simpleContent,
            R.attr.simpleTitle
    };
    public static final int[] TextInputView = {
            R.attr.tivEmail,
            R.attr.tivHelper,
            R.attr.tivInputType,
            R.attr.tivIsCapsLock,
            R.attr.tivLabel,
            R.attr.tivMaxLength,
            R.attr.tivPassword,
            R.attr.tivRequired,
            R.attr.tivShowRequiredHint
    };
    public static final int[] styleable6 = {
            R.attr.tsv_enabled,
            R.attr.tsv_helper,
            R.attr.tsv_hint,
            R.attr.tsv_nav_icon,
            R.attr.tsv_required
    };
}
